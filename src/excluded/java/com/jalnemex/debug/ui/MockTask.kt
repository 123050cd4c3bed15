/*
 * Named list-dialog item whose doTask runs the task, passing its string to onSuccess or any
 * Throwable to onError.
 */
package com.jalnemex.debug.ui

data class MockTask(val name: String, val task: () -> String, val callback: MockCallback) : BottomListDialog.ItemData {

    override fun name(): String = name

    fun doTask() {
        try {
            callback.onSuccess(task())
        } catch (e: Throwable) {
            callback.onError(e)
        }
    }
}
