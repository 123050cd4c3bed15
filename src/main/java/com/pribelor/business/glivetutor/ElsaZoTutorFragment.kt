/*
 * Hosts a tutor screen by building a view binding by hand from the inflated layout and driving a
 * fixed list of UI modules that share it through the fragment's view lifecycle. On view creation
 * each required child is looked up, throwing if it is absent, with the teach section's views
 * wrapped in BottomBinding and nested inside LiveTutorBinding. The modules are then constructed
 * and rendered in list order. A view-scoped coroutine collects the activity-shared view model's
 * status flow and calls onDetach on every module for each emission. onDestroyView releases each
 * module's web view and empties the list, so a recreated view starts with no modules.
 */
package com.pribelor.business.glivetutor

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.glivetutor.bizui.module.ElsaZoTutorBackPressModule
import com.pribelor.business.glivetutor.bizui.module.ElsaZoTutorBaseModule
import com.pribelor.business.glivetutor.bizui.module.ElsaZoTutorGuideModule
import com.pribelor.business.glivetutor.bizui.module.ElsaZoTutorLoadingModule
import com.pribelor.business.glivetutor.bizui.module.ElsaZoTutorStartUpModule
import com.pribelor.business.glivetutor.bizui.module.ElsaZoTutorTeachModule
import com.pribelor.business.glivetutor.bizui.module.ElsaZoTutorTitleBarModule
import com.pribelor.business.glivetutor.bizui.module.ElsaZoTutorTransitionModule
import com.pribelor.business.glivetutor.bizui.module.ElsaZoTutorUseLimitModule
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorBottomView
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorGuideView
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorLoadingView
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorPlanView
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorTitleBarView
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorUseLimitView
import com.pribelor.business.glivetutor.bizui.viewmodel.ElsaZoTutorViewModel
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.commonbusiness.context.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.crop.CropLauncher
import logging.AppLogger
import app.viewbinding.BottomBinding
import app.viewbinding.LiveTutorBinding

class ElsaZoTutorFragment : BaseFragment() {

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same activity
     * and outlives this fragment's view.
     */
    private val viewModelDelegate by activityViewModels<ElsaZoTutorViewModel>()
    /**
     * Filled in onViewCreated and emptied in onDestroyView; insertion order is the order in which
     * renderContent, onDetach and releaseWebView reach the modules. Without the clear, a recreated
     * view would append a second set of modules.
     */
    private val modules = ArrayList<ElsaZoTutorBaseModule>()

    /**
     * Created as a property initializer, so it exists before any lifecycle callback runs; the
     * teach module receives only its launch function reference.
     */
    private val photoLauncher: CropLauncher = CropLauncher(this)

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LiveTutorBinding

    override fun fragmentLayoutId() = R.layout.ppl_fragment_g_live_tutor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bind the layout; every required view must be present
        val backgroundEdgeLottie = ViewBindings.findChildViewById<SafeLottieView>(view, R.id.backgroundEdgeLottie)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.backgroundEdgeLottie))
        val guideView = ViewBindings.findChildViewById<ElsaZoTutorGuideView>(view, R.id.guideContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.guideContainer))
        val loadingView = ViewBindings.findChildViewById<ElsaZoTutorLoadingView>(view, R.id.loadingView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loadingView))
        val planView = ViewBindings.findChildViewById<ElsaZoTutorPlanView>(view, R.id.planContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.planContainer))
        // This is the root of the included teach layout; the next five lookups search inside it
        // rather than the fragment root.
        val teachContainer = ViewBindings.findChildViewById<View>(view, R.id.teachContainerInclude)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.teachContainerInclude))
        val aiVoiceLottieView = ViewBindings.findChildViewById<SafeLottieView>(teachContainer, R.id.aiVoiceLottie)
            ?: throw NullPointerException("Missing required view with ID: " + teachContainer.resources.getResourceName(R.id.aiVoiceLottie))
        val backgroundView = ViewBindings.findChildViewById<View>(teachContainer, R.id.backgroundView)
            ?: throw NullPointerException("Missing required view with ID: " + teachContainer.resources.getResourceName(R.id.backgroundView))
        val blackBoardArea = ViewBindings.findChildViewById<FrameLayout>(teachContainer, R.id.blackBoardArea)
            ?: throw NullPointerException("Missing required view with ID: " + teachContainer.resources.getResourceName(R.id.blackBoardArea))
        val bottomView = ViewBindings.findChildViewById<ElsaZoTutorBottomView>(teachContainer, R.id.bottomView)
            ?: throw NullPointerException("Missing required view with ID: " + teachContainer.resources.getResourceName(R.id.bottomView))
        val recordBackgroundLottie = ViewBindings.findChildViewById<SafeLottieView>(teachContainer, R.id.recordBackgroundLottie)
            ?: throw NullPointerException("Missing required view with ID: " + teachContainer.resources.getResourceName(R.id.recordBackgroundLottie))
        // Throws ClassCastException if the included root is not a ConstraintLayout; the same
        // object is passed both as the binding root and as its own container field.
        val teachContainerRoot = teachContainer as ConstraintLayout
        val bottomBinding = BottomBinding(
            teachContainerRoot,
            aiVoiceLottieView,
            backgroundView,
            blackBoardArea,
            bottomView,
            recordBackgroundLottie,
            teachContainerRoot
        )
        val titleContainer = ViewBindings.findChildViewById<ElsaZoTutorTitleBarView>(view, R.id.titleContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleContainer))
        val transitionLottie = ViewBindings.findChildViewById<SafeLottieView>(view, R.id.transitionLottie)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.transitionLottie))
        val useLimitView = ViewBindings.findChildViewById<ElsaZoTutorUseLimitView>(view, R.id.useLimitView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.useLimitView))
        // The fragment's root view must be a ConstraintLayout, or this cast throws.
        binding = LiveTutorBinding(
            view as ConstraintLayout,
            backgroundEdgeLottie,
            guideView,
            loadingView,
            planView,
            bottomBinding,
            titleContainer,
            transitionLottie,
            useLimitView
        )
        // The modules are constructed in this order and later rendered in it. Only the back-press
        // and guide modules get the activity, and the start-up module gets no binding.
        modules.add(ElsaZoTutorLoadingModule(requireContext(), binding))
        modules.add(ElsaZoTutorBackPressModule(requireActivity(), childFragmentManager, binding))
        modules.add(ElsaZoTutorStartUpModule(requireContext(), childFragmentManager))
        modules.add(ElsaZoTutorTitleBarModule(requireContext(), childFragmentManager, binding))
        modules.add(ElsaZoTutorTeachModule(requireContext(), binding, photoLauncher::launch))
        modules.add(ElsaZoTutorTransitionModule(requireContext(), binding))
        modules.add(ElsaZoTutorGuideModule(requireActivity(), binding))
        modules.add(ElsaZoTutorUseLimitModule(requireContext(), binding))
        // Runs once per view creation, after all eight modules exist.
        modules.forEach {
            it.renderContent()
        }
        // Notify every module when the view model emits a page refresh event
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewModelDelegate.liveTutorStatusFlow.collect {
                AppLogger.log("tutor fragment received onPageRefreshEvent event")
                // Every emission, including repeated ones, calls onDetach on each module, and the
                // modules stay in the list afterward.
                modules.forEach { it.onDetach() }
            }
        }
    }

    override fun onDestroyView() {
        // Web views are released before the list is cleared and before the base class tears down
        // the view.
        modules.forEach { it.releaseWebView() }
        modules.clear()
        super.onDestroyView()
    }
}
