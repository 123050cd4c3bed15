/*
 * Decodes incoming binder transaction parcels for several argument layouts, pulls out the Intent
 * argument, and passes it to every listener in BinderIntentMonitor.listeners through the callback
 * that matches the layout. Each handler rewinds the parcel, checks the interface token, and reads
 * past the arguments that come before the Intent in the exact order they were written. It then
 * reads a presence int, where zero means no Intent follows. A new Throwable records the caller's
 * stack at decode time and travels with the Intent. Each handler returns false whether or not an
 * Intent was found.
 */
package app.binder2

import android.content.Intent
import android.os.Build
import android.os.Parcel

object BinderTransactions {

    const val DEFAULT_FLAGS = 0

    /**
     * Layout: interface token, two binders, presence int, Intent. Matching intents go to
     * onTwoBindersIntent.
     */
    fun onTransactWithTwoBinders(descriptor: String, data: Parcel, reply: Parcel?): Boolean {
        // Rewinding is needed because reading depends on the current position. enforceInterface
        // then reads the interface token and throws SecurityException if it does not match
        // descriptor.
        data.setDataPosition(0)
        data.enforceInterface(descriptor)
        data.readStrongBinder() // first strong binder
        data.readStrongBinder() // second strong binder
        // A zero presence marker means a null Intent. In that case nothing is created and no
        // listener is called.
        return if (data.readInt() != 0) {
            // The Throwable is never thrown. It only captures the stack trace of the thread
            // decoding the transaction.
            val createTime = Throwable()
            val intent = Intent.CREATOR.createFromParcel(data)
            BinderIntentMonitor.listeners.forEach {
                it.onTwoBindersIntent(intent, createTime)
            }
            false
        } else false
    }

    /**
     * Layout: token, one binder, presence int, Intent, passed to onBinderIntent.
     */
    fun onTransactWithBinder(descriptor: String, data: Parcel, reply: Parcel?): Boolean {
        data.setDataPosition(0)
        data.enforceInterface(descriptor)
        data.readStrongBinder() // strong binder
        return if (data.readInt() != 0) {
            val createTime = Throwable()
            val intent = Intent.CREATOR.createFromParcel(data)
            BinderIntentMonitor.listeners.forEach {
                it.onBinderIntent(intent, createTime)
            }
            false
        } else false
    }

    /**
     * Layout: token, binder, string, presence int, Intent. The string is read only to move past
     * it.
     */
    fun onTransactWithStringBinder(descriptor: String, data: Parcel, reply: Parcel?): Boolean {
        data.setDataPosition(0)
        data.enforceInterface(descriptor)
        data.readStrongBinder() // strong binder
        data.readString()
        return if (data.readInt() != 0) {
            val createTime = Throwable()
            val intent = Intent.CREATOR.createFromParcel(data)
            BinderIntentMonitor.listeners.forEach {
                it.onBinderIntent(intent, createTime)
            }
            false
        } else false
    }

    /**
     * Layout: token, two binders, an int, then the presence int. Skipping the first int is what
     * puts the read at the Intent marker.
     */
    fun onTransactWithBinderInt(descriptor: String, data: Parcel, reply: Parcel?): Boolean {
        data.setDataPosition(0)
        data.enforceInterface(descriptor)
        data.readStrongBinder() // first strong binder
        data.readStrongBinder() // second strong binder
        data.readInt() // int
        return if (data.readInt() != 0) {
            val createTime = Throwable()
            val intent = Intent.CREATOR.createFromParcel(data)
            BinderIntentMonitor.listeners.forEach {
                it.onBinderIntIntent(intent, createTime)
            }
            false
        } else false
    }

    /**
     * Layout: token, binder, string, then an extra string only for the task manager interface on
     * API 30 and later. For example, "android.app.IActivityTaskManager" on SDK 30 skips two
     * strings, while the same descriptor on SDK 29 skips one.
     */
    fun onTransactTaskApi(descriptor: String, data: Parcel, reply: Parcel?): Boolean {
        data.setDataPosition(0)
        data.enforceInterface(descriptor)
        data.readStrongBinder() // strong binder
        data.readString()

        if (descriptor == "android.app.IActivityTaskManager") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                data.readString()
            }
        }

        return if (data.readInt() != 0) {
            val createTime = Throwable()
            val intent = Intent.CREATOR.createFromParcel(data)
            BinderIntentMonitor.listeners.forEach {
                it.onTaskIntent(intent, createTime)
            }
            false
        } else false
    }

    /**
     * Its reads and its listener callback are the same as onTransactTaskApi.
     */
    fun onTransactTaskApi30(descriptor: String, data: Parcel, reply: Parcel?): Boolean {
        data.setDataPosition(0)
        data.enforceInterface(descriptor)
        data.readStrongBinder() // strong binder
        data.readString()

        if (descriptor == "android.app.IActivityTaskManager") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                data.readString()
            }
        }
        return if (data.readInt() != 0) {
            val createTime = Throwable()
            val intent = Intent.CREATOR.createFromParcel(data)
            BinderIntentMonitor.listeners.forEach {
                it.onTaskIntent(intent, createTime)
            }
            false
        } else false
    }

    /**
     * Its reads are the same as onTransactWithBinder, but intents go to onSingleBinderIntent
     * instead.
     */
    fun onTransactSingleBinder(descriptor: String, data: Parcel, reply: Parcel?): Boolean {
        data.setDataPosition(0)
        data.enforceInterface(descriptor)
        data.readStrongBinder() // strong binder
        return if (data.readInt() != 0) {
            val createTime = Throwable()
            val intent = Intent.CREATOR.createFromParcel(data)
            BinderIntentMonitor.listeners.forEach {
                it.onSingleBinderIntent(intent, createTime)
            }
            false
        } else false
    }
}
