package app.bundlekey;

import android.os.Bundle;

import com.elvishew.xlog.internal.util.ObjectToStringUtil;

/**
 * Builds a string key from a bundle by delegating to ObjectToStringUtil.
 */
public class BundleToStringConverter implements Converter<Bundle> {

    @Override
    public String format(Bundle bundle) {
        return ObjectToStringUtil.bundleToString(bundle);
    }
}
