/*
 * Callback that takes no arguments and returns nothing.
 */
package app.events;

public interface ActionCallback {

    void onCallback();
}
