/*
 * Hosts the debug panel. On first creation it adds DebugFragment to R.id.container under the tag
 * "debug", and addFragment stacks further screens over it with back-stack entries, so Back returns
 * to the previous screen. The toolbar title gets its color here, and the toolbar's left icon
 * finishes the activity.
 */
package com.ss.android.business.debug

import com.renvenia.android.h.intelligence.R
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.welsato.common.track.PageInfo
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.ss.commonbusiness.context.BaseActivity

class DebugActivity() : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<CommonToolBar>(R.id.toolbar).findViewById<TextView>(R.id.tv_title)
            .setTextColor(ContextCompat.getColor(this, R.color.gray_01_000000))
        findViewById<CommonToolBar>(R.id.toolbar).setLeftIconClick {
            finish()
        }

        // This is skipped after recreation because the fragment manager restores the existing
        // DebugFragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val debugFragment = DebugFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.container, debugFragment, "debug")
            transaction.commit()
        }
    }

    fun addFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        val mContainerId = R.id.container
        // The new fragment is added over the current one rather than replacing it, so the fragment
        // below stays attached.
        transaction.add(mContainerId, fragment)
        // puts the transaction on the back stack under the name "log"
        transaction.addToBackStack("log")
        transaction.commit()
    }

    override fun getCurrentPageInfo(): PageInfo? {
        // The page info is set to debug_panel on each call, before the base getter reads it, so
        // that getter has this page to return.
        setCurrentPageInfo(PageInfo.create("debug_panel"))
        return super.getCurrentPageInfo()
    }

    override fun getLayoutResId(): Int? {
        return R.layout.flutter_debug_activity
    }
}
