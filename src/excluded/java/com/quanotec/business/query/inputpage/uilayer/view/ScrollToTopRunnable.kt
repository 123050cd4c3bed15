package com.quanotec.business.query.inputpage.uilayer.view

class ScrollToTopRunnable(
    private val owner : QueryInputPageView
) : Runnable {
    /**
     * Reads owner.binding when it runs, not when it is built, so it uses the current recycler
     * view.
     */
    override fun run() {
        owner.binding.recyclerView.scrollToPosition(0)
    }
}
