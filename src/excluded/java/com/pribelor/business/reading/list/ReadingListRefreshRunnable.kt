/*
 * Runnable that, when run, asks the held ReadingListActivity to refresh its list.
 */
package com.pribelor.business.reading.list

class ReadingListRefreshRunnable(private val a: ReadingListActivity) : Runnable {
    override fun run() {
        a.refreshList()
    }
}
