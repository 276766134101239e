package app.bundlekey;

import android.content.Intent;

import stacktrace.StringKeys;

/**
 * Builds a string key from an intent by delegating to StringKeys.
 */
public class IntentToStringConverter implements Converter<Intent> {

    @Override
    public String convert(Intent intent) {
        return StringKeys.fromIntent(intent);
    }
}
