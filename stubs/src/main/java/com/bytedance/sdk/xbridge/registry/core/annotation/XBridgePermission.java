// Stand-in for the XBridge SDK core (no registry serves it): the access a bridge method needs.
package com.bytedance.sdk.xbridge.registry.core.annotation;

import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface XBridgePermission {
  IDLXBridgeMethod.Access permission();
}
