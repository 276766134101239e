package app.logging.transport;

import java.util.List;

/**
 * The log requests sent in one upload.
 */
public abstract class LogRequestBatch {

    public abstract List<LogRequest> getLogRequests();

    public static LogRequestBatch create(List<LogRequest> logRequests) {
        return new BatchedLogRequest(logRequests);
    }
}
