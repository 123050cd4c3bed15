/*
 * Looks up a service object by the fully qualified name of its interface class. getService first
 * tries a registered provider, then an instance stored by register, and only then a switch of
 * built-in defaults. Every default except one is stored in instances, so later calls reuse it.
 * Names with no match are remembered in unavailable so the switch is skipped next time. All shared
 * maps and sets are concurrent or synchronized, and Holder.INSTANCE gives one registry for the
 * whole process.
 */
package app.services2;

import com.bytedance.hybrid.common.autoservice.DefaultSDUIAPI;
import com.bytedance.ies.xbridge.autoservice.DefaultReadableJSONServiceImpl;
import com.bytedance.ies.xbridge.autoservice.XBridgeDowngraderService;
import com.bytedance.lynx.hybrid.bridge.DefaultHybridBridgeImpl;
import com.bytedance.lynx.spark.schema.parser.api.DefaultCardSchemaParseAPI;
import com.bytedance.lynx.spark.schema.parser.api.DefaultPageSchemaParseAPI;
import com.bytedance.lynx.spark.schema.parser.api.DefaultPopupSchemaParseAPI;
import com.bytedance.pumbaa.api.IxnevikServiceEmptyImpl;
import com.bytedance.pumbaa.audit.api.OpenAuditServiceEmptyStub;
import com.bytedance.pumbaa.bpea.adapter.api.BPEAServiceEmptyImp;
import com.bytedance.pumbaa.common.impl.applog.AppLogImpl;
import com.bytedance.pumbaa.common.impl.event.monitor.EventMonitorImpl;
import com.bytedance.pumbaa.common.impl.exception.monitor.ExceptionMonitorImpl;
import com.bytedance.pumbaa.common.impl.logger.AlogLoggerImpl;
import com.bytedance.pumbaa.common.impl.store.KevaStoreImpl;
import com.bytedance.pumbaa.monitor.adapter.api.MonitorServiceEmptyImpl;
import com.bytedance.pumbaa.network.adapter.api.NetworkServiceEmptyImpl;
import com.bytedance.pumbaa.pdp.adapter.api.PDPIxnevikServiceEmpty;
import com.bytedance.pumbaa.pdp.api.PolicyDecisionEmptyImp;
import com.bytedance.pumbaa.ruler.adapter.api.RuleEngineServiceEmptyImpl;
import com.bytedance.sdkimpl.xbridge.DefaultUtilsService;
import com.fackbook.drawee.DraweeConfigOutServiceDowngrade;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves service implementations by interface name, falling back to built-in
 * default implementations for known interfaces and caching them.
 */
public final class ServiceRegistry {

    /**
     * Consulted before anything else, so a provider here wins over both stored instances and the
     * built-in defaults; its get() result is returned directly and never copied into instances.
     */
    public final Map<String, ServiceProvider> providers = new ConcurrentHashMap<>();
    /**
     * Keyed by Class.getName() of the interface, so a nested interface is stored under its binary
     * name containing a dollar sign, not its dotted source name.
     */
    public final Map<String, Object> instances = new ConcurrentHashMap<>();
    public final Map<String, String> aliases = new ConcurrentHashMap<>();
    public final Set<String> knownNames = Collections.synchronizedSet(new HashSet<>());
    /**
     * Negative cache: once a name lands here, getService returns null for it without re-running
     * the switch, unless an instance is later registered under that name.
     */
    public final Set<String> unavailable = Collections.synchronizedSet(new HashSet<>());

    /**
     * Replaces any object already stored under the same name. Note the argument order: the object
     * comes first and the interface name second.
     */
    public void register(Object provider, String serviceClassName) {
        instances.put(serviceClassName, provider);
    }

    /**
     * The cast to T is unchecked, so an object registered under the wrong name only fails later,
     * when the caller uses the result as T.
     */
    public <T> T getService(Class<T> serviceClass) {
        String className = serviceClass.getName();
        ServiceProvider provider = providers.get(className);
        if (provider != null) {
            return (T) provider.get();
        }
        T instance = (T) instances.get(className);
        if (instance == null && !unavailable.contains(className)) {
            // Each case builds the default and stores it through register before returning it, so
            // the switch runs at most once per name in single-threaded use.
            switch (serviceClass.getName()) {
                case "com.bytedance.sdk.xbridge.services.IXBridgeDowngraderService":
                    instance = (T) new XBridgeDowngraderService();
                    register(instance, "com.bytedance.sdk.xbridge.services.IXBridgeDowngraderService");
                    return instance;
                case "com.bytedance.sdk.xbridge.services.IUtilsService":
                    instance = (T) new DefaultUtilsService();
                    register(instance, "com.bytedance.sdk.xbridge.services.IUtilsService");
                    return instance;
                case "com.bytedance.ies.xbridge.autoservice.IReadableJSONService":
                    instance = (T) new DefaultReadableJSONServiceImpl();
                    register(instance, "com.bytedance.ies.xbridge.autoservice.IReadableJSONService");
                    return instance;
                case "com.bytedance.pumbaa.monitor.adapter.api.IMonitorService":
                    instance = (T) new MonitorServiceEmptyImpl();
                    register(instance, "com.bytedance.pumbaa.monitor.adapter.api.IMonitorService");
                    return instance;
                case "com.bytedance.pumbaa.pdp.adapter.api.IPDPIxnevikService":
                    instance = (T) new PDPIxnevikServiceEmpty();
                    register(instance, "com.bytedance.pumbaa.pdp.adapter.api.IPDPIxnevikService");
                    return instance;
                case "com.bytedance.pumbaa.audit.api.OpenAuditService":
                    instance = (T) new OpenAuditServiceEmptyStub();
                    register(instance, "com.bytedance.pumbaa.audit.api.OpenAuditService");
                    return instance;
                case "com.bytedance.pumbaa.pdp.api.IPolicyDecision":
                    instance = (T) new PolicyDecisionEmptyImp();
                    register(instance, "com.bytedance.pumbaa.pdp.api.IPolicyDecision");
                    return instance;
                case "com.bytedance.pumbaa.common.interfaces.IExceptionMonitor":
                    instance = (T) new ExceptionMonitorImpl();
                    register(instance, "com.bytedance.pumbaa.common.interfaces.IExceptionMonitor");
                    return instance;
                case "com.bytedance.pumbaa.common.interfaces.IEventMonitor":
                    instance = (T) new EventMonitorImpl();
                    register(instance, "com.bytedance.pumbaa.common.interfaces.IEventMonitor");
                    return instance;
                case "com.bytedance.pumbaa.common.interfaces.IAppLog":
                    instance = (T) new AppLogImpl();
                    register(instance, "com.bytedance.pumbaa.common.interfaces.IAppLog");
                    return instance;
                case "com.bytedance.pumbaa.common.interfaces.ILogger":
                    instance = (T) new AlogLoggerImpl();
                    register(instance, "com.bytedance.pumbaa.common.interfaces.ILogger");
                    return instance;
                case "com.bytedance.pumbaa.common.interfaces.IStore":
                    instance = (T) new KevaStoreImpl();
                    register(instance, "com.bytedance.pumbaa.common.interfaces.IStore");
                    return instance;
                case "com.bytedance.pumbaa.ruler.adapter.api.IRuleEngineService":
                    instance = (T) new RuleEngineServiceEmptyImpl();
                    register(instance, "com.bytedance.pumbaa.ruler.adapter.api.IRuleEngineService");
                    return instance;
                case "com.bytedance.pumbaa.bpea.adapter.api.IBPEAService":
                    instance = (T) new BPEAServiceEmptyImp();
                    register(instance, "com.bytedance.pumbaa.bpea.adapter.api.IBPEAService");
                    return instance;
                case "com.bytedance.pumbaa.api.IIxnevikService":
                    instance = (T) new IxnevikServiceEmptyImpl();
                    register(instance, "com.bytedance.pumbaa.api.IIxnevikService");
                    return instance;
                case "com.bytedance.pumbaa.network.adapter.api.INetworkService":
                    instance = (T) new NetworkServiceEmptyImpl();
                    register(instance, "com.bytedance.pumbaa.network.adapter.api.INetworkService");
                    return instance;
                case "com.bytedance.lynx.hybrid.bridge.IBridgeServiceApi":
                    instance = (T) new DefaultHybridBridgeImpl();
                    register(instance, "com.bytedance.lynx.hybrid.bridge.IBridgeServiceApi");
                    return instance;
                case "com.bytedance.lynx.spark.schema.parser.api.IPageSchemaParseAPI":
                    instance = (T) new DefaultPageSchemaParseAPI();
                    register(instance, "com.bytedance.lynx.spark.schema.parser.api.IPageSchemaParseAPI");
                    return instance;
                case "com.bytedance.lynx.spark.schema.parser.api.ICardSchemaParseAPI":
                    instance = (T) new DefaultCardSchemaParseAPI();
                    register(instance, "com.bytedance.lynx.spark.schema.parser.api.ICardSchemaParseAPI");
                    return instance;
                case "com.bytedance.lynx.spark.schema.parser.api.IPopupSchemaParseAPI":
                    instance = (T) new DefaultPopupSchemaParseAPI();
                    register(instance, "com.bytedance.lynx.spark.schema.parser.api.IPopupSchemaParseAPI");
                    return instance;
                case "com.fackbook.drawee.IDraweeConfigOutService":
                    // Not cached: a new downgrade instance is returned on every lookup.
                    return (T) new DraweeConfigOutServiceDowngrade();
                case "com.bytedance.hybrid.common.autoservice.ISDUIAPI":
                    instance = (T) new DefaultSDUIAPI();
                    register(instance, "com.bytedance.hybrid.common.autoservice.ISDUIAPI");
                    return instance;
                default:
                    break;
            }
            // Reached only through the default branch, for names without a built-in fallback; the
            // name is recorded so repeated lookups skip the switch.
            unavailable.add(serviceClass.getName());
            return null;
        }
        // Returns either the cached instance, or null when the name was already listed in
        // unavailable.
        return instance;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, when Holder is first initialized, so no
     * explicit locking is needed to build the shared registry.
     */
    public static final class Holder {
        public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    }
}
