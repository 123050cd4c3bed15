/*
 * Finds an implementation of a service interface for the process by trying several sources in
 * turn, and also collects every implementation of an interface. resolve tries the group-gated
 * ServiceRegistry first. It then tries injected ServiceProvider sets, then hardcoded instances
 * created lazily in the shared ServiceCache, then AbTestSetting for declared names, then the
 * registry again, and finally a DefaultValueHandler proxy. getServices tries providers, then
 * cached hardcoded sets, then AbTestSetting. Both methods share the ServiceCache singleton, so
 * only the first object stored per interface name is handed out.
 */
package app.services2;

import android.text.TextUtils;

import com.bytedance.bpea.transmit.StackManager;
import com.bytedance.helios.apimonitor.permission.PermissionPopUpService;
import com.bytedance.helios.network.NetworkFieldDefineProvider;
import com.bytedance.hybrid.spark.autoservice.LiteLynxServiceImpl;
import com.bytedance.privacy.ixnevik.adapter.config.internal.MyIxnevikFieldDefineProvider;
import com.bytedance.privacy.ixnevik.adapter.config.internal.SettingsServiceImpl;
import com.bytedance.privacy.sandbox.channel.system.SystemApiChecker;
import com.bytedance.pumbaa.IxnevikServiceImpl;
import com.bytedance.pumbaa.app2app.App2AppFieldDefineProvider;
import com.bytedance.pumbaa.common.business.utils.PumbaaTransmit;
import com.bytedance.pumbaa.common.impl.settings.ABMockSettingsService;
import com.bytedance.pumbaa.inventory.ApiCallingFieldDefineProvider;
import com.bytedance.pumbaa.inventory.ApiCallingServiceImpl;
import com.bytedance.pumbaa.monitor.adapter.MonitorServiceImpl;
import com.bytedance.pumbaa.network.adapter.NetworkServiceImpl;
import com.bytedance.pumbaa.pdp.PolicyDecisionImp;
import com.bytedance.pumbaa.pdp.adapter.PDPIxnevikService;
import com.bytedance.pumbaa.ruler.adapter.TTMachineRulerServiceImpl;
import com.ss.android.ugc.aweme.pns.consentcore.PNSConsentServiceImpl;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 进程级服务定位器。
 *
 * 查询顺序：
 *   ServiceRegistry（仅当接口所属分组已启用）
 *   → ServiceProvider（注入的实现）
 *   → ServiceCache 中的硬编码实例（如 SettingsServiceImpl）
 *   → AbTestSetting（仅 declaredNames 中的接口）
 *   → ServiceRegistry（此前未查过时）
 *   → DefaultValueHandler 动态代理兜底
 */
public final class ServiceLocator {
    /**
     * Injected providers keyed by interface; resolve uses only one element of a set, while
     * getServices calls every element.
     */
    public final ConcurrentHashMap<Class<?>, Set<ServiceProvider<?>>> providers = new ConcurrentHashMap<>();
    public final Map<Class<?>, Map<String, ServiceProvider<?>>> namedProviders =
        Collections.synchronizedMap(new HashMap<>());

    /** 允许通过 AbTestSetting 加载实现的接口名。 */
    public final Set<String> declaredNames = Collections.synchronizedSet(new HashSet<>());

    /**
     * Read on each getService call to decide whether a missing interface gets a
     * DefaultValueHandler proxy instead of null; volatile so a change made by another thread is
     * seen by later calls.
     */
    public volatile boolean proxyEnabled = true;
    /**
     * Records interfaces answered by a provider, a hardcoded instance or AbTestSetting; registry
     * hits and proxies are not added.
     */
    public final Set<Class<?>> resolvedClasses = Collections.synchronizedSet(new HashSet<>());

    /**
     * Runs the full chain with cachedOnly false; the cast holds because every source, including
     * the proxy, yields an instance of serviceClass.
     */
    public final <T> T getService(Class<T> serviceClass) {
        return (T) resolve(serviceClass, proxyEnabled, false);
    }

    /**
     * @param createProxy 找不到实现时是否为接口生成动态代理
     * @param cachedOnly  为 true 时只查 ServiceProvider 和硬编码实例，
     *                    不走 ServiceRegistry 与 AbTestSetting
     */
    public final Object resolve(Class<?> serviceClass, boolean createProxy, boolean cachedOnly) {
        Object impl;
        boolean registryChecked;
        // With cachedOnly the registry is skipped both here and at the end, because the method
        // returns before the later registry step.
        if (!cachedOnly) {
            ServiceRegistry registry = ServiceRegistry.ServiceRegistryHolder.instance;
            String group = registry.serviceGroups.get(serviceClass.getName());
            // The registry is asked up front only when the interface name maps to a non-empty
            // group listed in enabledGroups; a name whose group is absent falls through with
            // registryChecked false, so the registry is still tried near the end.
            if (!TextUtils.isEmpty(group) && registry.enabledGroups.contains(group)) {
                impl = registry.getService(serviceClass);
                if (impl != null) {
                    return impl;
                }
                // Marks the registry as already asked so the fallback step below does not query it
                // a second time.
                registryChecked = true;
            } else {
                impl = null;
                registryChecked = false;
            }
        } else {
            impl = null;
            registryChecked = false;
        }

        Set<ServiceProvider<?>> ps = providers.get(serviceClass);
        if (ps != null && !ps.isEmpty()) {
            // Only the first provider in the set's iteration order is used; if it returns null,
            // the lookup continues to the hardcoded instances.
            impl = ((ServiceProvider<?>) ps.toArray()[0]).get();
        }
        if (impl != null) {
            resolvedClasses.add(serviceClass);
            return impl;
        }

        // 硬编码实现：先查缓存，未命中且未记录为缺失时按接口名创建
        ServiceCache cache = ServiceCache.ServiceCacheHolder.instance;
        String name = serviceClass.getName();
        Object cached = cache.instances.get(name);
        // The switch runs only when nothing is cached and the name has not been recorded as
        // lacking a hardcoded implementation, so unknown names pay for the switch once.
        if (cached == null && !cache.missingInstances.containsKey(name)) {
            // Each known name maps to one freshly built implementation; two names may use the same
            // implementation class, and each is cached separately under its own name.
            switch (name) {
                case "com.bytedance.pumbaa.common.interfaces.SettingsService":
                    cached = new SettingsServiceImpl();
                    break;
                case "com.ss.android.ugc.aweme.pns.consentapi.IPNSConsentService":
                    cached = new PNSConsentServiceImpl();
                    break;
                case "com.bytedance.bpea.transmit.IRegister":
                    cached = new PumbaaTransmit.Companion.Register();
                    break;
                case "com.bytedance.pumbaa.ruler.adapter.api.IRuleEngineService":
                    cached = new TTMachineRulerServiceImpl();
                    break;
                case "com.bytedance.helios.apimonitor.permission.IPermissionPopUpService":
                    cached = new PermissionPopUpService();
                    break;
                case "com.bytedance.pumbaa.inventory.IApiCallingService":
                    cached = new ApiCallingServiceImpl();
                    break;
                case "com.bytedance.pumbaa.core.event.config.IxnevikFieldDefineProvider":
                    cached = new MyIxnevikFieldDefineProvider();
                    break;
                case "com.bytedance.pumbaa.base.ICommonService":
                    cached = new TTMachineRulerServiceImpl();
                    break;
                case "com.bytedance.pumbaa.api.IIxnevikService":
                    cached = new IxnevikServiceImpl();
                    break;
                case "com.bytedance.pumbaa.pdp.api.IPolicyDecision":
                    cached = new PolicyDecisionImp();
                    break;
                case "com.bytedance.pumbaa.network.adapter.api.INetworkService":
                    cached = new NetworkServiceImpl();
                    break;
                case "com.bytedance.bpea.core.IBPEALazyInit":
                    cached = new SystemApiChecker();
                    break;
                case "com.bytedance.pumbaa.monitor.adapter.api.IMonitorService":
                    cached = new MonitorServiceImpl();
                    break;
                case "com.bytedance.lynx.hybrid.lite.autoservice.ILiteLynxApi":
                    cached = new LiteLynxServiceImpl();
                    break;
                default:
                    // Records the miss; cached stays null, so the lookup moves on to
                    // AbTestSetting.
                    cache.missingInstances.put(name, 1);
                    break;
            }
            if (cached != null) {
                // Another thread may have cached an instance for this name since the first get;
                // the stored one wins and the new object is dropped, so all callers share one
                // instance.
                synchronized (cache.instances) {
                    Object existing = cache.instances.get(name);
                    if (existing != null) {
                        cached = existing;
                    } else {
                        cache.instances.put(name, cached);
                    }
                }
            }
        }
        if (cached != null) {
            resolvedClasses.add(serviceClass);
            return cached;
        }

        // cachedOnly callers get null rather than a proxy, even when createProxy is true.
        if (cachedOnly) {
            return null;
        }

        Object abImpl;
        AbTestSetting.ServiceIterator it;
        // AbTestSetting is consulted only for names in declaredNames, and only the first
        // implementation it yields is returned.
        if (declaredNames.contains(serviceClass.getName())
                && (it = AbTestSetting.iterator(serviceClass)).hasNext()) {
            abImpl = it.next();
        } else {
            abImpl = null;
        }
        if (abImpl != null) {
            resolvedClasses.add(serviceClass);
            return abImpl;
        }

        // Registry fallback for interfaces that failed the group gate above; when the gate passed
        // and the registry returned null, abImpl stays null.
        if (!registryChecked) {
            abImpl = ServiceRegistry.ServiceRegistryHolder.instance.getService(serviceClass);
        }

        // When nothing is found, interfaces get a proxy whose calls DefaultValueHandler answers;
        // java.lang.reflect.Proxy cannot proxy classes, so non-interfaces yield null.
        if (abImpl == null && createProxy) {
            if (serviceClass.isInterface()) {
                return Proxy.newProxyInstance(
                    serviceClass.getClassLoader(),
                    new Class<?>[] { serviceClass },
                    new DefaultValueHandler());
            }
            return null;
        }

        // Either the registry result or null when createProxy is false.
        return abImpl;
    }

    /** 返回给定接口的全部实现。 */
    public final <T> Set<T> getServices(Class<T> serviceClass) {
        // Injected providers take precedence: when any exist, each call builds a new set from
        // every provider's get(), and the cache and AbTestSetting are not consulted.
        Set<ServiceProvider<?>> ps = providers.get(serviceClass);
        Set result;
        if (ps != null && !ps.isEmpty()) {
            result = Collections.synchronizedSet(new LinkedHashSet<>());
            for (ServiceProvider<?> p : ps) {
                result.add(p.get());
            }
        } else {
            ServiceCache cache = ServiceCache.ServiceCacheHolder.instance;
            String name = serviceClass.getName();
            result = cache.instanceSets.get(name);
            // Hardcoded sets are built once per name, and later calls return that same Set object.
            if (result == null && !cache.missingSets.containsKey(name)) {
                HashSet<Object> created = null;
                // Sets are independent of resolve's single instances: for the IRegister name this
                // builds three new register objects, none of which is the object resolve caches
                // under that name.
                switch (name) {
                    case "com.bytedance.pumbaa.common.interfaces.SettingsService":
                        created = new HashSet<>();
                        created.add(new SettingsServiceImpl());
                        created.add(new ABMockSettingsService());
                        break;
                    case "com.ss.android.ugc.aweme.pns.consentapi.IPNSConsentService":
                        created = new HashSet<>();
                        created.add(new PNSConsentServiceImpl());
                        break;
                    case "com.bytedance.bpea.transmit.IRegister":
                        created = new HashSet<>();
                        created.add(new StackManager.SampleRegister());
                        created.add(new StackManager.StackRegister());
                        created.add(new PumbaaTransmit.Companion.Register());
                        break;
                    case "com.bytedance.pumbaa.ruler.adapter.api.IRuleEngineService":
                        created = new HashSet<>();
                        created.add(new TTMachineRulerServiceImpl());
                        break;
                    case "com.bytedance.helios.apimonitor.permission.IPermissionPopUpService":
                        created = new HashSet<>();
                        created.add(new PermissionPopUpService());
                        break;
                    case "com.bytedance.pumbaa.inventory.IApiCallingService":
                        created = new HashSet<>();
                        created.add(new ApiCallingServiceImpl());
                        break;
                    case "com.bytedance.pumbaa.core.event.config.IxnevikFieldDefineProvider":
                        created = new HashSet<>();
                        created.add(new NetworkFieldDefineProvider());
                        created.add(new MyIxnevikFieldDefineProvider());
                        created.add(new App2AppFieldDefineProvider());
                        created.add(new ApiCallingFieldDefineProvider());
                        break;
                    case "com.bytedance.pumbaa.base.ICommonService":
                        created = new HashSet<>();
                        created.add(new ApiCallingServiceImpl());
                        created.add(new MonitorServiceImpl());
                        created.add(new NetworkServiceImpl());
                        created.add(new PDPIxnevikService());
                        created.add(new TTMachineRulerServiceImpl());
                        break;
                    case "com.bytedance.pumbaa.api.IIxnevikService":
                        created = new HashSet<>();
                        created.add(new IxnevikServiceImpl());
                        break;
                    case "com.bytedance.pumbaa.pdp.api.IPolicyDecision":
                        created = new HashSet<>();
                        created.add(new PolicyDecisionImp());
                        break;
                    case "com.bytedance.pumbaa.network.adapter.api.INetworkService":
                        created = new HashSet<>();
                        created.add(new NetworkServiceImpl());
                        break;
                    case "com.bytedance.bpea.core.IBPEALazyInit":
                        created = new HashSet<>();
                        created.add(new SystemApiChecker());
                        break;
                    case "com.bytedance.pumbaa.monitor.adapter.api.IMonitorService":
                        created = new HashSet<>();
                        created.add(new MonitorServiceImpl());
                        break;
                    case "com.bytedance.lynx.hybrid.lite.autoservice.ILiteLynxApi":
                        created = new HashSet<>();
                        created.add(new LiteLynxServiceImpl());
                        break;
                    default:
                        // Marks the name so later calls skip the switch and go straight to the
                        // AbTestSetting step.
                        cache.missingSets.put(name, 1);
                        break;
                }
                if (created != null) {
                    // Re-checks under the lock, so if another thread stored a set first, that set
                    // is returned and this one is discarded.
                    synchronized (cache.instanceSets) {
                        result = cache.instanceSets.get(name);
                        if (result == null) {
                            cache.putSet(name, created);
                            result = created;
                        }
                    }
                }
            }

            // An absent or empty set is replaced by a fresh synchronized set, filled from
            // AbTestSetting only for declared names, so this method never returns null; the
            // replacement is not cached, so AbTestSetting is walked again on each such call.
            if (result == null || result.isEmpty()) {
                result = Collections.synchronizedSet(new LinkedHashSet<>());
                if (declaredNames.contains(serviceClass.getName())) {
                    AbTestSetting.ServiceIterator it = AbTestSetting.iterator(serviceClass);
                    while (it.hasNext()) {
                        result.add(it.next());
                    }
                }
            }
        }
        return result;
    }

    /**
     * Holder idiom: the JVM creates the single instance when this nested class is first
     * initialized.
     */
    public static final class ServiceLocatorHolder {
        public static final ServiceLocator instance = new ServiceLocator();
    }
}
