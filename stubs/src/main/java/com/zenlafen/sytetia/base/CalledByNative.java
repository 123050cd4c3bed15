// Stand-in for the SyteTia animation SDK's marker of methods its native renderer calls (the SDK is
// a native renderer no registry serves); it keeps them from being removed as unused.
package com.zenlafen.sytetia.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface CalledByNative {
}
