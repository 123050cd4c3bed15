package com.ss.android.business.main

import androidx.fragment.app.Fragment
import logging.Logger

/**
 * Action that hides non‑persistent tab fragments.
 *
 * @property persistentTabFragmentTags Tags of tabs that should remain visible.
 * @property fragment The fragment to be hidden if it is not persistent.
 * @property activity The host activity performing the fragment transaction.
 */
internal class HideNoPersistentTabsAction(
    private val persistentTabFragmentTags: List<String>,
    private val fragment: Fragment,
    private val activity: MainActivity
) : Function0<Any> {

    /**
     * Matching is by fragment tag, so a fragment with a null tag is never in the list and is
     * always hidden.
     */
    override fun invoke(): Any = if (fragment.tag !in persistentTabFragmentTags) {
        Logger.d("MainActivity", "#hideNoPersistentTabs# hide fragment: ${fragment.tag}")
        activity.supportFragmentManager.beginTransaction().run {
            hide(fragment)
            // State loss is allowed so the hide still commits after the activity has saved its
            // state.
            commitAllowingStateLoss()
        }
    } else {
        Logger.d("MainActivity", "#hideNoPersistentTabs# skip persistent fragment: ${fragment.tag}")
        Unit
    }
}
