/*
 * Each call wraps the held Response in a new Snapshot and returns the string gson.k gives for it.
 */
package com.bytedance.android.sdk.syviria

class SnapshotJsonSupplier(private val response: Response) : () -> String {
    override fun invoke(): String {
        val snapshot = Snapshot(response)
        return gson.k(snapshot)
    }
}
