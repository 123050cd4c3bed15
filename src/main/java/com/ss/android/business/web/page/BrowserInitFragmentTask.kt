/*
 * Creates and attaches the activity's page fragment only when the container is empty, then wires
 * up the JS bridge and back stack tracking. It flushes pending transactions and fills a Bundle
 * from the intent and the page URL. The activity may then amend the Bundle, and the fragment the
 * activity creates is attached either as a bottom sheet dialog or into the container on the back
 * stack. pageFragmentId is bumped for each new fragment and serves as both its tag and its back
 * stack name.
 */
package com.ss.android.business.web.page

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.renvenia.android.h.intelligence.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ss.android.business.web.bridge.CommonJsbEvent
import logging.Logger

internal class BrowserInitFragmentTask(private val activity: BrowserActivity) : Runnable {
    override fun run() {
        // Fragment work is skipped when the activity is finishing or its FragmentManager is
        // destroyed; the bridge binding and the listener below run in either case.
        if (!activity.isFinishing && !activity.supportFragmentManager.isDestroyed) {
            // Flushes queued transactions first, so findFragmentById also sees a fragment that was
            // added but not yet executed.
            activity.executePendingFragments()
            val oldFragment: Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)
            Logger.i(
                "web-BrowserActivity",
                "initFragment，fragment:$oldFragment}"
            )
            // A fragment already in the container is kept, and no new one is created.
            if (oldFragment == null) {
                val args = Bundle()
                val url = activity.getPageUrl()
                val uri = Uri.parse(url)
                val fromPage: String? = uri?.getQueryParameter("from_page")
                // An intent extra named from_page wins over the URL's query parameter, even when
                // the extra holds null. For example, no extra and a query with from_page=home
                // gives home.
                args.putString(
                    "from_page", if (activity.intent.hasExtra(
                            "from_page"
                        )
                    ) activity.intent.getStringExtra("from_page") else fromPage
                )
                args.putString("url", url)
                args.putBoolean(
                    "intent_key_override_url",
                    activity.intent.getBooleanExtra("intent_key_override_url", false)
                )

                args.putBoolean(
                    "hideLoadingInPageFinish",
                    activity.intent.getBooleanExtra("hideLoadingInPageFinish", false)
                )

                // handleBundle runs before createFragment, so the activity can adjust args before
                // they reach the fragment.
                activity.handleBundle(args)
                val fragment = activity.createFragment()
                val arg = fragment.arguments
                // Args are merged into any arguments the fragment set for itself; on a shared key,
                // the value from args replaces the fragment's own.
                if (arg == null) {
                    fragment.arguments = args
                } else {
                    arg.putAll(args)
                }
                // Incremented before use, so each new fragment gets the next number as its tag and
                // back stack name.
                activity.pageFragmentId++
                if (fragment is BottomSheetDialogFragment) {
                    fragment.show(
                        activity.supportFragmentManager,
                        activity.pageFragmentId.toString()
                    )
                } else {
                    activity
                        .supportFragmentManager
                        .beginTransaction()
                        .add(
                            R.id.container,
                            fragment,
                            activity.pageFragmentId.toString()
                        )
                        .addToBackStack(activity.pageFragmentId.toString())
                        .commit()
                }
            }
        }
        // Each run binds the bridge under the activity's hashCode, the key ActivityJsbNotifier
        // unbinds with. Each run also adds a new BackStackChangeListener, so running the task
        // twice registers two listeners.
        CommonJsbEvent.bindBridgeHandler(
            activity,
            activity.hashCode().toString()
        )
        activity.supportFragmentManager.addOnBackStackChangedListener(
            BackStackChangeListener(activity)
        )
    }
}
