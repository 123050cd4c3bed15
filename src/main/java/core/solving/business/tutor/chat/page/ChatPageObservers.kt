package core.solving.business.tutor.chat.page

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pribelor.business.solving.chat.ads.AccelerateAdContainer
import com.pribelor.business.solving.chat.asktutor.AskTutorActivity
import com.pribelor.business.solving.chat.legacy.event.NoPermissionType
import com.pribelor.business.solving.chat.legacy.model.ChatMode
import com.pribelor.business.solving.chat.legacy.widget.ChatBottomContainerView
import com.pribelor.business.solving.chat.permission.ChatNoPermissionActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.web.utils.SoftHideKeyBoardUtil
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.welsato.h.question.proto.PB_QUESTION

/*
 * The tutor chat page's observers and listeners: each hands what its source reports to the page.
 */

/** The chat's message list: the page rebuilds its rows and bottom panels from it. */
class MessageListObserver(private val activity: AskTutorActivity) : Observer<List<ChatMode>> {
    override fun onChanged(value: List<ChatMode>) = activity.refreshDataNative(value)
}

/** A message asks to hide the bottom panel it opened: the panel takes it, or the container resets. */
class BottomChildObserver(private val activity: AskTutorActivity) : Observer<ChatMode> {
    override fun onChanged(value: ChatMode) = activity.removeAndUpdateBottomContainer(value)
}

/** The user may not see this chat: the no-permission page replaces this one. */
class PageStateObserver(private val activity: AskTutorActivity) : Observer<NoPermissionType> {
    override fun onChanged(value: NoPermissionType) {
        ChatNoPermissionActivity.start(activity, value)
        activity.finish()
    }
}

/** An answer arrived: from now on the solution can be shared (the toolbar's share icon). */
class TicketsObserver(private val activity: AskTutorActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.findViewById<CommonToolBar>(R.id.toolbar)?.rightIcon?.isEnabled = true
    }
}

/** The share link is being fetched: the page shows the loading indicator until it is done. */
class TeamInfoObserver(private val activity: AskTutorActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) GlobalLoadingHelper.showLoading(activity) else GlobalLoadingHelper.hideLoading()
    }
}

/** The user subscribed while the page was open: the speed-up ad panel shows the member's speed. */
class SubscribedObserver(private val activity: AskTutorActivity, private val wasSubscribed: Boolean) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value && !wasSubscribed) {
            AccelerateAdContainer.refreshAd(activity.findViewById<ChatBottomContainerView>(R.id.fl_bottom_container), true)
        }
    }
}

/** The bookmarked question loaded: the bookmark icon can be used. */
class BookmarkObserver(private val activity: AskTutorActivity) : Observer<PB_QUESTION.Question?> {
    override fun onChanged(value: PB_QUESTION.Question?) {
        activity.findViewById<CommonToolBar>(R.id.toolbar)?.rightSecondIcon?.isEnabled = value != null
    }
}

/** Whether the question is bookmarked: the bookmark icon shows it (selected) and can be used. */
class BookmarkStateObserver(private val activity: AskTutorActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.findViewById<CommonToolBar>(R.id.toolbar)?.rightSecondIcon?.apply {
            isSelected = value
            isEnabled = true
        }
    }
}

/** A touch on the message list closes the keyboard; the list still scrolls. */
class RecyclerTouchListener(private val activity: AskTutorActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) SoftHideKeyBoardUtil.hideKeyboard(activity.window.decorView)
        return false
    }
}

/** The open sheet changed size: the list's bottom padding follows, so the last message stays above it. */
class BottomSheetLayoutListener(private val activity: AskTutorActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() = updateListPadding(activity)
}

/** The sheet settled: hidden gives the list its base padding back, open keeps the last message above it. */
class BottomSheetStateListener(private val activity: AskTutorActivity) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> updateListPadding(activity)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}

private fun updateListPadding(activity: AskTutorActivity) {
    val sheet = activity.findViewById<FrameLayout>(R.id.fl_bottom_sheet_container)
    val sheetOffset = if (sheet.visibility == View.VISIBLE) {
        (activity.findViewById<ViewGroup>(R.id.chat_coordinator_container).height - sheet.top).coerceAtLeast(0)
    } else 0
    activity.findViewById<RecyclerView>(R.id.rv_chat).run {
        val bottom = AskTutorActivity.BOTTOM_SHEET_PADDING + sheetOffset
        if (paddingBottom != bottom) setPadding(paddingLeft, paddingTop, paddingRight, bottom)
    }
}
