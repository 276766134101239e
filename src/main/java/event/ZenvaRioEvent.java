package event;

/**
 * EventBus event: a play-time limit dialog raised during play was closed.
 */
public class ZenvaRioEvent {
}
