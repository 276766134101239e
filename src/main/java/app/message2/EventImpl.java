/*
 * Value holder behind Event: the constructor rejects a null payload or priority but accepts a null
 * code, and equals, hashCode and toString use all three fields in the order code, payload,
 * priority.
 */
package app.message2;

import androidx.annotation.Nullable;

import com.google.android.datatransport.Priority;

import java.util.Objects;

final class EventImpl<T> extends Event<T> {

  private final Integer code;
  private final T payload;
  private final Priority priority;

  EventImpl(@Nullable Integer code, T payload, Priority priority) {
    this.code = code;
    Objects.requireNonNull(payload, "Null payload");
    this.payload = payload;
    Objects.requireNonNull(priority, "Null priority");
    this.priority = priority;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of any Event, not only EventImpl, so another Event
    // implementation with the same three values counts as equal.
    if (o instanceof Event<?>) {
      Event<?> that = (Event<?>) o;
      // Two null codes are equal; a null code never equals a non-null one.
      return ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()))
              && this.payload.equals(that.payload())
              && this.priority.equals(that.priority());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null code contributes 0, matching equals, which treats two null codes as the same.
    h$ ^= (code == null) ? 0 : code.hashCode();
    h$ *= 1000003;
    h$ ^= payload.hashCode();
    h$ *= 1000003;
    h$ ^= priority.hashCode();
    return h$;
  }

  @Override
  @Nullable
  public Integer code() {
    return code;
  }

  @Override
  public T payload() {
    return payload;
  }

  @Override
  public Priority priority() {
    return priority;
  }

  @Override
  public String toString() {
    return "Event{"
            + "code=" + code + ", "
            + "payload=" + payload + ", "
            + "priority=" + priority
            + "}";
  }
}
