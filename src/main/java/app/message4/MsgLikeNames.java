/*
 * Returns a fixed, fully qualified view-model class name string.
 */
package app.message4;

public final class MsgLikeNames {
    public static String getViewModelName() {
        return "com.sellavo.play.ui.message.interaction.like.MsgLikeViewModel";
    }
}
