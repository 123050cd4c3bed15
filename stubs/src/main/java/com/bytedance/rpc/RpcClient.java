// Stand-in for the RPC SDK's client (outside SDK, not served by any registry): getService builds a
// proxy for an API interface whose methods carry @RpcMethodName("$POST /path") and
// @RpcSerialize(SerializeType.PB). A call encodes the request model in the protobuf wire format
// (rpc.wire's adapters over its @RpcFieldTag ids), sends it with OkHttp to the base URL joined with
// the path, and decodes the answer into the declared response type. The base URL is the system
// property "rpc.base.url" when a run or test sets it, else the one init's config gives, else this
// machine. Each call's request goes through the added request interceptors
// (which may add headers), and its result, answer or failure, to the added result interceptors.
package com.bytedance.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import annotations.RpcMethodName;
import annotations.RpcSerialize;

import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.internal.StringUtils;
import com.bytedance.rpc.log.LogLevel;
import com.bytedance.rpc.log.RpcLog;
import com.bytedance.rpc.serialize.SerializeType;
import com.bytedance.rpc.transport.ResultInterceptor;
import com.bytedance.rpc.transport.TransportRequest;
import com.bytedance.rpc.transport.TransportResult;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rpc.wire.AdapterRegistry;

public final class RpcClient {

    public static final String BASE_URL_PROPERTY = "rpc.base.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080";

    private static final MediaType PROTOBUF = MediaType.parse("application/x-protobuf");
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private static final List<RpcInterceptor> interceptors = new CopyOnWriteArrayList<>();
    private static final List<ResultInterceptor> resultInterceptors = new CopyOnWriteArrayList<>();
    private static volatile RpcConfig config;
    private static volatile OkHttpClient http = client(new RpcConfig.Builder().build());
    private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "rpc-call");
        thread.setDaemon(true);
        return thread;
    });

    /** The set-up client: null until init has run. */
    public static volatile RpcClient instance;

    private RpcClient() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> api) {
        return (T) services.computeIfAbsent(api, type -> Proxy.newProxyInstance(
                type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return type.getName() + " service";
                        }
                    }
                    return invoke(method, args);
                }));
    }

    public static void init(Context context, RpcConfig rpcConfig) {
        http = client(rpcConfig);
        config = rpcConfig;
        instance = new RpcClient();
    }

    public static void addInterceptor(RpcInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    public static void addResultInterceptor(ResultInterceptor interceptor) {
        resultInterceptors.add(interceptor);
    }

    private static OkHttpClient client(RpcConfig rpcConfig) {
        return new OkHttpClient.Builder()
                .connectTimeout(rpcConfig.connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(rpcConfig.readTimeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(rpcConfig.writeTimeoutMillis, TimeUnit.MILLISECONDS)
                .build();
    }

    /** The base URL setting, read on every call so a run or test can point it at its own server. */
    public static String getBaseUrlSetting() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /** The setting when a run or test sets it, else the base URL init's config gave, else this machine. */
    public static String baseUrl() {
        String setting = System.getProperty(BASE_URL_PROPERTY);
        RpcConfig current = config;
        if (setting == null && current != null && current.baseUrl != null) {
            return current.baseUrl;
        }
        return setting != null ? setting : DEFAULT_BASE_URL;
    }

    /**
     * The method's form decides how the answer comes back: a last RpcCallback parameter gets it on
     * the main thread, an Observable return type emits it when subscribed, any other return type
     * is the answer itself (the calling thread waits, and failures throw RpcException).
     */
    @SuppressWarnings("unchecked")
    private static Object invoke(Method method, Object[] args) {
        Object request = args == null || args.length == 0 ? null : args[0];
        Type[] params = method.getGenericParameterTypes();
        if (params.length > 0 && RpcCallback.class.isAssignableFrom(method.getParameterTypes()[params.length - 1])) {
            RpcCallback<Object> callback = (RpcCallback<Object>) args[params.length - 1];
            Type responseType = typeArgument(params[params.length - 1]);
            Object caller = currentApplication();
            executor.execute(() -> {
                Object response;
                try {
                    response = call(method, request, responseType);
                } catch (RpcException e) {
                    deliver(caller, () -> callback.onFailure(e));
                    return;
                }
                deliver(caller, () -> callback.onSuccess(response));
            });
            return null;
        }
        if (method.getReturnType() == Observable.class) {
            Type responseType = typeArgument(method.getGenericReturnType());
            return Observable.fromCallable(() -> call(method, request, responseType));
        }
        return call(method, request, method.getGenericReturnType());
    }

    /** An answer that arrives once the application that asked is gone (a test's end) is dropped. */
    private static void deliver(Object caller, Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (currentApplication() == caller) {
                runnable.run();
            }
        });
    }

    private static Object currentApplication() {
        try {
            return com.ss.android.common.utility.context.BaseApplication.getInstance();
        } catch (RuntimeException notStarted) {
            return null;
        }
    }

    private static Type typeArgument(Type type) {
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    @SuppressWarnings("unchecked")
    private static Object call(Method method, Object request, Type responseType) {
        RpcMethodName name = method.getAnnotation(RpcMethodName.class);
        RpcSerialize serialize = method.getAnnotation(RpcSerialize.class);
        if (name == null || serialize == null || serialize.value() != SerializeType.PB) {
            throw new RpcException(RpcException.CODE_UNKNOWN,
                    method.getName() + ": only @RpcSerialize(SerializeType.PB) calls are supported", null);
        }
        // "$POST /ehi/user/load": the HTTP method after '$', then the path.
        String value = name.value().trim();
        int space = value.indexOf(' ');
        String httpMethod = value.startsWith("$") && space > 0 ? value.substring(1, space) : "POST";
        String path = space > 0 ? value.substring(space + 1).trim() : value;
        HttpUrl url = HttpUrl.parse(StringUtils.joinUrl(baseUrl(), path));
        if (url == null) {
            throw new RpcException(RpcException.CODE_UNKNOWN, "bad url for " + method.getName(), null);
        }

        TransportRequest transport = new TransportRequest(method.getDeclaringClass(), httpMethod, url.toString());
        for (RpcInterceptor interceptor : interceptors) {
            interceptor.intercept(transport);
        }
        Request.Builder builder = new Request.Builder().header("Accept", PROTOBUF.toString());
        for (Map.Entry<String, String> header : transport.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        try {
            // The GET routes' requests hold only baseReq; a GET carries no body.
            if ("GET".equalsIgnoreCase(httpMethod)) {
                builder.url(url).get();
            } else {
                byte[] body = request == null ? new byte[0]
                        : ((ProtoAdapter<Object>) adapter(request.getClass())).encode(request);
                builder.url(url).method(httpMethod.toUpperCase(), RequestBody.create(body, PROTOBUF));
            }
        } catch (RuntimeException e) {
            throw new RpcException(RpcException.CODE_UNKNOWN, "cannot encode " + method.getName(), e);
        }

        int status = 0;
        Object decoded = null;
        try {
            byte[] answer;
            try (Response response = http.newCall(builder.build()).execute()) {
                status = response.code();
                if (!response.isSuccessful()) {
                    throw new RpcException(status, "HTTP " + status + " for " + path, null);
                }
                ResponseBody body = response.body();
                answer = body == null ? new byte[0] : body.bytes();
            } catch (IOException e) {
                throw new RpcException(RpcException.CODE_UNKNOWN, "transport failed for " + path + ": " + e, e);
            }
            try {
                decoded = adapter(responseType).decode(answer);
            } catch (IOException | RuntimeException e) {
                throw new RpcException(RpcException.CODE_UNKNOWN, "cannot decode the answer of " + path + ": " + e, e);
            }
            RpcLog.log(LogLevel.DEBUG, "RpcClient", httpMethod + " " + url + ": " + status);
            return decoded;
        } catch (RpcException e) {
            RpcLog.log(LogLevel.ERROR, "RpcClient", httpMethod + " " + url + ": " + e.getMessage());
            throw e;
        } finally {
            TransportResult result = new TransportResult(status, decoded);
            for (ResultInterceptor interceptor : resultInterceptors) {
                interceptor.onResult(result, transport);
            }
        }
    }

    private static ProtoAdapter<?> adapter(Type type) {
        ProtoAdapter<?> adapter = AdapterRegistry.adapterFor(null, type);
        if (adapter == null) {
            throw new IllegalStateException("no protobuf adapter for " + type);
        }
        return adapter;
    }
}
