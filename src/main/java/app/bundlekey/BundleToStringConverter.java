package app.bundlekey;

import android.os.Bundle;

import stacktrace.StringKeys;

/**
 * Builds a string key from a bundle by delegating to StringKeys.
 */
public class BundleToStringConverter implements Converter<Bundle> {

    @Override
    public String convert(Bundle bundle) {
        return StringKeys.fromBundle(bundle);
    }
}
