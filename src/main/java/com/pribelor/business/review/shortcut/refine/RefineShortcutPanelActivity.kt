package com.pribelor.business.review.shortcut.refine

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.setSystemBarStylesWithDefaults
import com.ss.commonbusiness.context.BaseActivity

class RefineShortcutPanelActivity : BaseActivity() {
    override fun getLayoutResId(): Int? {
        return null
    }

    override fun applyNavigationBarStyle() {
    }

    /**
     * A fresh id is generated for each activity instance, so the container never needs a layout
     * resource.
     */
    val containerId = View.generateViewId()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setSystemBarStylesWithDefaults(
            SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        )

        val container = FragmentContainerView(this).also {
            it.id = containerId
        }
        // getLayoutResId returns null, so the bare fragment container is the whole content view.
        setContentView(container)
        val fragment = RefineShortcutPanelFragment()
        // The extras are forwarded as-is, so the fragment reads the cache key under
        // REFINE_INPUT_KEY_KEY.
        fragment.arguments = intent.extras
        supportFragmentManager.commit {
            add(containerId, fragment)
        }
        overridePendingTransition(0, 0) // disable the enter animation
    }



    override fun finish() {
        super.finish()
        // Applied after super.finish() so the exit transition is also suppressed.
        overridePendingTransition(0, 0)
    }


}
