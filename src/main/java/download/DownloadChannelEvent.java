package download;

/**
 * EventBus event asking the game detail page to fold its download channel panel while a download
 * runs.
 */
public class DownloadChannelEvent {
}
