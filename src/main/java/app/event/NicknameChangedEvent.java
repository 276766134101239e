package app.event;

/**
 * Posted after the user name, signature or real name was saved, so the profile reloads.
 */
public class NicknameChangedEvent {
}
