/*
 * Collects failure details through chained setters and times them from `start()`. `report` sends a
 * `$GetSidDebug` event through `MobileEvent` that carries the details as an `ext` JSON object and
 * the elapsed milliseconds as `$event_duration`.
 */
package cn.m4399.analy;

import android.os.SystemClock;

import cn.m4399.analy.api.MobileEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class SidFailureEvent {

    public long startTime;
    public int failureCountRestrict;
    public int failureCount;
    public String message;

    public SidFailureEvent setFailureCountRestrict(int failureCountRestrict) {
        this.failureCountRestrict = failureCountRestrict;

        return this;
    }

    public SidFailureEvent setFailureCount(int failureCount) {
        this.failureCount = failureCount;

        return this;
    }

    public SidFailureEvent setMessage(String message) {
        this.message = message;

        return this;
    }

    public SidFailureEvent start() {
        // Uses `elapsedRealtime`, which is monotonic. If `start()` is never called, `startTime`
        // stays 0 and the duration becomes the time since boot.
        this.startTime = SystemClock.elapsedRealtime();

        return this;
    }

    public void report() {
        final long duration = SystemClock.elapsedRealtime() - startTime;
        JSONObject ext = new JSONObject();
        try {
            // With org.json, putting a null `message` removes the key. A `JSONException` is logged
            // and the event is still committed with whatever `ext` holds.
            ext.put("failure_count_restrict", this.failureCountRestrict)
                    .put("failure_count", this.failureCount)
                    .put("message", this.message);
        } catch (JSONException e) {
            Logger.logStackTrace(e);
        }

        MobileEvent.maker("$GetSidDebug")
                .property("ext", ext)
                .property("$event_duration", duration)
                .commit();
    }
}
