/*
 * Hosts the quiz-creation camera screen in a single fragment and returns the chosen photos to the
 * caller. onCreate sets edge-to-edge bar styles and adds a toast string to the launch intent. It
 * then builds the fragment container in code and adds the fragment once, passing the intent extras
 * as its arguments. The nested fragment changes the shared camera flow in small ways: it keeps the
 * timing option on, turns orientation detection off, and uses its own scene names. On a submit
 * event it sets RESULT_OK with a "photo_list" array and finishes the activity.
 */
package com.ss.android.business.takephoto.multi.uilayer.shell

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import app.dispatch.UiEvent
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.ss.android.business.takephoto.engine.TakePhotoCameraBizScene
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.setSystemBarStylesWithDefaults
import com.ss.android.common.utility.extension.getResString
import com.ss.android.infrastructure.settings.PhotoDetectAlgorithmConfig
import com.ss.commonbusiness.context.BaseActivity
import app.preview.PreviewEvent as MultiTakePhotoEvent

class QuizCreateTakePhotoActivity : BaseActivity() {
    init {
        // Page info is set in init, so it is already in place when onCreate runs.
        setCurrentPageInfo(PageInfo.create("quiz_create_take_photo_page"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSystemBarStylesWithDefaults(SystemBarStyle.auto(0), SystemBarStyle.auto(0))
        // This has to run before the fragment is built, because the fragment's arguments are
        // copied from intent.extras.
        intent.putExtra(
            "photo_picker_max_count_toast",
            getResString(R.string.photo_select_limit_reached)
        )
        setContentView(FragmentContainerView(this).apply {
            // The id must match the one the transaction below adds the fragment to.
            id = R.id.quiz_create_take_photo_fragment_container
        })
        // The fragment is added only when none with this tag exists. After the activity is
        // recreated, the fragment manager already holds it, so no duplicate is added.
        supportFragmentManager.takeIf { it.findFragmentByTag(MAIN_FRAGMENT) == null }?.apply {
            val fragment: MultiTakePhotoFragment =
                QuizCreateTakePhotoFragment().also { fragment ->
                    fragment.arguments = intent.extras
                }

            beginTransaction().also { transaction ->
                transaction.add(
                    R.id.quiz_create_take_photo_fragment_container,
                    fragment,
                    MAIN_FRAGMENT
                )
            }.commit()
        }
    }

    class QuizCreateTakePhotoFragment : MultiTakePhotoFragment() {
        override var useTakePhotoDurationOpt: Boolean = true

        override fun onDestroyView() {
            super.onDestroyView()
        }

        override fun customPhotoDetectAlgorithmConfigForPhotoTaken(config: PhotoDetectAlgorithmConfig): PhotoDetectAlgorithmConfig {
            // Only enableOrientation is changed; all other fields are copied from the given
            // config.
            return config.copy(enableOrientation = false)
        }

        override fun handleCustomEvent(event: UiEvent): Boolean {
            // Returning true marks the submit event as handled. Every other event goes to the base
            // fragment.
            if (event is MultiTakePhotoEvent.SubmitPhotoListEvent) {
                activity?.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("photo_list", event.photoList.toTypedArray())
                )
                activity?.finish()
                return true
            }
            return super.handleCustomEvent(event)
        }

        override fun getCameraBizScene(): TakePhotoCameraBizScene =
            TakePhotoCameraBizScene.QUIZ_CREATE_TAKE_PHOTO

        override fun getCameraPerformanceScene(): String = "quiz_create"
    }

    override fun applyNavigationBarStyle() {}
    /**
     * This returns null because the content view is built in code in onCreate.
     */
    override fun getLayoutResId(): Int? = null

    companion object {
        private const val MAIN_FRAGMENT = "main_fragment"
    }
}
