// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry): turns a
// call into the type a service method returns.
package com.bytedance.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {
    /** The type the answer body is converted to. */
    Type responseType();

    T adapt(Call<R> call);

    abstract class Factory {
        /** The adapter for the return type, or null when this factory does not handle it. */
        public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit);
    }
}
