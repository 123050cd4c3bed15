/*
 * Builds the profile-menu "log out" item, which is hidden when nobody is logged in. On click it
 * logs a tracking event, shows the activity's loading dialog, starts a coroutine that later hides
 * that dialog, and starts the account logout in the profile service's scope. The logout callback
 * posts its outcome to logoutResult, and the observer registered in bind handles it. On success
 * that observer logs a success event and opens a route. On failure it shows a toast.
 */
package com.ss.android.business.profile.item

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.EventLogger
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.common.ehiaccount.business.AccountManager
import com.ss.commonbusiness.context.BaseActivity
import g.b.b.b.a.serviceScope
import h.d0.onSingleClick
import j.a0.a.e0.c0.b.ToastService
import j.a0.a.e0.w0.ItemView
import j.a0.a.g.y.ProfileService
import j.a0.a.g.y.o.b.ProfileItem
import j.a0.a.g.y.o.b.ProfileProvider
import j.a0.a.g.y.reportItemClick
import j.a0.a.h.h.g.ResourceUtils
import logging.AppLogger
import j.a0.a.w.a.AccountCallback
import j.a0.a.w.r.ProfileDataService
import j.a0.d.b.b.LoginState
import j.a0.d.b.b.UserInfoState
import j.c.h0.Router
import j.n.a.b.TrackEvent
import j.q.c.a.safeLaunch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ProfileLogoutItem(val onClickListener: Runnable?) : ProfileItem(
    R.string.flutter_log_out,
    R.drawable.flutter_profile_item_ic_logout,
    false,
    null,
    true,
    false,
    true,
    ResourceUtils.getColor(R.color.ui_standard_color_primary_text),
    false,
    8
) {
    /**
     * Holds true on success and false on failure. postValue lets the callback deliver from any
     * thread. Observers are still called on the main thread.
     */
    val logoutResult = MutableLiveData<Boolean>()
    /**
     * The current loading-dialog watcher. Each click cancels it before starting a new one, so at
     * most one watcher can hide the dialog.
     */
    var logoutJob: Job? = null

    override fun bind(profileProvider: ProfileProvider, itemView: ItemView) {

        // Returning early means no click handler or result observer is attached for a logged-out
        // user.
        if (!LoginState.isLogin()) {
            itemView.setVisibility(View.GONE)
            return
        }

        itemView.onSingleClick {
            if (!isSilent) {
                VibratorUtils.vibrate()
            }
            // Uses the provider's own track handler when there is one, and otherwise the global
            // logger. The success event below follows the same rule.
            val clickTrackHandler = profileProvider.getTrackInfo().trackHandler
            val clickEvent = TrackEvent.create("log_out_click")
            if (clickTrackHandler != null) {
                EventLogger.logTo(clickTrackHandler, clickEvent)
            } else {
                EventLogger.log(clickEvent)
            }
            logoutJob?.cancel()
            logoutJob = checkWhenStopLoading(profileProvider)
            (profileProvider.getContext() as? BaseActivity)?.showLoading(true)
            // If the service or its scope is null, logout never starts and no result is ever
            // posted.
            logout(profileProvider.getService(ProfileService::class.java)?.serviceScope())
            onClickListener?.run()
            profileProvider.getTrackInfo().reportItemClick("logout", isSilent)
        }
        logoutResult.observe(profileProvider.getLifecycleOwner(), Observer { logoutSucceed ->
            AppLogger.d("ProfileLogoutItem", "[logoutResult.observe] ${logoutSucceed}")
            // The value is a nullable Boolean, so both cases are tested explicitly and null does
            // nothing.
            if (logoutSucceed == true) {
                val successTrackHandler = profileProvider.getTrackInfo().trackHandler
                val successEvent = TrackEvent.create("log_out_success")
                if (successTrackHandler != null) {
                    EventLogger.logTo(successTrackHandler, successEvent)
                } else {
                    EventLogger.log(successEvent)
                }
                Router.buildRoute(profileProvider.getContext(), "pribelor://takePhoto").open()
            } else if (logoutSucceed == false) {
                (null as ToastService?)!!.show(
                    ToastService.defaultConfig(),
                    ResourceUtils.getString(R.string.log_out_failed)
                )
            }
        })
    }

    // Hides the loading dialog once the forced refresh has started and finished again,
    // or 10 seconds after it started.
    private fun checkWhenStopLoading(profileProvider: ProfileProvider): Job {
        return profileProvider.getLifecycleOwner().lifecycleScope.safeLaunch {
            // Captures the outer coroutine so the timer below runs as its child. Cancelling it
            // stops both the collect and any pending timer.
            val scope = this
            // Trace: (loading=false, ready=true) gives false and nothing happens. (true, true)
            // gives true, which sets started and arms the timer. A later (false, true) gives false
            // while started, which hides the dialog.
            var started = false
            combine(
                ProfileDataService.impl.isLoadingAfterForceRefresh(),
                UserInfoState.userInfoReady
            ) { loadingAfterForceRefresh, isUserInfoReady ->
                loadingAfterForceRefresh.isLoading() && isUserInfoReady
            }.collect { canStopLoading ->
                AppLogger.d("ProfileLogoutItem", "[checkLoading] ${canStopLoading}")
                if (canStopLoading && !started) {
                    AppLogger.d("ProfileLogoutItem", "[checkLoading] beginCheck")
                    started = true
                    scope.safeLaunch {
                        delay(10 * 1000L)
                        AppLogger.d("ProfileLogoutItem", "[checkLoading] canStopLoading for timeOut")
                        (profileProvider.getContext() as? BaseActivity)?.hideLoading()
                        // Cancelling here ends the collect, so a later emission cannot hide the
                        // dialog a second time.
                        scope.cancel()
                    }
                }
                // This only fires after a true value was seen, so an initial false does not hide
                // the dialog early.
                if (started && !canStopLoading) {
                    AppLogger.d("ProfileLogoutItem", "[checkLoading] canStopLoading")
                    (profileProvider.getContext() as? BaseActivity)?.hideLoading()
                    scope.cancel()
                }

            }
        }
    }

    /**
     * Does nothing when scope is null. The logout call runs inside a coroutine in the given scope.
     */
    private fun logout(scope: CoroutineScope?) {
        scope?.launch {
            AccountManager.logout(object : AccountCallback {
                override fun onFailure(errorMsg: String) {
                    logoutResult.postValue(false)
                }

                override fun onSuccess() {
                    logoutResult.postValue(true)
                }
            })
        }
    }

}
