/*
 * A service connection whose connect and disconnect callbacks both do nothing, so the bound
 * IBinder is never kept.
 */
package com.pribelor.business.solving.chat.legacy

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class ChatServiceConnection : ServiceConnection {
    override fun onServiceDisconnected(name: ComponentName?) {
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
    }
}
