/*
 * Reads the subject list from user-settings storage, picks a starting selection and posts a layout
 * runnable on the container to build the list view. setupSubjectList must run first. It stores the
 * views and fills subjectItems, and it clears subjectListValid when the views or the data are
 * missing. setTouchTarget needs subjectScroller, which this code never assigns, and subjectItems
 * before it attaches a swipe listener. The runnable receives indices one higher than their
 * positions in subjectItems. The swipe listener likewise accepts only 1..size, so position 0 is
 * never a subject.
 */
package com.ss.android.business.takephoto.utils

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import animation.AnimationController
import bridge.BridgeHandler
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.reflect.TypeToken
import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectItem
import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectSetting
import com.ss.android.business.takephoto.subbusiness.TakePhotoFragment
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.settings.bizsetting.UserSettingsPreferences
import com.ss.android.ui_standard.animate.AnimatorListenerBase
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.widgets.AlphaImageView
import com.ss.commonbusiness.context.BaseFragment
import com.ss.commonbusiness.context.track.TrackEventsKt
import app.debug2.DebugServiceProxy
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.math.max
import photosearch.subjects.SubjectListAdapter
import photosearch.subjects.SubjectScrollController

@SuppressLint("ClickableViewAccessibility")
class SubjectListManager(
    baseFragment: TakePhotoFragment,
    showPopupAction: BridgeHandler<String, BaseFragment, Function0<Unit>, Function1<@ParameterName(name = "onShow") Boolean, Unit>, Unit>,
    hidePopupAction: Function1<@ParameterName(name = "subFunctionKey") String, Unit>,
    onSubjectChange: Function1<@ParameterName(name = "subjectItem") SubjectItem?, Unit>
) {
    companion object {
        /**
         * Held on the companion, so every manager shares this single value.
         */
        var pendingSubjectKey: String? = null

        /**
         * Tries three sources in order: the stored mathIndex if it is in range, then the first
         * item keyed "General", then the slot left of the middle. For example, 5 items with
         * neither of the first two gives 5/2-1 = 1, and 1 item gives max(-1, 0) = 0. An empty list
         * also returns 0, which is not a valid index.
         */
        fun getDefaultSubjectIndex(subjectList: List<SubjectItem>): Int {
            // A null parse result falls back to -1, which is never in range, so the loop decides.
            val mathIndex = GsonUtils.fromJsonOrNull(
                UserSettingsPreferences.subjectSettingKv,
                SubjectSetting::class.java
            )?.mathIndex ?: -1
            if (mathIndex in subjectList.indices) return mathIndex
            for ((index, item) in subjectList.withIndex()) {
                if (item.key == "General") return index
            }
            return max(subjectList.size / 2 - 1, 0)
        }

        /**
         * Returns the stored translateIndex only when the settings parse and translateEnable is 1,
         * otherwise -1. Because -1 lies outside every list's indices, setupSubjectList then
         * removes nothing.
         */
        fun getTranslateIndex(): Int {
            val translateIndex = GsonUtils.fromJsonOrNull(
                UserSettingsPreferences.subjectSettingKv,
                SubjectSetting::class.java
            )
            val value = if (translateIndex != null && translateIndex.translateEnable == 1) {
                translateIndex.translateIndex
            } else {
                -1
            }
            return value
        }
    }

    val fragment: BaseFragment
    /**
     * A constant false, so whether an item is removed depends only on the range check on
     * translateIndex.
     */
    val skipSubjectRemoval = false
    val enabled = true
    val showPopupAction: BridgeHandler<String, BaseFragment, Function0<Unit>, Function1<Boolean, Unit>, Unit>
    val hidePopupAction: Function1<String, Unit>
    val onSubjectChange: Function1<SubjectItem?, Unit>
    var hasLoadedSubjects: Boolean
    var selectedSubject: SubjectItem?
    var container: ViewGroup? = null
    var subjectRecyclerView: RecyclerView? = null
    var staticIconView: SimpleDraweeView? = null
    var lottieIconView: SafeLottieView? = null
    var alphaIconView: ImageView? = null
    var headerView: View? = null
    var touchTargetView: View? = null
    var subjectAdapter: SubjectListAdapter? = null
    /**
     * Set false during setup when a required view or context is null, when the stored list is null
     * or empty, or when no item enables the geometry guide.
     */
    var subjectListValid = true
    var subjectScroller: SubjectScrollController? = null
    var subjectItems: List<SubjectItem>? = null
    /**
     * Compared in setVisible so that only real changes of visibility have an effect.
     */
    private var visible = false
    /**
     * Reset to false on every setup, and setVisible reports only while it is true.
     */
    var shouldReportShow = false
    var animationController: AnimationController? = null
    /**
     * A single instance lets updateSubjectIcon remove and re-add the same object, so repeated
     * calls never stack listeners.
     */
    private val animationEndListener = AnimationEndListener()

    init {
        fragment = baseFragment
        hasLoadedSubjects = false
        selectedSubject = null
        subjectListValid = true
        this.showPopupAction = showPopupAction
        this.hidePopupAction = hidePopupAction
        this.onSubjectChange = onSubjectChange
    }

    fun setupSubjectList(
        context: Context?,
        container: ConstraintLayout?,
        subjectRecyclerView: RecyclerView?,
        staticIconView: SimpleDraweeView?,
        lottieIconView: SafeLottieView?,
        alphaIconView: AlphaImageView?,
        headerView: View?,
        initialSubjectKey: String?
    ) {
        // The views are stored before validation, so even a setup that bails out replaces the old
        // references, nulls included.
        this.container = container
        this.subjectRecyclerView = subjectRecyclerView
        this.staticIconView = staticIconView
        this.lottieIconView = lottieIconView
        this.alphaIconView = alphaIconView
        this.headerView = headerView
        shouldReportShow = false
        if (context == null || container == null || subjectRecyclerView == null) {
            subjectListValid = false
            return
        }
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson can build SubjectItem elements.
        val typeToken = object : TypeToken<MutableList<SubjectItem>>() {}.type
        val subjectList = GsonUtils.fromJsonType(
            UserSettingsPreferences.subjectItemListKv,
            typeToken
        ) as MutableList<SubjectItem>?
        val actualList = subjectList?.let { list ->
            if (ChannelUtils.isLocalTestOrUpdate(context)) {
                DebugServiceProxy.appendDebugFullPageSubjectIfNeeded(list)
            } else list
        }
        // Returning here leaves subjectItems as it was and posts no layout.
        if (actualList.isNullOrEmpty()) {
            subjectListValid = false
            return
        }
        // Unlike the empty case, setup goes on after marking the list invalid.
        if (actualList.firstOrNull { isGeometryGuideEnabled(it) } == null) {
            subjectListValid = false
        }
        if (actualList.any { it.itemEnumKey == 21 }) {
            downloadWholePageDocScanModelIfNeeded()
        }
        val translateIndex = getTranslateIndex()
        // An empty or unknown key yields null, so the default index is used; unknown keys give -1
        // from indexOfFirst, which is then dropped.
        val initialIndex = initialSubjectKey?.takeIf { it.isNotEmpty() }?.let { key ->
            actualList.indexOfFirst { it.key == key }.takeIf { it >= 0 }
        }
        // Only an explicitly matched key sets this flag, which becomes enforceInitialScroll.
        val hasInitialIndex = initialIndex != null
        // The selection is computed on the full list, before the translate item is removed.
        var selectedIndex = initialIndex ?: getDefaultSubjectIndex(actualList)
        // Removing an item shifts later items left, so only a selection after it moves back.
        // Translate at 1 and selected 3 gives 2. When they are equal, the index stays and now
        // points at the following item, or at the last item if none follows.
        if (!skipSubjectRemoval && translateIndex in actualList.indices) {
            actualList.removeAt(translateIndex)
            if (translateIndex < selectedIndex) {
                selectedIndex = max(0, selectedIndex - 1)
            }
            selectedIndex = minOf(selectedIndex, max(0, actualList.size - 1))
        }
        // Stored after the removal, so its size, which setTouchTarget hands to the swipe listener,
        // excludes the translate item.
        subjectItems = actualList
        // Posting defers the build to the container's message queue. Example: translate 1 and
        // selected 3 become selected 2 after removal, and the runnable gets translate 2 and
        // selected 3. A disabled translate at -1 arrives as 0.
        container.post(
            SubjectListLayoutRunnable(
                container = container,
                recyclerView = subjectRecyclerView,
                context = context,
                manager = this,
                items = actualList,
                translateIndex = translateIndex + 1,
                selectedIndex = selectedIndex + 1,
                enforceInitialScroll = hasInitialIndex
            )
        )
    }

    private fun downloadWholePageDocScanModelIfNeeded() {
        // Launched in the fragment's lifecycleScope, so the work is bound to the fragment's
        // lifecycle.
        fragment.lifecycleScope.safeLaunch { }
    }

    /**
     * Ignores a null type. Otherwise it hides the static icon and plays a Lottie asset chosen by
     * type: 19 maps to review, 10 to geometry, and 6, 7 and any other value to homework.
     */
    fun updateSubjectIcon(iconType: Int?) {
        if (iconType == null) return
        staticIconView?.visibility = View.GONE
        lottieIconView?.visibility = View.VISIBLE
        // The same listener is attached at most once to the view.
        lottieIconView?.removeAnimatorListener(animationEndListener)
        lottieIconView?.addAnimatorListener(animationEndListener)
        lottieIconView?.alpha = 0.8f
        lottieIconView?.setAnimation(
            when (iconType) {
                19 -> "subject_icon_lottie/review_lottie.json"
                7, 6 -> "subject_icon_lottie/homework_lottie.json"
                10 -> "subject_icon_lottie/geometry_lottie.json"
                else -> "subject_icon_lottie/homework_lottie.json"
            }
        )
        lottieIconView?.playAnimation()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setTouchTarget(targetView: View?) {
        // Compared by identity: passing the current view again keeps its existing listener.
        if (touchTargetView === targetView) return
        // The old view is detached first so it stops switching subjects after the swap.
        touchTargetView?.setOnTouchListener(null)
        touchTargetView = targetView
        // Without a scroller or items, the new view is still stored but gets no listener, and the
        // old one has already been cleared.
        val scroller = subjectScroller ?: return
        val totalSubjects = subjectItems?.size ?: return
        // A one-element array passed by reference, in which the listener records the x of each
        // press.
        val downX = floatArrayOf(0f)
        touchTargetView?.setOnTouchListener(
            SubjectSwipeListener(
                downX,
                this,
                totalSubjects,
                scroller
            )
        )
    }

    /**
     * Repeated calls with the same value return early, so the show event is logged at most once
     * per hidden-to-visible transition.
     */
    fun setVisible(visible: Boolean) {
        if (this.visible == visible) return
        this.visible = visible
        if (visible && shouldReportShow) {
            reportShowSubjectItemsIfNeeded()
        }
    }

    private fun reportShowSubjectItemsIfNeeded() {
        // Logs subject keys joined by commas, such as "Math,General". A null subjectItems puts
        // null.
        TrackEventsKt.logDevFeatureWithDefaults("show_subject_items") { params ->
            params.put("subject_list", subjectItems?.joinToString(",") { it.key })
        }
    }

    /**
     * The end callback is empty, so attaching this listener adds no behaviour when an animation
     * ends.
     */
    class AnimationEndListener : AnimatorListenerBase() {
        override fun onAnimationEnd(animation: Animator) {}
    }
}
