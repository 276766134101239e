/*
 * Supplies Retrofit with Gson-based converters that share one Gson instance. Request bodies are
 * written with the adapter for the declared parameter type. Response types first pass through
 * withoutWildcards, so Gson sees concrete type arguments.
 */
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
        // The parameter type is used as declared; only response types are stripped of wildcards.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                 Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(gson, withoutWildcards(type));
    }

    /**
     * Kotlin declares a covariant type argument as "? extends X" (ApiResult<out T>), and Gson
     * resolves no field type through a wildcard: the nested lists would come back as maps.
     */
    private static Type withoutWildcards(Type type) {
        // An unbounded ? has Object as its upper bound, so it resolves to Object.
        if (type instanceof WildcardType) {
            return withoutWildcards(((WildcardType) type).getUpperBounds()[0]);
        }
        // Example: ApiResult<? extends List<? extends Game>> becomes ApiResult<List<Game>>, by
        // recursing into every argument and rebuilding the parameterized type.
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            // Cloned so the replaced arguments never write into the array held by the original
            // type.
            Type[] args = p.getActualTypeArguments().clone();
            for (int i = 0; i < args.length; i++) {
                args[i] = withoutWildcards(args[i]);
            }
            return TypeToken.getParameterized(p.getRawType(), args).getType();
        }
        // Plain classes and any other Type kind, such as generic arrays, are returned unchanged.
        return type;
    }
}
