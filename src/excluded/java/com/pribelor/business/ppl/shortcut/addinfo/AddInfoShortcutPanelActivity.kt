/*
 * Shows AddInfoShortcutPanelFragment as a panel. The activity builds its own FragmentContainerView
 * instead of inflating a layout, passes its intent extras to the fragment as arguments, and turns
 * off the open and close animations.
 */
package com.pribelor.business.ppl.shortcut.addinfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.pribelor.business.ppl.shortcut.addinfo.uilayer.AddInfoShortcutPanelFragment
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.setEdgeToEdge
import com.ss.commonbusiness.context.BaseActivity

class AddInfoShortcutPanelActivity : BaseActivity() {

    private var containerId = View.generateViewId()

    override fun applyNavigationBarStyle() {}

    override fun getLayoutResId(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved id must be restored before super.onCreate, because that call re-creates saved
        // fragments, and they are put back into the container with the id they were saved under. A
        // newly generated id would not match it.
        containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, containerId) ?: containerId
        super.onCreate(savedInstanceState)
        window?.setEdgeToEdge(SystemBarStyle.auto(0, 0), SystemBarStyle.auto(0, 0))
        val container = FragmentContainerView(this).apply {
            id = containerId
        }
        setContentView(container)
        val config = AddInfoShortcutPanelFragment().apply {
            arguments = intent.extras
        }

        // After recreation, the fragment manager already holds the restored fragment, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(containerId, config)
            }
        }
        overridePendingTransition(0, 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    private companion object {
        const val KEY_CONTAINER_ID = "panel_container_id"
    }
}
