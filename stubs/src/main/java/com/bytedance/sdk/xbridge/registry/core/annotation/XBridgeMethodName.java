// Stand-in for the XBridge SDK core (no registry serves it): the name a bridge method is called by, with its param and result keys.
package com.bytedance.sdk.xbridge.registry.core.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface XBridgeMethodName {
  String name();

  String[] params() default {};

  String[] results() default {};
}
