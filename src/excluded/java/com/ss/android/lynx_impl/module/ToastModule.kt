/*
 * Lets Lynx scripts show a short toast, posted through ThreadHelper, with the given text and the
 * module's context.
 */
package com.ss.android.lynx_impl.module

import android.content.Context
import android.widget.Toast
import c.p.e.LynxMethod
import c.p.j.u0.ThreadHelper
import com.zenlafen.jsbridge.LynxModule

class ToastModule(val context: Context) : LynxModule(context) {

    @LynxMethod
    fun showToast(content: String) {
        ThreadHelper.post{
            Toast.makeText(context, content, Toast.LENGTH_SHORT).show()
        }
    }
}
