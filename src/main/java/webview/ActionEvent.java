package webview;

/**
 * EventBus event from a web page asking the main screen to open the page of web action 6.
 */
public class ActionEvent {
}
