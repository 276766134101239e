/*
 * RxJava error consumer that logs each non-null throwable's message at debug level and ignores
 * null.
 */
package app.common;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

public class ErrorLogger implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        if (throwable != null)
            Log.d("AppRxError", "error: " + throwable.getMessage());
    }
}
