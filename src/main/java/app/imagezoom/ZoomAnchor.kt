/*
 * Enumerates three anchor choices: center, top-left and bottom-right corner.
 */
package app.imagezoom

enum class ZoomAnchor {
    CENTER,
    TOP_LEFT,
    BOTTOM_RIGHT
}
