/*
 * Supplies a ServiceConnection whose connect and disconnect callbacks do nothing, so a bind can
 * succeed without using any binder.
 */
package com.ss.android.business.flutter.solution.chat.managerservice

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class BindConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {

    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }
}
