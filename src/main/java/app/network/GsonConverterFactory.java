package app.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import pi.f_2;
import pi.u_2;

/**
 * Request bodies are written with a TypeAdapter resolved once per declared type. Response bodies
 * are parsed with the Type itself each time.
 */
public final class GsonConverterFactory extends f_2.a_2 {
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public f_2<?, RequestBody> c(Type type,
                                 Annotation[] parameterAnnotations, Annotation[] methodAnnotations, u_2 retrofit) {
        // The adapter lookup happens here, once per converter, not once per request.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public f_2<ResponseBody, ?> d(Type type,
                                 Annotation[] annotations, u_2 retrofit) {
        // Passes the Type itself so the response converter can check it for IgnoreResult before
        // parsing.
        return new GsonResponseBodyConverter<>(gson, type);
    }
}
