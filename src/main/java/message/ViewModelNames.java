package message;

public final class ViewModelNames {
    public ViewModelNames() {
    }

    /**
     * Fully qualified name; ViewModelKeyProvider shortens it to the simple name.
     */
    public static String getAttentionViewModelName(){
        return "com.sellavo.play.ui.message.interaction.attention.MsgAttentionViewModel";
    }
}
