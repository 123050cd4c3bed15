/*
 * Holds a TimeZone reference fixed at construction.
 */
package timezone;

import java.util.TimeZone;

public final class TimeZoneHolder {
  public final TimeZone timeZone;

  public TimeZoneHolder(TimeZone timeZone) {
    this.timeZone = timeZone;
  }
}
