/*
 * Builds the interest-picking screen: one tappable text tag per configured interest, each added to
 * a ConstraintLayout container and positioned by a Flow helper. The interests and the minimum pick
 * count come from a view model that can be shared with the parent fragment. Each tag gets its own
 * click listener, which is handed the tag view, the interest and this fragment. Load-state and
 * initial-id observers are attached only after all tags exist. In guide mode the load state is
 * marked succeeded directly, and this fragment never starts a fetch of its own.
 */
package com.pribelor.business.gauth_ai.guide

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.context.BaseFragment
import com.renvenia.android.h.intelligence.R
import com.bytedance.android.ehi.ui.view.DimenUtils
import app.business.assistant.core.guide.InitialIdsObserver
import app.business.assistant.core.guide.InterestTagClickListener
import app.business.assistant.core.guide.InterestsScrollListener
import app.business.assistant.core.guide.LoadStateObserver
import com.ss.android.common.utility.extension.color
import com.ss.android.common.utility.extension.drawable
import com.ss.android.common.utility.extension.getString as string

class GauthAIInterestsPickFragment : BaseFragment() {
    /**
     * Scoped to the parent fragment when there is one, so the parent and this fragment read and
     * write the same selection and states.
     */
    val viewModel: GauthAIInterestsPickViewModel by viewModels({ parentFragment ?: this })
    private var isGuide = false

    companion object {
        fun newInstance(isGuide: Boolean): GauthAIInterestsPickFragment {
            return GauthAIInterestsPickFragment().apply {
                arguments = Bundle().apply {
                    // Kept in the arguments bundle, which the fragment manager restores on
                    // recreation, so guide mode survives process or configuration changes.
                    putBoolean("key_is_guide", isGuide)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key or missing arguments leaves guide mode off.
            isGuide = it.getBoolean("key_is_guide", false)
        }
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.gauth_ai_interests_pick_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(color(R.color.ehi_ui_color_translate))

        requireView().findViewById<GTextView?>(R.id.tvInterestsPickSubTitle)?.apply {
            // The subtitle is formatted with pickMinCount, which is already clamped to the number
            // of configured interests.
            text = string(R.string.gauth_ai_interests_pick_error, viewModel.pickMinCount)
        }

        val interests = viewModel.getInterests()

        // one tag view per configured interest, added to the container and laid out by the flow helper
        interests.forEach { interest ->
            val context = context ?: return@forEach
            val tag = GTextView(context)
            // Flow tracks its children by id, so each tag needs a unique id before it is handed to
            // the helper.
            tag.id = View.generateViewId()
            tag.gravity = Gravity.CENTER
            tag.setTextStyle(TextStyle.t3_medium)
            tag.setTextColor(color(R.color.ehi_ui_color_grey7))
            tag.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tag.maxLines = 1
            tag.ellipsize = TextUtils.TruncateAt.END
            tag.setPadding(
                DimenUtils.dp2px(BaseApplication.instance, 20f).toInt(),
                DimenUtils.dp2px(BaseApplication.instance, 10f).toInt(),
                DimenUtils.dp2px(BaseApplication.instance, 20f).toInt(),
                DimenUtils.dp2px(BaseApplication.instance, 10f).toInt()
            )
            tag.text = interest.interestDesc
            tag.background = drawable(R.drawable.gauth_ai_interest_tag_bg, context)
            // The view must first be a child of the ConstraintLayout; the Flow helper only
            // references it and does not add it to the hierarchy.
            requireView().findViewById<ConstraintLayout?>(R.id.tagContainer)?.addView(tag, tag.layoutParams)
            requireView().findViewById<Flow>(R.id.interestsTagFlow).addView(tag)
            // The tag is a boxed Long, the same element type as the view model's id sets.
            tag.tag = interest.interestId
            tag.setOnClickListener(InterestTagClickListener(tag, context, interest, this))
        }

        requireView().findViewById<NestedScrollView?>(R.id.svInterestTags).apply {
            this?.setOnScrollChangeListener(InterestsScrollListener(this@GauthAIInterestsPickFragment))
        }

        // Bound to viewLifecycleOwner, so the observers detach in onDestroyView. LiveData sends
        // the current value on attach, which is why this runs after the tags are built.
        viewModel.loadStateLive.observe(viewLifecycleOwner, LoadStateObserver(this))
        viewModel.initialIdsLive.observe(viewLifecycleOwner, InitialIdsObserver(this))

        if (isGuide) {
            viewModel.setLoadSucceeded()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
