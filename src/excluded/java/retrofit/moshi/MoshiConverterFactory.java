/*
 * Retrofit converter factory that turns Java objects into JSON request bodies, and JSON response
 * bodies back into objects, through Moshi adapters. Both converter methods ask Moshi for an
 * adapter that matches the declared type and any JSON-qualifier annotations. They then wrap that
 * adapter in n_2, o_2 and l_2, in that order, each only when its flag is set, and hand the result
 * to the request or response converter. The three flags are final and are fixed per instance;
 * failOnUnknown() builds a new instance instead of changing this one.
 */
package retrofit.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.l_2;
import com.squareup.moshi.n_2;
import com.squareup.moshi.o_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter} which uses Moshi to read and write JSON.
 */
public final class MoshiConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@link Moshi} instance for conversion.
     */
    public static MoshiConverterFactory create() {
        // The default Moshi is built from an empty builder, and create() turns all three flags
        // off.
        Moshi.Builder builder = new Moshi.Builder();
        Moshi moshi = new Moshi(builder);
        return new MoshiConverterFactory(moshi, false, false, false);
    }

    /**
     * Every adapter this factory creates comes from this Moshi instance.
     */
    public final Moshi moshi;
    /**
     * When true, each adapter is wrapped in n_2.
     */
    public final boolean failOnUnknown;
    /**
     * When true, each adapter is wrapped in o_2, outside any n_2 wrapper.
     */
    public final boolean nullSafe;
    /**
     * When true, each adapter is wrapped in l_2, the outermost wrapper.
     */
    public final boolean nullable;

    public MoshiConverterFactory(Moshi moshi,
            boolean failOnUnknown,
            boolean nullSafe,
            boolean nullable) {
        this.moshi = moshi;
        this.failOnUnknown = failOnUnknown;
        this.nullSafe = nullSafe;
        this.nullable = nullable;
    }

    @Override
    public Converter a(Type type,
            Annotation[] annotations) {
        // Only qualifier annotations take part in the adapter lookup. With failOnUnknown and
        // nullable set and nullSafe clear, the result is l_2(n_2(adapter)).
        JsonAdapter<Object> adapter = moshi.adapter(type, filterQualifiers(annotations), null);
        if (failOnUnknown) {
            adapter = new n_2(adapter);
        }
        if (nullSafe) {
            adapter = new o_2(adapter);
        }
        if (nullable) {
            adapter = new l_2(adapter);
        }
        return new MoshiRequestBodyConverter<>(adapter);
    }

    /**
     * Uses the same adapter lookup and wrapping order as the request side, so a type reads and
     * writes with matching adapters.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            Retrofit retrofit) {
        JsonAdapter<Object> adapter = moshi.adapter(type, filterQualifiers(annotations), null);
        if (failOnUnknown) {
            adapter = new n_2(adapter);
        }
        if (nullSafe) {
            adapter = new o_2(adapter);
        }
        if (nullable) {
            adapter = new l_2(adapter);
        }
        return new MoshiResponseBodyConverter<>(adapter);
    }

    public static Set<? extends Annotation> filterQualifiers(Annotation[] annotations) {
        Set<Annotation> result = null;
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) {
                    result = new LinkedHashSet<>();
                }
                result.add(annotation);
            }
        }
        return result != null
                ? Collections.unmodifiableSet(result)
                : Collections.<Annotation> emptySet();
    }

    /** Returns a copy of this factory with the first flag turned on. */
    public final MoshiConverterFactory failOnUnknown() {
        // Moshi and the other two flags carry over unchanged, and this instance keeps
        // failOnUnknown false.
        return new MoshiConverterFactory(moshi, true, nullSafe, nullable);
    }
}
