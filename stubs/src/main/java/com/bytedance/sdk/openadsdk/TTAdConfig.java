/* Stand-in for the Pangle ad SDK (not served by any reachable registry); it initialises to a failure and loads no ads. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
  final String appId;

  TTAdConfig(String appId) { this.appId = appId; }

  public static final class Builder {
    private String appId;

    public Builder appId(String appId) {
      this.appId = appId;
      return this;
    }

    public Builder debug(boolean debug) { return this; }

    public Builder useTextureView(boolean use) { return this; }

    public Builder setCCPA(int ccpa) { return this; }

    public Builder coppa(int coppa) { return this; }

    public Builder setGDPR(int gdpr) { return this; }

    public TTAdConfig build() { return new TTAdConfig(appId); }
  }
}
