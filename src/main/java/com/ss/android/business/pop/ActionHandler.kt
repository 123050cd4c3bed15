package com.ss.android.business.pop

/**
 * Run when the sign dialog that LoginGuideAction opened is gone: clears the "loginGuide" home pop.
 */
internal class ActionHandler : Runnable {

    override fun run() {
        LoginGuideAction.hideLoginGuidePop()
    }
}
