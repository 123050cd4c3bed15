package app.binder2

import android.content.ContentValues
import android.content.Intent
import android.net.Uri

object BinderTransactionMonitor {
    /** Told of the system calls (activity, service, broadcast and provider transactions) the app makes. */
    interface TransactionListener {
        fun onStartActivity(intent: Intent, throwable: Throwable)
        fun onStartService(intent: Intent, tx: Throwable)
        fun onStopService(intent: Intent, tx: Throwable)
        fun onSendBroadcast(intent: Intent, tx: Throwable)
        fun onUpdate(uri: Uri, values: ContentValues, tx: Throwable)
        fun onBulkInsert(uri: Uri, values: Array<ContentValues>, tx: Throwable)
        fun onQuery(uri: Uri, tx: Throwable)
        fun onInsert(uri: Uri, values: ContentValues, tx: Throwable)
        fun onDelete(uri: Uri, tx: Throwable)
        fun onBindService(intent: Intent, tx: Throwable)
    }
}
