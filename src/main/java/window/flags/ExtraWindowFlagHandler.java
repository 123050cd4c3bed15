/*
 * Looks up Window.addExtraFlags(int) by reflection and calls it with a fixed flag combination; any
 * lookup or call failure is swallowed, leaving the window unchanged.
 */
package window.flags;

import android.annotation.TargetApi;
import android.view.Window;

import java.lang.reflect.Method;

import windowflag.WindowFlagHandler;

@TargetApi(26)
public final  class ExtraWindowFlagHandler implements WindowFlagHandler {

  public ExtraWindowFlagHandler() {
    super();
  }

  @Override
  public void applyWindowFlags(final Window window) {

    try {
      Method addExtraFlagsMethod = Window.class.getMethod("addExtraFlags", int.class);
        addExtraFlagsMethod.invoke(window, 0x100 | 0x200 | 0x400);
    } catch (Exception e) {
    }
  }
}
