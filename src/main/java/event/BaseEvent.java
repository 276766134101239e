package event;

/**
 * Base EventBus event; view models subscribe to it so that their registration always has a
 * subscriber method.
 */
public class BaseEvent {
}
