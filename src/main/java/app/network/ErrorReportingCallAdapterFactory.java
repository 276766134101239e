package app.network;

import android.text.TextUtils;

import com.sellavo.play.GlobalConfig;
import com.sellavo.play.arch.utils.TimeUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.json.JSONObject;

import pi.b_2;
import pi.c_2;
import pi.d_2;
import pi.t_2;
import pi.u_2;

import app.http.TaskRunner;
import app.log.Logger2;
import app.repository.RepositoryProvider;

/**
 * Wraps every call whose raw return type is b_2, so parse failures that arrive as
 * ResponseException are uploaded as error reports.
 */
public final class ErrorReportingCallAdapterFactory extends c_2.a_2 {

    public static ErrorReportingCallAdapterFactory create() {
        return new ErrorReportingCallAdapterFactory();
    }

    @Override
    public c_2<?, ?> a(Type returnType, Annotation[] annotations, u_2 apiClient) {
        // Returning null declines the type, leaving any other return type to other factories.
        if (c_2.a_2.c(returnType) != b_2.class) return null;
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException(
                    "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // The first type argument, such as Foo in b_2<Foo>, is used as the response body type.
        Type responseType = c_2.a_2.b(0, (ParameterizedType) returnType);

        return new c_2<Object, b_2<?>>() {
            @Override
            public Type a() {
                return responseType;
            }

            @Override
            public b_2<Object> b(b_2<Object> tCall) {
                return new ErrorReportingCall<>(tCall);
            }
        };
    }

    static final class ErrorReportingCall<T> implements b_2<T> {
        final b_2<T> delegate;

        ErrorReportingCall(b_2<T> delegate) {
            this.delegate = delegate;
        }

        private static void reportError(b_2 call, Throwable t) {
            try {
                Request request = call.request();
                String url = request.url().url().toString();
                // Failures of the error upload itself are not reported again
                if (url.contains("m=api&c=upload&a=uploaderror")) {
                    return;
                }
                // Only ResponseException gets here, because reportIfNeeded checks the type before
                // scheduling this.
                ResponseException exception = (ResponseException) t;

                Throwable throwable = exception.getOriginalError();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("time", TimeUtils.getCurrentTime());
                jsonObject.put("url", url);
                jsonObject.put("method", request.method());

                // Only POST bodies are copied into the report. The charset falls back to UTF-8
                // when the content type names none, and an empty body adds no paramsStr.
                if ("POST".equalsIgnoreCase(request.method())) {
                    RequestBody requestBody = request.body();
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    Charset charset = StandardCharsets.UTF_8;
                    MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }

                    String paramsStr = buffer.readString(charset);
                    if (!TextUtils.isEmpty(paramsStr)) {
                        jsonObject.put("paramsStr", paramsStr);
                    }
                }

                jsonObject.put("cause", throwable.getMessage());
                jsonObject.put("response", exception.getResponse());
                jsonObject.put("cdnip", GlobalConfig.session);

                jsonObject.put("versionName", "1.1.6.17");
                jsonObject.put("versionCode", String.valueOf(17));

                // Any exception while building or sending the report is only printed, so a failed
                // report never reaches the caller.
                RepositoryProvider.getInstance().getAccountRepository()
                        .reportUploadError(jsonObject.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void reportIfNeeded(b_2<T> call, Throwable throwable) {
            if (!(throwable instanceof ResponseException)) {
                return;
            }
            // The report is built and sent on TaskRunner, not on the thread that delivered the
            // failure.
            TaskRunner.execute(() -> reportError(call, throwable));
        }

        @Override
        public b_2<T> clone() {
            // The cloned delegate is wrapped again, so the copy keeps reporting errors.
            return new ErrorReportingCall<>(delegate.clone());
        }

        @Override
        public void D(d_2<T> callback) {
            delegate.D(new d_2<T>() {
                @Override
                public void a(b_2<T> call, Throwable t) {
                    // The callback gets this wrapper rather than the delegate. Logging and
                    // reporting happen only after the callback returns.
                    callback.a(ErrorReportingCall.this, t);
                    t.printStackTrace();
                    Logger2.logError(t);
                    reportIfNeeded(call, t);
                }

                @Override
                public void b(b_2<T> call, t_2<T> response) {
                    callback.b(ErrorReportingCall.this, response);
                }
            });
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public t_2<T> execute() throws IOException {
            // Synchronous calls go straight to the delegate, so their failures are neither logged
            // nor reported.
            return delegate.execute();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Request request() {
            return delegate.request();
        }
    }
}
