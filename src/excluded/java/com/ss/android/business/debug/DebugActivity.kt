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
        // The toolbar back icon closes the whole debug screen.
        findViewById<CommonToolBar>(R.id.toolbar).setLeftIconClick {
            finish()
        }

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the "debug" fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val debugFragment = DebugFragment()
            val transaction = d().a()
            transaction.a(R.id.container, debugFragment, "debug", 1)
            transaction.b()
        }
    }

    /**
     * Added fragments replace nothing and go on the back stack, so Back returns to the previous
     * debug panel.
     */
    fun addFragment(fragment: Fragment) {
        val transaction = d().a()
        val mContainerId = R.id.container
        transaction.a(mContainerId, fragment)
        // puts the transaction on the back stack under the name "log"
        if (!transaction.h_4) {
            throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
        }
        transaction.g = true
        transaction.i = "log"
        transaction.b()
    }

    override fun getPageInfo(): PageInfo {
        // Page info is set to "debug_panel" on every call before it is returned.
        setCurPageInfo(PageInfo.create("debug_panel"))
        return getCurPageInfo()
    }

    override fun layoutId(): Int? {
        return R.layout.flutter_debug_activity
    }
}
