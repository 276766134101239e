package app.bundlekey;

import android.content.Intent;

import com.elvishew.xlog.internal.util.ObjectToStringUtil;

/**
 * Builds a string key from an intent by delegating to ObjectToStringUtil.
 */
public class IntentToStringConverter implements Converter<Intent> {

    @Override
    public String format(Intent intent) {
        return ObjectToStringUtil.intentToString(intent);
    }
}
