// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry): a client
// for one base URL with its own interceptors, the converter factory that reads answer bodies and
// the call adapter factory that hands calls back in the form a service method declares.
package com.bytedance.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import httpbody.ResponseBody;
import network.intercept.Interceptor;
import okhttp3.OkHttpClient;

public final class Retrofit {
    private final String baseUrl;
    private final List<Interceptor> interceptors;
    private final Converter.Factory converterFactory;
    private final CallAdapter.Factory callAdapterFactory;
    private final OkHttpClient client;

    public Retrofit(String baseUrl, List<Interceptor> interceptors, Converter.Factory converterFactory,
                    CallAdapter.Factory callAdapterFactory, OkHttpClient client) {
        this.baseUrl = baseUrl;
        this.interceptors = interceptors;
        this.converterFactory = converterFactory;
        this.callAdapterFactory = callAdapterFactory;
        this.client = client;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public List<Interceptor> interceptors() {
        return interceptors;
    }

    public OkHttpClient client() {
        return client;
    }

    /** The adapter for a method's return type, or null when the calls are handed back as they are. */
    public CallAdapter<?, ?> callAdapter(Type returnType, Annotation[] annotations) {
        return callAdapterFactory == null ? null : callAdapterFactory.get(returnType, annotations, this);
    }

    /** The converter for an answer body of the given type, or null when the body stays raw. */
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations) {
        return converterFactory == null ? null : converterFactory.responseBodyConverter(type, annotations, this);
    }
}
