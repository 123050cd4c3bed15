// Stand-in for the XBridge SDK core (no registry serves it): the base of a bridge method written in
// the older form (its name as a method; protected access unless it says otherwise).
package com.bytedance.sdk.xbridge.registry.core;

import java.util.Map;

public abstract class AbsCompatXBridgeMethod {
  public abstract String getName();

  public IDLXBridgeMethod.Access getAccess() {
    return IDLXBridgeMethod.Access.PROTECT;
  }

  public abstract void realHandle(
      Map<String, Object> params, IDLXBridgeMethod.Callback callback, XBridgePlatformType type);
}
