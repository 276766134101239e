/*
 * Immutable holder of a non-null list of LogRequest values, compared and hashed by that list.
 */
package app.logging.transport;

import com.google.firebase.encoders.annotations.Encodable;

import java.util.List;
import java.util.Objects;

/**
 * Value holder for a list of {@link LogRequest}s.
 */
final class BatchedLogRequest extends LogRequestBatch {

  private final List<LogRequest> logRequests;

  BatchedLogRequest(List<LogRequest> logRequests) {
    // A null list fails here with a NullPointerException. The list is kept as given, so element
    // order matters in equals and hashCode.
    Objects.requireNonNull(logRequests, "Null logRequests");
    this.logRequests = logRequests;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogRequestBatch) {
      LogRequestBatch that = (LogRequestBatch) o;
      return this.logRequests.equals(that.getLogRequests());
    }
    return false;
  }

  /**
   * Encoded under the singular key "logRequest".
   */
  @Override
  @Encodable.Field(name = "logRequest")
  public List<LogRequest> getLogRequests() {
    return logRequests;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.logRequests.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "BatchedLogRequest{"
         + "logRequests=" + logRequests
        + "}";
  }
}
