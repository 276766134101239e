package app.event;

/**
 * Posted when an activity is recreated from saved state.
 */
public class RestoredEvent {
}
