/*
 * Serves as the handle for binding and unbinding the tutor chat service; both of its callbacks are
 * empty.
 */
package com.pribelor.business.solving.chat.asktutor

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class TutorServiceConnection : ServiceConnection {

    override fun onServiceDisconnected(name: ComponentName?) {
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
    }

}
