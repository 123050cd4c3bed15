package app.gauthai.business.ai.guide

import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.toast.ToastManager
import com.pribelor.business.gauth_ai.guide.GauthAIGuideFragment
import com.pribelor.business.gauth_ai.guide.LOAD_STATE
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getString

/** The page shown is the guide's step. */
class GuidePageChangeCallback(private val fragment: GauthAIGuideFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.viewModel.setGuideStep(position)
    }
}

/** The bottom button is enabled on the intro steps, and on the interests step once enough are picked. */
class CurrentStepObserver(private val fragment: GauthAIGuideFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.updateBottomButton(value != 2 || fragment.interestsViewModel.isSelectionComplete())
    }
}

/** On the interests step, each pick re-checks whether the button is enabled. */
class SelectedIdsObserver(private val fragment: GauthAIGuideFragment) : Observer<HashSet<Long>> {
    override fun onChanged(value: HashSet<Long>) {
        if (fragment.viewModel.currentGuideStep.value == 2) {
            fragment.updateBottomButton(fragment.interestsViewModel.isSelectionComplete())
        }
    }
}

/** Saved interests end the guide; a failed save says so and keeps it open. */
class SubmitStateObserver(private val fragment: GauthAIGuideFragment) : Observer<LOAD_STATE> {
    override fun onChanged(value: LOAD_STATE) {
        when (value) {
            LOAD_STATE.SUCCEED -> fragment.dismissGuide()
            LOAD_STATE.ERROR -> ToastManager.builder(fragment.activity)
                .showUnlessShowing(getString(R.string.Gauthai_topic__interests_pick_get_more_error_message))
            else -> {}
        }
    }
}
