// Stand-in for the Lynx engine's marker of an element UI class whose props and methods its
// generated setter and invoker serve (the engine is a renderer no registry serves).
package com.zenlafen.tasm.behavior;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface f0_2 {}
