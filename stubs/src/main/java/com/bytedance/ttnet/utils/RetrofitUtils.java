// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// the global interceptors that every client of the app runs its requests through, and the
// service interfaces (http.* annotations) made into calls (SsHttpCall) that run them and are
// sent through OkHttp; a Retrofit (createRetrofit) adds its own interceptors, the converter of its
// answer bodies and the adapter of its calls.
package com.bytedance.ttnet.utils;

import com.bytedance.retrofit2.CallAdapter;
import com.bytedance.retrofit2.Converter;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.SsHttpCall;
import com.bytedance.retrofit2.mime.ByteArrayBody;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import config.CommonParamsContext;
import http.Body;
import http.GET;
import http.Header;
import http.HeaderList;
import http.POST;
import http.Query;
import http.QueryMap;
import http.Request;
import http.Tag;
import http.Url;
import httpbody.ResponseBody;
import network.intercept.Interceptor;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public final class RetrofitUtils {
    private static final List<Interceptor> interceptors = new CopyOnWriteArrayList<>();
    private static final OkHttpClient client = new OkHttpClient();

    private RetrofitUtils() {
    }

    public static void addInterceptor(Interceptor interceptor) {
        if (interceptor != null && !interceptors.contains(interceptor)) {
            interceptors.add(interceptor);
        }
    }

    public static List<Interceptor> getInterceptors() {
        return interceptors;
    }

    /**
     * The service interface's methods as calls (SsHttpCall) to baseUrl: @GET/@POST (@HEAD, @PUT, @PATCH,
     * @DELETE, @OPTIONS) give the method
     * and relative path, @Url a full or relative URL, @QueryMap and @Query the query, @Body a JSON
     * body (a String is sent as it is),
     * @HeaderList the headers and @Tag a CommonParamsContext's timeouts.
     */
    public static <S> S createService(String baseUrl, Class<S> service) {
        HttpUrl base = HttpUrl.get(baseUrl);
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                                : service.getName() + "@" + baseUrl;
                    }
                    Type returnType = method.getGenericReturnType();
                    boolean text = returnType instanceof ParameterizedType
                            && ((ParameterizedType) returnType).getActualTypeArguments()[0] == String.class;
                    return newCall(base, method, args == null ? new Object[0] : args, client, interceptors,
                            text ? RetrofitUtils::readText : null);
                }));
    }

    /** An answer body read as UTF-8 text (for service methods that declare String answers). */
    private static Object readText(ResponseBody body) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.io.InputStream in = body.inputStream()) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        }
        return out.toString("UTF-8");
    }

    /** A client for baseUrl: its interceptors run after the global ones; a null client is the shared one. */
    public static Retrofit createRetrofit(String baseUrl, List<Interceptor> interceptors, Converter.Factory converterFactory,
                                          CallAdapter.Factory callAdapterFactory, OkHttpClient client) {
        return new Retrofit(baseUrl, interceptors, converterFactory, callAdapterFactory, client == null ? RetrofitUtils.client : client);
    }

    /**
     * The service interface's methods as calls through the Retrofit: its call adapter hands them back
     * in the declared form (a plain Call when it has none), and its converter reads the answer body.
     */
    @SuppressWarnings("unchecked")
    public static <S> S createService(Retrofit retrofit, Class<S> service) {
        HttpUrl base = HttpUrl.get(retrofit.baseUrl());
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                                : service.getName() + "@" + retrofit.baseUrl();
                    }
                    Type returnType = method.getGenericReturnType();
                    CallAdapter<Object, ?> adapter = (CallAdapter<Object, ?>) retrofit.callAdapter(returnType, method.getAnnotations());
                    Type bodyType = adapter != null ? adapter.responseType()
                            : returnType instanceof ParameterizedType ? ((ParameterizedType) returnType).getActualTypeArguments()[0]
                            : ResponseBody.class;
                    Converter<ResponseBody, Object> converter = bodyType == ResponseBody.class ? null
                            : (Converter<ResponseBody, Object>) retrofit.responseBodyConverter(bodyType, method.getAnnotations());
                    List<Interceptor> chain = new ArrayList<>(interceptors);
                    if (retrofit.interceptors() != null) {
                        chain.addAll(retrofit.interceptors());
                    }
                    SsHttpCall<Object> call = newCall(base, method, args == null ? new Object[0] : args,
                            retrofit.client(), chain, converter);
                    return adapter != null ? adapter.adapt(call) : call;
                }));
    }

    private static SsHttpCall<Object> newCall(HttpUrl base, Method method, Object[] args, OkHttpClient client,
                                              List<Interceptor> interceptors, Converter<ResponseBody, Object> converter) {
        GET get = method.getAnnotation(GET.class);
        POST post = method.getAnnotation(POST.class);
        String httpMethod = get != null ? "GET" : post != null ? "POST"
                : method.isAnnotationPresent(http.HEAD.class) ? "HEAD" : method.isAnnotationPresent(http.PUT.class) ? "PUT"
                : method.isAnnotationPresent(http.PATCH.class) ? "PATCH" : method.isAnnotationPresent(http.DELETE.class) ? "DELETE"
                : method.isAnnotationPresent(http.OPTIONS.class) ? "OPTIONS" : "POST";
        String path = get != null ? get.value() : post != null ? post.value() : "";
        Map<Object, Object> query = new LinkedHashMap<>();
        Object body = null;
        List<Header> headers = new ArrayList<>();
        CommonParamsContext settings = null;
        boolean followRedirects = true;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Url && args[i] != null) {
                    path = (String) args[i];
                } else if (annotation instanceof QueryMap && args[i] != null) {
                    query.putAll((Map<?, ?>) args[i]);
                } else if (annotation instanceof Query) {
                    query.put(((Query) annotation).value(), args[i]);
                } else if (annotation instanceof Body) {
                    body = args[i];
                } else if (annotation instanceof HeaderList && args[i] != null) {
                    for (Object header : (List<?>) args[i]) {
                        headers.add((Header) header);
                    }
                } else if (annotation instanceof Tag && args[i] instanceof CommonParamsContext) {
                    settings = (CommonParamsContext) args[i];
                } else if (annotation instanceof Tag && args[i] instanceof melveren.RequestExtraInfo) {
                    followRedirects = ((melveren.RequestExtraInfo) args[i]).followRedirect;
                }
            }
        }
        HttpUrl.Builder url = base.resolve(path).newBuilder();
        for (Map.Entry<?, ?> entry : query.entrySet()) {
            if (entry.getValue() != null) {
                url.addQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        String contentType = "application/json";
        for (Header header : headers) {
            if (header.getName().equalsIgnoreCase("Content-Type")) {
                contentType = header.getValue();
            }
        }
        RequestBody requestBody = httpMethod.equals("GET") ? null
                : body instanceof ByteArrayBody ? RequestBody.create(((ByteArrayBody) body).bytes(),
                        MediaType.parse(((ByteArrayBody) body).mimeType() != null ? ((ByteArrayBody) body).mimeType() : contentType))
                : RequestBody.create(body == null ? "" : body instanceof String ? (String) body : new Gson().toJson(body),
                        MediaType.parse(contentType));
        OkHttpClient callClient = client;
        if (settings != null) {
            callClient = client.newBuilder()
                    .connectTimeout(settings.getConnectTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(settings.getReadTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(settings.getWriteTimeout(), TimeUnit.MILLISECONDS)
                    .build();
        }
        if (!followRedirects) {
            callClient = callClient.newBuilder().followRedirects(false).followSslRedirects(false).build();
        }
        if (httpMethod.equals("HEAD")) {
            requestBody = null;
        }
        ByteArrayBody sentBody = null;
        if (requestBody != null) {
            okio.Buffer buffer = new okio.Buffer();
            try {
                requestBody.writeTo(buffer);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            sentBody = new ByteArrayBody(contentType, buffer.readByteArray());
        }
        return new SsHttpCall<>(callClient, new Request(httpMethod, url.build().toString(), headers, sentBody), requestBody,
                interceptors, converter);
    }
}
