package app.common;

import android.text.TextUtils;

import com.sellavo.play.arch.utils.ClipboardUtils;
import com.sellavo.play.arch.utils.ContextUtils;

/**
 * Reads a share token that another app left on the clipboard.
 */
public final class TokenUtils {

    private TokenUtils() {
    }

    /**
     * The clipboard text, trimmed, or an empty string when there is none; the server decides
     * whether it is a token.
     */
    public static String getTokenContent() {
        CharSequence text = ClipboardUtils.getText(ContextUtils.getContext());
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.toString().trim();
    }
}
