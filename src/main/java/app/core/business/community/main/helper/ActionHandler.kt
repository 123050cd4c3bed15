package app.core.business.community.main.helper

import android.view.View

/** Runs [block] once the user behind [view]'s page has logged in. */
interface ActionHandler {
    fun requireLogin(view: View, block: () -> Unit)
}
