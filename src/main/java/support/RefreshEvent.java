package support;

/**
 * EventBus event asking the open screens to reload their data, for example after the user comes
 * back from the system settings.
 */
public class RefreshEvent {
}
