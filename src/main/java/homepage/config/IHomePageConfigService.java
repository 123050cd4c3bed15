/*
 * Contract for reading a home item list config snapshot, invalidating it, and saving a new config.
 */
package homepage.config;

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS;

public interface IHomePageConfigService {

  PB_EI_H_TOOLS.HomeItemListConfig getHomePageConfigSnapshot();

  void invalidateSnapshot();

  void saveHomeItemListConfig(PB_EI_H_TOOLS.HomeItemListConfig config);
}
