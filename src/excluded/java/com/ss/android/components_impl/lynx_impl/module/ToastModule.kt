/*
 * A bridge module whose showToast posts a Runnable through UiThreadUtils.runOnUiThread that shows
 * the given text as a short Toast on the module's context.
 */
package com.ss.android.components_impl.lynx_impl.module

import android.content.Context
import android.widget.Toast
import com.zenlafen.jsbridge.LynxModule
import lib.js.annotation.BridgeMethod
import lib.js.core.thread.UiThreadUtils

class ToastModule constructor(val context: Context) : LynxModule(context) {

  @BridgeMethod
  fun showToast(content: String) {
    UiThreadUtils.runOnUiThread(Runnable {
      Toast.makeText(context, content, Toast.LENGTH_SHORT).show()
    })
  }
}
