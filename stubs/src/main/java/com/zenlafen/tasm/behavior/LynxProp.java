// Stand-in for the Lynx engine's prop annotation (the engine is not served): names the prop an
// element setter takes; the generated $$PropsSetter classes dispatch on these names.
package com.zenlafen.tasm.behavior;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LynxProp {
  String name();

  /** The value the setter takes when the prop is reset; the generated setters pass it. */
  double defaultDouble() default 0;

  int defaultInt() default 0;

  boolean defaultBoolean() default false;
}
