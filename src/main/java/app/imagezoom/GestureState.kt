/*
 * Lists five gesture modes: none, drag, zoom, fling, animated zoom.
 */
package app.imagezoom

enum class GestureState {
    NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
