/*
 * Wraps the system clipboard: setText stores plain text as the primary clip, and getText reads
 * back the first item's text, which isClipboardEmpty then tests for emptiness.
 */
package com.sellavo.play.arch.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardUtils {
    /**
     * 设置剪切板文字
     */
    public static void setText(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service the call is silently ignored.
        if (clipboard == null) {
            return;
        }
        ClipData clipData = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clipData);
    }

    public static CharSequence getText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                ClipData.Item clipItem = clip.getItemAt(0);
                if (clipItem != null && clipItem.getText() != null) {
                    return clipItem.getText().toString();
                }
            }
        }
        // Returned when the service, clip, first item or its text is missing, so callers never
        // receive null.
        return "";
    }

    public static boolean isClipboardEmpty(Context context) {
        CharSequence charSequence = getText(context);
        return TextUtils.isEmpty(charSequence);
    }
}
