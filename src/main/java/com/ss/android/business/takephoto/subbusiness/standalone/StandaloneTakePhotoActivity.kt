/*
 * Hosts the standalone take-photo screen. In onCreate it inflates the view binding and makes both
 * system bars transparent. It wires the toolbar back icon to finish the activity, widens that
 * icon's touch area, and adds a StandaloneTakePhotoFragment only on a fresh start. Every touch
 * event first passes through a list of listeners that others register through
 * getDispatchTouchEventListeners.
 */
package com.ss.android.business.takephoto.subbusiness.standalone

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import com.bytedance.android.ehi.ui.view.layout.TouchEventListenersProvider
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.setSystemBarStylesWithDefaults
import com.ss.android.common.utility.ui.TouchAreaExpander
import com.ss.commonbusiness.context.BaseActivity
import com.welsato.common.track.PageInfo
import databinding.ActivityStandaloneTakePhotoBinding

class StandaloneTakePhotoActivity : BaseActivity(), TouchEventListenersProvider {
    override fun getCurrentPageInfo(): PageInfo? = PageInfo.create("take_photo")

    /**
     * Null because the content view comes from the view binding set in onCreate.
     */
    override fun getLayoutResId(): Int? = null

    override fun getDispatchTouchEventListeners(): List<(MotionEvent) -> Unit> {
        // Returns the backing mutable list itself, so callers can add or remove listeners that
        // dispatchTouchEvent will then call.
        return dispatchTouchEventListeners
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Listeners run before normal dispatch, so they see every event, even ones a child view
        // later consumes.
        dispatchTouchEventListeners.forEach { it.invoke(event) }
        return super.dispatchTouchEvent(event)
    }

    private val dispatchTouchEventListeners: MutableList<(MotionEvent) -> Unit> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityStandaloneTakePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.setSystemBarStylesWithDefaults(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
        binding.cameraToolbar.setLeftIcon(null) {
            finish()
        }
        // Widening is skipped when the toolbar has no left content.
        binding.cameraToolbar.leftContent?.let {
            // Reuse the shared expander, or create it on first use
            val expander = TouchAreaExpander.instance
            // TouchAreaExpander.instance is shared, so an existing one is retargeted to this
            // toolbar instead of creating a second one.
            if (expander == null) {
                TouchAreaExpander.instance = TouchAreaExpander(it, binding.cameraToolbar)
            } else {
                expander.child = it
                expander.ancestor = binding.cameraToolbar
            }
            // Either branch above has set the instance, which is why the non-null assertion holds.
            TouchAreaExpander.instance!!.expandTouchArea(16f)
        }

        // After recreation the fragment manager restores the existing fragment, so adding another
        // one here would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                val pageFragment = StandaloneTakePhotoFragment()
                // Passing the intent extras lets the fragment read extra_scene.
                pageFragment.arguments = intent.extras
                add(binding.fragmentContainer.id, pageFragment, null)
                commit()
            }
        }
    }
}
