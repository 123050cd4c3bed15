// Stand-in for the Lynx engine's UI-method annotation (the engine is not served): marks element
// methods script may call; the generated $$MethodInvoker classes dispatch on their names.
package com.zenlafen.tasm.behavior;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LynxUIMethod {
}
