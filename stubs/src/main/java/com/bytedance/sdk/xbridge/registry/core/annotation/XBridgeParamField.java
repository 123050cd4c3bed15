// Stand-in for the XBridge SDK core (no registry serves it): binds a model getter or setter to a key of the call's data.
package com.bytedance.sdk.xbridge.registry.core.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface XBridgeParamField {
  String keyPath();

  boolean isGetter() default true;

  boolean required() default false;

  boolean isEnum() default false;

  XBridgeDefaultValue defaultValue() default @XBridgeDefaultValue;

  Class<?> nestedClassType() default Object.class;

  Class<?> primitiveClassType() default Object.class;
}
