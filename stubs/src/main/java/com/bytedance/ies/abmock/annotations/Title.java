// Stand-in for the AB-test settings SDK's Title annotation (com.bytedance.ies.abmock; outside SDK,
// not served by any registry): a marker on a settings or experiment class, read by no code here.
package com.bytedance.ies.abmock.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Title {
    String value();
}
