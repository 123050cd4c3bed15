/*
 * Receives pulled server test cases for RecordReplayActivity and posts all handling to the UI
 * thread: a failure shows a toast, and a success rebuilds the activity's list and refreshes it.
 */
package com.jalnemex.debug.ui

import com.jalnemex.debug.net.NetCallback
import com.jalnemex.debug.net.ServerTestCase
import com.jalnemex.debug.showToast

class PullTestCaseCallback(private val activity: RecordReplayActivity) : NetCallback<List<ServerTestCase>?> {
    override fun onFail(code: Int, message: String?, throwable: Throwable?) {
        activity.runOnUiThread { showToast(activity, "pull test case fail:$code $message") }
    }

    override fun onSuccess(data: List<ServerTestCase>?) {
        activity.runOnUiThread {
            showToast(activity, "pull test case success")
            // Clearing first makes the pull replace the list rather than append to it; null data
            // leaves the list empty.
            activity.testCaseData.clear()
            data?.forEach { serverTestCase ->
                activity.testCaseData.add(RecordReplayActivity.TestCaseData(serverTestCase, null))
            }
            activity.notifyDataChanged()
        }
    }
}
