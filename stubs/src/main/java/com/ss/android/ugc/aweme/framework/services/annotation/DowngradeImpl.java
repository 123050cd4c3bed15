// Stand-in for the service manager's annotation (outside SDK): marks the fallback implementation
// of a service interface, used when no @ServiceImpl class is there.
package com.ss.android.ugc.aweme.framework.services.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DowngradeImpl {}
