/*
 * Lazily resolves one cached instance per service class. getService returns the cached instance,
 * or else builds one from a registered Creator, or failing that from a proxy class named after the
 * service. A successful build stores the instance and fires and drops that class's callback. A
 * Creator registered after an instance is cached is never used.
 */
package service.registry;

import callback.ServiceCallback;
import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceManager {

    /**
     * 存储实现service接口的实例
     */
    public static final ConcurrentHashMap<Class, Object> serviceInstances = new ConcurrentHashMap<>();
    /**
     * 某个service的实例创建器
     */
    public static final ConcurrentHashMap<Class, Creator<?>> serviceFactories = new ConcurrentHashMap<>();
    /**
     * 实现service接口的实例从无到有的时候,会调用其回调
     */
    public static final ConcurrentHashMap<Class, ServiceCallback> serviceCallbacks = new ConcurrentHashMap<>();

    public static <T> T getService(Class<T> clazz) {
        T service = (T) serviceInstances.get(clazz);
        if (service != null) {
            return service;
        }
        // Locking on the Class object serializes creation for each service; the map is checked
        // again because another thread may have stored the instance while this one waited.
        synchronized (clazz) {
            service = (T) serviceInstances.get(clazz);
            if (service != null) {
                return service;
            }
            Creator<T> factory = (Creator<T>) serviceFactories.get(clazz);
            if (factory != null) {
                service = factory.create();
                // The creator is removed even when it returns null, so that case falls through to
                // the proxy and is never retried.
                serviceFactories.remove(clazz);
                if (service != null) {
                    serviceInstances.put(clazz, service);
                    ServiceCallback callback = serviceCallbacks.get(clazz);
                    if (callback != null) {
                        callback.onServiceCreated();
                        serviceCallbacks.remove(clazz);
                    }
                    return service;
                }
            }
            // 尝试使用代理类创建
            try {
                // E.g. for pkg.Foo the class looked up is pkg.Foo__ServiceProxy.
                String proxyClassName = String.format("%s__ServiceProxy", clazz.getName());
                Class<?> proxyClass = Class.forName(proxyClassName);
                Object proxy = proxyClass.newInstance();
                if (proxy instanceof IServiceProxy) {
                    service = (T) ((IServiceProxy) proxy).newInstance();
                }
            } catch (Throwable throwable) {
                // no proxy available: the service stays null
                service = null;
            }
            if (service != null) {
                serviceInstances.put(clazz, service);
                ServiceCallback callback = serviceCallbacks.get(clazz);
                if (callback != null) {
                    callback.onServiceCreated();
                    serviceCallbacks.remove(clazz);
                }
                return service;
            }
            // A null result is not cached, so later calls try the proxy lookup again.
            return null;
        }

    }

    public static <T> void registerFactory(Class<T> clazz, Creator<T> creator) {
        serviceFactories.put(clazz, creator);
    }

}
