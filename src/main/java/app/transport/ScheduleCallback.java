package app.transport;

/**
 * Outcome of scheduling one event: null on success, otherwise the failure.
 */
public interface ScheduleCallback {

    void onSchedule(Exception error);
}
