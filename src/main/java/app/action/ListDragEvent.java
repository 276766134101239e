package app.action;

/**
 * Posted when the user starts dragging a comment list, so floating views can hide.
 */
public class ListDragEvent {
}
