/*
 * Immutable event with an optional integer code, a required payload and a priority; ofPayload
 * builds one with no code and VERY_LOW priority, backed by EventImpl.
 */
package app.message2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.datatransport.Priority;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Event<T> {

  @Nullable
  public abstract Integer code();

  @NonNull
  public abstract T payload();

  @NonNull
  public abstract Priority priority();

  public static <T> Event<T> ofPayload(T payload) {
    return new EventImpl<>(null, payload, Priority.VERY_LOW);
  }
}
