/*
 * Shows a full-screen popup with a transparent background that lets the user join the group
 * groupId through shareDeviceId, and logs an exposure event when it is created. A tap on the
 * loading view posts requestJoinGroup, which plays a Lottie animation at once. It then asks
 * GroupJoinViewModel to join and either updates the invite-count text or reverts to the loading
 * view with a toast chosen by the server error code. dismiss tears down the share popup and every
 * animator.
 */
package com.ss.android.business.group

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import app.base.common.group.join.GroupJoinViewModel
import app.base.common.group.join.SharePopup
import com.ss.android.common.utility.extension.hide
import app.base.common.setFilterDuplicatedClickListener
import com.ss.android.common.utility.extension.show
import app.base.common.ui.widget.toast.Toaster
import app.event.bus.model.dialog.DismissEvent
import app.track.event.core.EventLogHelper
import app.track.event.core.LogContext
import com.airbnb.lottie.LottieAnimationView
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS.GetHelpTeamInfoByTeamIDResp
import com.ss.android.ui_standard.dialog.BaseDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class GroupJoiningDialog protected constructor() : BaseDialog(null) {


  private var rootView: View? = null
  private var loadingView: View? = null
  private var inviteTimesText: TextView? = null
  private var animationView: LottieAnimationView? = null
  private var fadeAnimator: Animator? = null
  private var primaryAnimatorSet: AnimatorSet? = null
  private var secondaryAnimatorSet: AnimatorSet? = null
  /**
   * Resolved on first use from the activity's ViewModel store, so activity must be assigned before
   * that; reading the lateinit field earlier throws.
   */
  private val viewModel by lazy {
    ViewModelProviders.of(activity).get(GroupJoinViewModel::class.java)
  }
  private lateinit var activity: FragmentActivity
  private lateinit var logContext: LogContext
  private var shareDeviceId: Long = 0L
  private var groupId: Long = 0L
  private var helpTeamInfo: GetHelpTeamInfoByTeamIDResp? = null
  private var sharePopup: SharePopup? = null


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Lays the window out full screen with a 40% dim and no background. FLAG_NOT_TOUCH_MODAL lets
    // touches outside the window reach what lies behind, while taps outside never cancel the
    // dialog.
    window?.apply {
      setDimAmount(0.4f)
      setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      addFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
      );
      decorView.apply {
        systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      }
      setCanceledOnTouchOutside(false)
    }
    // Fills the invite text with the helped and allowed counts, using 0 for each when helpTeamInfo
    // is null.
    inviteTimesText?.let {
      it.text = activity.getString(R.string.photosearch_group_join_invite_times)
        .format(
          helpTeamInfo?.helpedCount ?: 0L, helpTeamInfo?.canHelpCount ?: 0L
        )
    }
    // Both ids are sent as decimal strings, so ids that were never set log as "0".
    EventLogger.trackEvent(logContext, EventLogHelper.create("group_join_popup").apply {
      addParams(LogParams().apply {
        put("share_device_id", shareDeviceId.toString())
        put("group_id", groupId.toString())
      })
    })
  }

  /**
   * Waits one second in the activity's lifecycle scope before dismissing, so the coroutine is
   * dropped if the activity is destroyed first.
   */
  private fun joinSuccess() {
    activity.lifecycleScope.launch {
      delay(1000)
      dismiss()
    }
  }


  private fun initView() {
    rootView = window?.decorView
    loadingView = findViewById(R.id.loadingView)
    animationView = findViewById(R.id.animationView)
    inviteTimesText = findViewById(R.id.inviteTimesText)

    // Clicks within 1000 ms of the last are ignored. The join request is posted to the root view's
    // queue so it runs after this click handler returns.
    loadingView?.setFilterDuplicatedClickListener(1000) {
      primaryAnimatorSet?.cancel()
      rootView?.post(Runnable {
        requestJoinGroup(activity)
      })
    }
  }

  fun requestJoinGroup(activity: FragmentActivity) {
    // Nothing happens when helpTeamInfo or its teamInfo is null. The log and the animation come
    // before the network call, so a failed join must undo them through showPlaceholder.
    helpTeamInfo?.also { helpInfo ->
      activity.lifecycleScope.launch {
        if (helpInfo.teamInfo == null) {
          return@launch
        }
        logJoinNow(logContext, shareDeviceId, groupId)
        showSuccessAnimation()
        val resp = viewModel.joinGroup(groupId, shareDeviceId)
        // A null response is treated as a network failure.
        if (resp == null) {
          showPlaceholder()
          Toaster.make(activity).show(activity.getString(R.string.ui_standard_network_exception))
        } else {
          // With no baseResp or error the view reverts without a toast. Code 0 is success, codes
          // 100001 to 100005 map to their own messages, and any other code shows the network-error
          // text.
          resp.baseResp?.error?.let { error ->
            when (error.code) {
              0 -> {
                resp.teamInfo?.users?.forEach { _ ->
                  val helpedCount: Long = helpTeamInfo?.helpedCount ?: 0
                  val canHelpCount: Long = helpTeamInfo?.canHelpCount ?: 0
                  // Example: helped 2 of 5 gives 3, helped 5 of 5 gives 1, and 0 of 0 gives 0.
                  // helpTeamInfo is not changed here, so every user in the list yields the same
                  // value.
                  val nextHelpCount: Long = when {
                    helpedCount < canHelpCount -> {
                      helpedCount + 1
                    }
                    canHelpCount == 0L -> {
                      0
                    }
                    else -> {
                      1
                    }
                  }
                  inviteTimesText?.let {
                    it.text =
                      activity.getString(R.string.photosearch_group_join_invite_times)
                        .format(
                          nextHelpCount.toInt(),
                          canHelpCount.toInt()
                        )
                  }
                  showJoinedState()
                }
              }
              100001 -> {
                showToast(activity.getString(R.string.photosearch_group_times_full))
              }
              100002 -> {
                showToast(activity.getString(R.string.photosearch_group_is_full))
              }
              100003 -> {
                showToast(activity.getString(R.string.photosearch_group_is_not_exist))
              }
              100004 -> {
                showToast("")//不提示
              }
              100005 -> {
                showToast(activity.getString(R.string.photosearch_group_is_already_joined))
              }
              else -> {
                showToast(activity.getString(R.string.ui_standard_network_exception))
              }
            }
          } ?: showPlaceholder()
        }
      }
    }
  }


  fun showJoinedState() {
    showPlaceholder()
    throw NullPointerException()
  }


  private fun showSuccessAnimation() {
    loadingView?.hide()
    animationView?.show()
    animationView?.playAnimation()
  }

  /**
   * After showing, posts a DismissEvent tagged for the share dialog on the default EventBus.
   */
  override fun show() {
    super.show()
    EventBus.getDefault().post(DismissEvent("DISMISS_TYPE_SHARE_DIALOG"))

  }

  /**
   * Each teardown call does nothing for a popup or animator that was never created.
   */
  override fun dismiss() {
    super.dismiss()
    sharePopup?.dismiss()
    secondaryAnimatorSet?.cancel()
    primaryAnimatorSet?.cancel()
    fadeAnimator?.cancel()
  }

  /**
   * Returns to the idle state: the loading view is visible and the Lottie view is hidden with its
   * animation stopped.
   */
  private fun showPlaceholder() {
    loadingView?.show()
    animationView?.hide()
    animationView?.cancelAnimation()
  }

  private fun showToast(s: String) {
    showPlaceholder()
    // An empty message only resets the views and shows no toast.
    if (s.isNotEmpty()) {
      Toaster.make(activity).show(s)
    }
  }

  private fun logJoinNow(
    logContext: LogContext,
    shareDeviceId: Long,
    groupId: Long
  ) {
    // Logged before the join request, so it counts attempts whatever the outcome.
    EventLogger.trackEvent(logContext, EventLogHelper.create("group_join_now").apply {
      addParams(LogParams().apply {
        put("share_device_id", shareDeviceId.toString())
        put("group_id", groupId.toString())
      })
    })
  }
}
