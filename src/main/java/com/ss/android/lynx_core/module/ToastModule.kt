/*
 * Lets Lynx script show a short toast with the given text, using the module's context; the toast
 * is built inside the block passed to n_2.c.
 */
package com.ss.android.lynx_core.module

import android.content.Context
import android.widget.Toast
import com.zenlafen.jsbridge.LynxMethod
import com.zenlafen.jsbridge.LynxModule
import com.zenlafen.tasm.utils.n_2

/**
 * <pre>
 * 为Lynx提供系统能力或全局能力
 * </pre>
 */
class ToastModule(val context: Context) : LynxModule(context) {

    @LynxMethod
    fun showToast(content: String) {
        n_2.c {
            Toast.makeText(context, content, Toast.LENGTH_SHORT).show()
        }
    }
}
