/*
 * Sets a vendor window flag by reflection: it wraps the window's LayoutParams in a LayoutParamsEx
 * class loaded by name, then calls that wrapper's addHwFlags(int). A null window returns before
 * any reflection starts.
 */
package window.flags;

import android.annotation.TargetApi;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import windowflag.WindowFlagHandler;

@TargetApi(26)
public final  class HuaweiWindowFlagHandler implements WindowFlagHandler {

  public HuaweiWindowFlagHandler() {
    super();
  }

  @Override
  public void applyWindowFlags(final Window window) {
    if (window == null) return;

    // Every failure, including the class being absent on the device, is caught as Throwable, so
    // the call then does nothing.
    try {
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      Class<?> layoutParamsExClass = Class.forName("com.huawei.android.view.LayoutParamsEx");
      Constructor<?> constr = layoutParamsExClass.getConstructor(WindowManager.LayoutParams.class);

      Object layoutParamsExObj = constr.newInstance(layoutParams);

      Method method = layoutParamsExClass.getMethod("addHwFlags", int.class);
      method.invoke(layoutParamsExObj, 65536);
    } catch (Throwable throwable) {

    }
  }
}
