/*
 * Retrofit consults this factory for each service method. It answers only for Call return types
 * and wraps every adapted Call in ErrorReportingCall, which forwards all operations to the
 * delegate. On the enqueue path a failure is passed to the caller first and then logged. When the
 * failure is a ResponseException from the response converter, a TaskRunner task builds a JSON
 * report of the request, raw response text and cause and sends it through reportContent.
 * Synchronous execute calls go straight to the delegate and are never reported.
 */
package app.network;

import android.text.TextUtils;

import com.sellavo.play.AppConfig;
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
import okio.Timeout;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.http.TaskRunner;
import app.log.LogUtils;
import app.repository.RepositoryProvider;

/**
 * Wraps every call whose raw return type is Call, so parse failures that arrive as
 * ResponseException are uploaded as error reports.
 */
public final class ErrorReportingCallAdapterFactory extends CallAdapter.Factory {

    public static ErrorReportingCallAdapterFactory create() {
        return new ErrorReportingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit apiClient) {
        // Returning null tells Retrofit to try the next call adapter factory for other return
        // types.
        if (getRawType(returnType) != Call.class) return null;
        // A raw Call has no body type to hand to the converter, so it is rejected when the service
        // is created.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException(
                    "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // The first type argument, such as Foo in Call<Foo>, is used as the response body type.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);

        return new CallAdapter<Object, Call<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Call<Object> adapt(Call<Object> tCall) {
                // Each adapted call gets its own wrapper around the call Retrofit built.
                return new ErrorReportingCall<>(tCall);
            }
        };
    }

    static final class ErrorReportingCall<T> implements Call<T> {
        final Call<T> delegate;

        ErrorReportingCall(Call<T> delegate) {
            this.delegate = delegate;
        }

        /**
         * Runs on a TaskRunner task; any failure while building or sending the report, including
         * reading the request body, is caught and printed so it never reaches the caller.
         */
        private static void reportError(Call call, Throwable t) {
            try {
                Request request = call.request();
                String url = request.url().url().toString();
                // Failures of the error upload itself are not reported again
                if (url.contains("m=api&c=upload&a=uploaderror")) {
                    return;
                }
                // The cast holds because reportIfNeeded forwards only ResponseException instances.
                ResponseException exception = (ResponseException) t;

                Throwable throwable = exception.getOriginalError();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("time", TimeUtils.getCurrentTime());
                jsonObject.put("url", url);
                jsonObject.put("method", request.method());

                // Only POST bodies are copied; for other methods the parameters are already part
                // of the url field.
                if ("POST".equalsIgnoreCase(request.method())) {
                    RequestBody requestBody = request.body();
                    // The body is written into a fresh buffer, so the request object itself is
                    // left unchanged.
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    Charset charset = StandardCharsets.UTF_8;
                    // The body's declared charset wins; a body without a content type, or with no
                    // charset in it, is read as UTF-8.
                    MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }

                    String paramsStr = buffer.readString(charset);
                    // An empty body leaves out the paramsStr key instead of storing an empty
                    // string.
                    if (!TextUtils.isEmpty(paramsStr)) {
                        jsonObject.put("paramsStr", paramsStr);
                    }
                }

                jsonObject.put("cause", throwable.getMessage());
                // The raw text the converter failed to parse, so the report shows what the server
                // actually sent.
                jsonObject.put("response", exception.getResponse());
                jsonObject.put("cdnip", AppConfig.session);

                jsonObject.put("versionName", "1.1.6.17");
                jsonObject.put("versionCode", String.valueOf(17));

                RepositoryProvider.getInstance().getAccountRepository()
                        .reportContent(jsonObject.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void reportIfNeeded(Call<T> call, Throwable throwable) {
            // Network errors and other failures are logged in enqueue but not uploaded; only
            // converter parse failures are.
            if (!(throwable instanceof ResponseException)) {
                return;
            }
            TaskRunner.execute(() -> reportError(call, throwable));
        }

        @Override
        public Call<T> clone() {
            // A clone is wrapped again so a retried call still reports its failures.
            return new ErrorReportingCall<>(delegate.clone());
        }

        @Override
        public void enqueue(Callback<T> callback) {
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    // The callback runs before the logging and reporting, and receives the wrapper
                    // in place of the inner call, so the caller sees the same Call object it
                    // enqueued.
                    callback.onFailure(ErrorReportingCall.this, t);
                    t.printStackTrace();
                    LogUtils.logError(t);
                    // The inner call is enough here because reportError only reads its request.
                    reportIfNeeded(call, t);
                }

                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    callback.onResponse(ErrorReportingCall.this, response);
                }
            });
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public Response<T> execute() throws IOException {
            // No reporting here: a ResponseException from a synchronous call propagates to the
            // caller unchanged.
            return delegate.execute();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
