/*
 * Declares the store-region contract: the region and where it came from, query and header maps
 * that carry it onto requests, observer registration for region and dispatch-state changes, and a
 * USTTP flag.
 */
package app.privacy2;

import com.bytedance.privacy.dispatch.api.state.IDispatchStateObserver;
import com.bytedance.privacy.region.api.IRegionObserver;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface StoreRegionProvider {

  /**
   * 获取商店地区
   */
  @NotNull
  String getStoreRegion();

  /**
   * 商店地区获取的来源
   */
  @NotNull
  String getStoreRegionSource();

  /**
   * 获取商店地区, query附加
   */
  @NotNull
  Map<String, String> getStoreRegionQuery();

  /**
   * 获取商店地区, header附加
   */
  @NotNull
  Map<String, String> getStoreRegionHeader();

  /**
   * 注册商店地区信息的监听者
   */
  void addStoreRegionObserver(@NotNull IRegionObserver observer);

  /**
   * 注册分发状态的监听者
   */
  void addDispatchStateObserver(@NotNull IDispatchStateObserver observer);

  // 是否为 USTTP
  boolean isUSTTP();
}
