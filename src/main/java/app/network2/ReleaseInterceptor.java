package app.network2;

import android.text.TextUtils;

import com.sellavo.play.arch.utils.KVUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lets testers pose as a client from another region: the address chosen on the test page
 * ("test_ip") is sent as the forwarded-for address of every request.
 */
public class ReleaseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String testIp = KVUtils.get().getString("test_ip", "");
        if (TextUtils.isEmpty(testIp)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("X-Forwarded-For", testIp).build());
    }
}
