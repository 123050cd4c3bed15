// Stand-in for the JS-bridge SDK (no registry serves it): marks a method that a web page calls by name.
package com.bytedance.sdk.bridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BridgeMethod {
  String value();

  String privilege() default "protected";

  String sync() default "ASYNC";
}
