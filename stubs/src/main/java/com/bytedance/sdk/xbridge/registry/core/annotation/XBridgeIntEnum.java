// Stand-in for the XBridge SDK core (no registry serves it): the only values an enum field of a model takes.
package com.bytedance.sdk.xbridge.registry.core.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface XBridgeIntEnum {
  int[] option();
}
