/*
 * Supplies the EventPipelineConfig for the pns_new_arch_engine_experiment settings key by reading
 * it through SettingsProxy on first use and keeping it in a static field. DEFAULT, built with 0 in
 * the static initializer, serves both as the fallback handed to the settings lookup and as the
 * value returned when that lookup yields null.
 */
package app.experiment;

import com.bytedance.ies.abmock.annotations.Group;
import com.bytedance.ies.abmock.annotations.Owner;
import com.bytedance.ies.abmock.annotations.Title;
import com.bytedance.ies.abmock.settings.SettingsKey;
import com.bytedance.pumbaa.common.interfaces.SettingsService;

import app.settings5.SettingsProxy;

import org.jetbrains.annotations.NotNull;

/**
 * Description: PNS new arch engine experiment.
 */
@Owner("jdoe")
@Title("pns_new_arch_engine_experiment")
@SettingsKey("pns_new_arch_engine_experiment")
public final class PnsEngineExperiment {

  /**
   * Default config.
   */
  @Group("default config")
  @NotNull
  public final static EventPipelineConfig DEFAULT;

  public static EventPipelineConfig cachedConfig;

  /**
   * Get config.
   *
   * @return {@link EventPipelineConfig} instance.
   */
  @NotNull
  public static EventPipelineConfig getConfig() {
    // Once a non-null value is stored, later calls return it without consulting SettingsProxy
    // again.
    if (null != cachedConfig) {
      return cachedConfig;
    }

    SettingsService settingsService = SettingsProxy.service;
    cachedConfig = (EventPipelineConfig) SettingsProxy.getSetting(
      "pns_new_arch_engine_experiment",
      EventPipelineConfig.class, DEFAULT
    );

    // a missing setting falls back to the default without being cached
    return null != cachedConfig ? cachedConfig : DEFAULT;
  }

  static {
    cachedConfig = null;
    // DEFAULT is assigned here, so it exists before any getConfig call can pass it to the lookup.
    DEFAULT = new EventPipelineConfig(0);
  }
}
