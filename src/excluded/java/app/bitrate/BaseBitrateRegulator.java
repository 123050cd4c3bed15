/*
 * Abstract base for bitrate selectors that holds a fixed regulator config and public, mutable
 * listener, candidate and bitrate lists. Subclasses still supply select. The listener setter is
 * final, so subclasses cannot change how it is stored.
 */
package app.bitrate;

import bitratemodel.BitrateGear;
import bitratemodel.BitrateListener;
import bitratemodel.BitrateOption;
import bitratemodel.RegulatorConfig;

import java.util.List;

/**
 * 码率档位调控器, 通过选择码率档位, 实现码率的动态调控
 */
public abstract class BaseBitrateRegulator implements BitrateSelector {

  public final RegulatorConfig config;

  public BitrateListener listener;

  public BaseBitrateRegulator(RegulatorConfig config) {
    this.config = config;
  }

  @Override
  public final void setListener(BitrateListener listener) {
    this.listener = listener;
  }

  public List<? extends BitrateOption> candidates;
  public List<? extends BitrateGear> bitrates;
  /**
   * The builder mirrors the regulator's fields, with the config fixed at construction and the rest
   * assignable directly.
   */
  public static abstract class Builder {
    public final RegulatorConfig config;
    public BitrateListener listener;
  public List<? extends BitrateOption> candidates;
  public List<? extends BitrateGear> bitrates;
    public Builder(RegulatorConfig playerConfig) {
      this.config = playerConfig;
    }
}
}
