/* Stand-in for the Pangle ad SDK (not served by any reachable registry); it initialises to a failure and loads no ads. */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
  private final String codeId;

  AdSlot(String codeId) { this.codeId = codeId; }

  public String getCodeId() { return codeId; }

  public static final class Builder {
    private String codeId;

    public Builder setCodeId(String codeId) {
      this.codeId = codeId;
      return this;
    }

    public AdSlot build() { return new AdSlot(codeId); }
  }
}
