package app.feature.business.solving.tutor.tab

import com.pribelor.business.solving.asktutor.tab.TutorTabFragment

/** Hands the tab's visibility on once it may reach the card. */
class PendingVisibleRunnable(private val fragment: TutorTabFragment) : Runnable {
    override fun run() {
        fragment.pageVisibleState(fragment.isPageVisible())
    }
}
