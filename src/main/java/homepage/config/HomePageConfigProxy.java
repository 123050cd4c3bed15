/*
 * Singleton that forwards each home page config call to the IHomePageConfigService found by
 * ServiceLocator.loadFirst. The service is resolved only once, while the static instance is being
 * created.
 */
package homepage.config;

import app.servicelocator.ServiceLocator;

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS;

import org.jetbrains.annotations.NotNull;

public final class HomePageConfigProxy implements IHomePageConfigService {

  @NotNull
  public static final HomePageConfigProxy instance = new HomePageConfigProxy();
  /**
   * Resolved once per proxy; if this lookup yields null, each forwarding method below throws a
   * NullPointerException.
   */
  public final IHomePageConfigService service = ServiceLocator.loadFirst(homepage.config.IHomePageConfigService.class, "com/ss/android/service/homepage/IHomePageConfigService");

  @Override
  public final PB_EI_H_TOOLS.HomeItemListConfig getHomePageConfigSnapshot() {
    return service.getHomePageConfigSnapshot();
  }

  @Override
  public final void invalidateSnapshot() {
    service.invalidateSnapshot();
  }

  @Override
  public final void saveHomeItemListConfig(PB_EI_H_TOOLS.HomeItemListConfig config) {
    service.saveHomeItemListConfig(config);
  }
}
