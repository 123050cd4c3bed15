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
     * resource. It is kept across recreation, so the restored panel finds its container.
     */
    var containerId = View.generateViewId()
        private set
    override fun onCreate(savedInstanceState: Bundle?) {
        containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, containerId) ?: containerId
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
        // On recreation the fragment manager restores the panel itself.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(containerId, fragment)
            }
        }
        overridePendingTransition(0, 0) // disable the enter animation
    }



    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish() so the exit transition is also suppressed.
        overridePendingTransition(0, 0)
    }

    private companion object {
        const val KEY_CONTAINER_ID = "panel_container_id"
    }
}
