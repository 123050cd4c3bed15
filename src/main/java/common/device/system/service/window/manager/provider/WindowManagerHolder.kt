package common.device.system.service.window.manager.provider

import android.content.Context
import android.view.WindowManager
import com.ss.android.common.utility.context.BaseApplication

/** The application's window manager, which the floating windows are added to. */
object WindowManagerHolder {
    fun getWindowManager(): WindowManager =
        BaseApplication.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}
