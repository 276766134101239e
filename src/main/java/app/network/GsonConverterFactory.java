package app.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Request bodies are written with a TypeAdapter resolved once per declared type. Response bodies
 * are parsed with the Type itself each time.
 */
public final class GsonConverterFactory extends Converter.Factory {
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                 Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter lookup happens here, once per converter, not once per request.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                 Annotation[] annotations, Retrofit retrofit) {
        // Passes the Type itself so the response converter can check it for IgnoreResult before
        // parsing.
        return new GsonResponseBodyConverter<>(gson, withoutWildcards(type));
    }

    /**
     * The response classes declare their type parameter "out", so a suspend call's type arrives
     * as BaseResp<? extends PageInfo<GameInfo>>. Gson resolves the fields of PageInfo only against
     * the plain PageInfo<GameInfo> (under the wildcard its rows would come back as maps), so the
     * upper bound takes the wildcard's place.
     */
    private static Type withoutWildcards(Type type) {
        if (!(type instanceof ParameterizedType)) {
            return type;
        }
        ParameterizedType parameterized = (ParameterizedType) type;
        Type[] args = parameterized.getActualTypeArguments().clone();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof WildcardType && ((WildcardType) args[i]).getLowerBounds().length == 0) {
                args[i] = ((WildcardType) args[i]).getUpperBounds()[0];
            }
            args[i] = withoutWildcards(args[i]);
        }
        return TypeToken.getParameterized(parameterized.getRawType(), args).getType();
    }
}
