// Stand-in for the SyteTia animation SDK's registry of host services (the SDK is not served): per
// scope, the service registered under each service interface.
package sytetia.service;

import com.zenlafen.sytetia.service.ISyteTiaService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceCenter {
  private static final ServiceCenter INSTANCE = new ServiceCenter();

  public final ConcurrentHashMap<ServiceScope, Map<Class<? extends ISyteTiaService>, ISyteTiaService>> services =
      new ConcurrentHashMap<>();

  public static ServiceCenter getInstance() {
    return INSTANCE;
  }

  public void register(ServiceScope scope, Class<? extends ISyteTiaService> type, ISyteTiaService service) {
    services.computeIfAbsent(scope, s -> new ConcurrentHashMap<>()).put(type, service);
  }
}
