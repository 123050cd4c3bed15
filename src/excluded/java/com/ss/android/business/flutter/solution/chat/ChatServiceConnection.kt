/*
 * ServiceConnection whose connect and disconnect callbacks have empty bodies, so the binder handed
 * to onServiceConnected is neither stored nor used.
 */
package com.ss.android.business.flutter.solution.chat

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class ChatServiceConnection : ServiceConnection {

    override fun onServiceDisconnected(name: ComponentName?) {
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
    }

}
