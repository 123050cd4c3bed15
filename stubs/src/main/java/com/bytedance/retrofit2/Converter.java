// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry): reads a
// value of one type into another, such as an answer body into the declared type.
package com.bytedance.retrofit2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import httpbody.ResponseBody;

public interface Converter<F, T> {
    T convert(F value) throws IOException;

    abstract class Factory {
        /** The converter for answer bodies of the type, or null when this factory does not read it. */
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }
    }
}
