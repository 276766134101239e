package stubs.shadows;

import android.content.Context;

import com.sellavo.play.security.Token;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in, under Robolectric, for the native library behind {@link Token} (request signatures and
 * the key-value store's key), which is not on this machine. Nothing of it is rebuilt: signatures
 * come back empty, which the backend stand-in does not check, and there is no store key, so the
 * key-value store stays unencrypted.
 */
@Implements(Token.class)
public class ShadowToken {

    @Implementation
    protected static String getPS(Context context, Object[] proxyRules, Object[] hosts) {
        return "";
    }

    @Implementation
    protected static String getSS(Context context, Object[] uriParam, Object[] queryParam) {
        return "";
    }

    @Implementation
    protected static String getLS(Context context, Object[] uriParam, Object[] queryParam) {
        return "";
    }

    @Implementation
    protected static String getDS(Context context, Object[] uriParam, Object[] queryParam) {
        return "";
    }

    @Implementation
    protected static String getCS(Context context, Object[] uriParam, Object[] queryParam) {
        return "";
    }

    @Implementation
    protected static String getKVSecretKey() {
        return null;
    }
}
