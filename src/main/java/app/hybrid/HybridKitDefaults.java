/*
 * Stateless holder whose constructor only reads HybridKitType.UNKNOWN; EmptyHolder declares no
 * members.
 */
package app.hybrid;

import com.bytedance.lynx.hybrid.base.HybridKitType;

public final class HybridKitDefaults {

  public HybridKitDefaults() {
    HybridKitType type = HybridKitType.UNKNOWN;
  }

  public static final class EmptyHolder {
  }
}
