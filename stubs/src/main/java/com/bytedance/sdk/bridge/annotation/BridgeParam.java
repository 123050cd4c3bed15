// Stand-in for the JS-bridge SDK (no registry serves it): binds a parameter to a key of the call's
// params; the key "__all_params__" binds the whole params object.
package com.bytedance.sdk.bridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BridgeParam {
  String value();

  boolean required() default false;

  String defaultString() default "";
  int defaultInt() default 0;
  long defaultLong() default 0L;
  boolean defaultBoolean() default false;
  float defaultFloat() default 0f;
  double defaultDouble() default 0d;
}
