package app.event;

/**
 * Posted after the app language changes, so open screens can reload their texts.
 */
public class LanguageChangeEvent {
}
