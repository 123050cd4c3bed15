// Stand-in for the AB-test settings SDK's Group annotation (com.bytedance.ies.abmock; outside SDK,
// not served by any registry): marks a settings or experiment group, the default one with
// isDefault; read by no code here.
package com.bytedance.ies.abmock.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Group {
    String value() default "";

    boolean isDefault() default false;
}
