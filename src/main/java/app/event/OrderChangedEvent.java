package app.event;

/**
 * Posted after an order changed (refund asked or cancelled), so order screens reload.
 */
public class OrderChangedEvent {
}
