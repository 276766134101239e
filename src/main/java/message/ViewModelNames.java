package message;

public final class ViewModelNames {
    public ViewModelNames() {
    }

    /**
     * Fully qualified name; ViewModelKeyProvider uses it as the key.
     */
    public static String getAttentionViewModelName(){
        return "com.sellavo.play.ui.message.interaction.attention.MsgAttentionViewModel";
    }
}
