/*
 * Builds the privacy policy screen and handles its agree taps and link navigation. createView
 * supplies a PrivacyPolicyView built on the inflated binding, the reduce callback and a lazy child
 * fragment manager. handleCustomEvent deals with PrivacyAgreeEvent by vibrating and calling
 * onAgreeCallback. interceptAction takes NavAction.UrlAction and opens PrivacyContentActivity with
 * the url. Each of the two hooks returns true for what it handled and false otherwise.
 */
package com.ss.android.business.privacypolicy.uilayer

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.action.ButtonEvent
import app.ui.action.NavAction
import app.ui.action.PrivacyAgreeEvent
import com.ss.android.business.privacydialog.PrivacyContentActivity
import com.ss.android.business.privacypolicy.uilayer.view.PrivacyPolicyView
import com.ss.android.business.privacypolicy.uilayer.viewmodel.PrivacyPolicyViewModel
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment
import databinding.FlutterPrivacyPolicyLayoutBinding
import logging.Logger
import app.dispatch.UiEvent
import app.dispatch.ViewAction

class PrivacyPolicyFragment : BaseMVIFragment<ButtonEvent, PrivacyPolicyView, PrivacyPolicyViewModel>() {

    /**
     * Set by the host before the user agrees; when null, an Agree event still vibrates but
     * triggers nothing else.
     */
    var onAgreeCallback: (() -> Unit)? = null

    /**
     * Lazy, so the view model is created on first access rather than at construction.
     */
    override val viewModel: PrivacyPolicyViewModel by lazy { PrivacyPolicyViewModel() }

    /**
     * Returns true for every PrivacyAgreeEvent, including any subtype the when does not list, and
     * false for all other events.
     */
    override fun handleCustomEvent(uiEvent: UiEvent): Boolean {
        Logger.i(TAG, "#handleUIEvent: $uiEvent")
        if (uiEvent is PrivacyAgreeEvent) {
            when (uiEvent) {
                PrivacyAgreeEvent.Agree -> {
                    VibratorUtils.vibrateIfPermitted()
                    onAgreeCallback?.invoke()
                }
            }
            return true
        }
        return false
    }

    override fun interceptAction(uiAction: ViewAction): Boolean {
        Logger.i(TAG, "#handleUIAction: $uiAction")
        if (uiAction is NavAction) {
            when (uiAction) {
                is NavAction.UrlAction -> {
                    // Launched from the application context instead of an Activity, which is why
                    // FLAG_ACTIVITY_NEW_TASK must be set; Android rejects non-Activity starts
                    // without it.
                    BaseApplication.getAppContext().startActivity(
                        Intent(BaseApplication.getAppContext(), PrivacyContentActivity::class.java)
                            .putExtra("url", uiAction.url)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                    return true
                }
                else -> Unit
            }
        }
        // Non-navigation actions and NavAction subtypes other than UrlAction are reported as not
        // intercepted.
        return false
    }

    /**
     * The layout is inflated with attachToRoot false, and the child fragment manager is passed as
     * a lambda so it is read only when the view asks for it.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, reduce: (ViewAction) -> Unit):
        MVIView<ButtonEvent> = PrivacyPolicyView(
        FlutterPrivacyPolicyLayoutBinding.inflate(inflater, container, false),
        reduce,
        { childFragmentManager }
    )

    companion object {
        private const val TAG = "PrivacyPolicyFragment"
    }
}
