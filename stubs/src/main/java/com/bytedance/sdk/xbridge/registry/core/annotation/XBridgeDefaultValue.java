// Stand-in for the XBridge SDK core (no registry serves it): the value an absent field reads as.
package com.bytedance.sdk.xbridge.registry.core.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface XBridgeDefaultValue {
  DefaultType type() default DefaultType.NONE;

  boolean boolValue() default false;
}
