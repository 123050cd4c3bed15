package com.fenrozo.common.simple.dialogmanager

import com.ss.android.common.utility.utils.MainThreadUtils

/**
 * Queues each page's popups (by page tag) and shows one at a time, in priority order. In the
 * PopDialog contract, isDismissed() tells whether the popup may show now, dismiss() shows it and
 * setVisible(result) ends it. A popup that may not show when its turn comes ends with false; the
 * shown one ends with true when dismissPop names it, and the next one gets its turn. Both calls
 * run on the main thread (posted there from any other thread), as the popups they show do.
 */
object EhiSimplePopManager {
    private val queues = HashMap<String, MutableList<PopDialog>>()
    private val showing = HashMap<String, PopDialog>()

    /** Per page tag, how many times each popup (by its tag) has shown in this launch. */
    val pageCounters = HashMap<String, DialogCounter>()

    fun addPop(pageTag: String, pop: PopDialog) = MainThreadUtils.runOnMainThread {
        val queue = queues.getOrPut(pageTag) { ArrayList() }
        queue.add(pop)
        queue.sort()
        showNext(pageTag)
    }

    fun dismissPop(pageTag: String, popName: String) = MainThreadUtils.runOnMainThread {
        val current = showing[pageTag]
        if (current != null && current.tag == popName) {
            showing.remove(pageTag)
            current.setVisible(true)
            showNext(pageTag)
            return@runOnMainThread
        }
        queues[pageTag]?.filter { it.tag == popName }?.forEach {
            queues[pageTag]?.remove(it)
            it.setVisible(false)
        }
    }

    private fun showNext(pageTag: String) {
        if (showing.containsKey(pageTag)) return
        val queue = queues[pageTag] ?: return
        while (queue.isNotEmpty()) {
            val pop = queue.removeAt(0)
            if (pop.isDismissed()) {
                showing[pageTag] = pop
                val counts = pageCounters.getOrPut(pageTag) { DialogCounter() }.counts
                counts[pop.tag] = (counts[pop.tag] ?: 0) + 1
                pop.dismiss()
                return
            }
            pop.setVisible(false)
        }
    }
}
