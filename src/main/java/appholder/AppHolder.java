/*
 * Static slot for the Application object; null until some code assigns it.
 */
package appholder;

import android.app.Application;

public final class AppHolder {
  public static Application application;
}
