// Stand-in for the AB-test settings SDK's SettingsKey annotation (com.bytedance.ies.abmock;
// outside SDK, not served by any registry): the settings key a class reads, read by no code here.
package com.bytedance.ies.abmock.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SettingsKey {
    String value();
}
