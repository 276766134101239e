package app.logging.transport;

/**
 * Log events of one source, sent together with the client that produced them.
 */
public final class LogRequest {

    private final long requestTimeMs;
    private final ClientInfo clientInfo;
    private final String logSourceName;

    public LogRequest(long requestTimeMs, ClientInfo clientInfo, String logSourceName) {
        this.requestTimeMs = requestTimeMs;
        this.clientInfo = clientInfo;
        this.logSourceName = logSourceName;
    }

    public long getRequestTimeMs() {
        return requestTimeMs;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public String getLogSourceName() {
        return logSourceName;
    }
}
