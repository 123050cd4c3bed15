// Stand-in for the privacy API entry SDK's locale entry (not served): reads the locale's country
// directly, with no privacy policy check in between.
package com.bytedance.bpea.tt.entry.api.device.info;

import java.util.Locale;

public final class LocaleEntry {
  private LocaleEntry() {}

  public static String getCountry(Locale locale) {
    return locale.getCountry();
  }
}
