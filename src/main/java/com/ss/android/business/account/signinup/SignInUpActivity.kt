/*
 * Hosts the sign-in/sign-up flow as a full-screen bottom-sheet fragment. SignInUpLauncher packs
 * the arguments into intent extras, and onCreate reads them back and shows the fragment, or reuses
 * it after recreation. Dismissing the sheet finishes the activity, and back presses go to the
 * fragment. A new intent carrying go_back_directly ends the activity with result 101. On destroy,
 * if the user is still not logged in and guide params were passed, a cancel click-result event is
 * logged.
 */
package com.ss.android.business.account.signinup

import logging.AppLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import ci.ActivityLifecycleHook
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sdk.account.region.TTPManager
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.TrackContextStack
import com.ss.android.business.account.signinup.signin.ChangeAccountHint
import com.ss.android.common.utility.context.ActivityResult
import com.ss.android.common.utility.context.SuspendActivityLauncher
import com.ss.android.common.utility.extension.withBottomSheetParam
import com.ss.android.common.utility.ui.KeyBoardUtils
import com.ss.android.service.account.AccountServiceProxy
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment
import com.ss.commonbusiness.context.LoginAwareActivity
import java.io.Serializable
import java.util.HashMap

/**
 * 登录注册Activity
 */
class SignInUpActivity : LoginAwareActivity() {

    companion object {
        /**
         * 便捷打开登录[Activity]的工具
         */
        @JvmField
        val launcher = SignInUpLauncher()
    }

    /**
     * 登录注册[Fragment]
     */
    private var signInUpFragment: SignInUpFragment? = null

    /**
     * 登录事件的来源
     */
    private var fromPage: FromPage? = null

    /**
     * 登录事件产生的场景
     */
    private var fromScene: String? = null

    /**
     * 切换账号提示
     */
    private var changeAccountHint: ChangeAccountHint? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHook.onCreate(this, savedInstanceState)
        ActivityAgent.onTrace("com.ss.android.business.account.signinup.SignInUpActivity", "onCreate", true)
        // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED.
        requestedOrientation = -1
        super.onCreate(savedInstanceState)

        // This is paired with endTTPContext in onDestroy.
        TTPManager.startTTPContext(false)

        // Safe casts leave each field null when an extra is missing or has another type. A missing
        // sign_in_up becomes 0.
        fromPage = intent.extras?.get("from_page") as? FromPage
        fromScene = intent.extras?.getString("from_scene")
        changeAccountHint = intent.getSerializableExtra("change_account_hint") as? ChangeAccountHint
        val signInUp = intent.extras?.getInt("sign_in_up", 0) ?: 0
        AppLogger.d("SignInUpActivity", "[onCreate][initParam] $fromScene, $changeAccountHint, $signInUp")

        // After recreation the fragment manager restores the sheet under this tag. Reusing it
        // avoids showing a second sheet, and only a new fragment gets arguments and is shown.
        val restored = supportFragmentManager.findFragmentByTag("sign_in_up_act") as? SignInUpFragment
        val fragment = restored ?: SignInUpFragment()
        if (restored == null) {
            fragment.arguments = bundleOf("from_page" to fromPage, "sign_in_up" to signInUp)
            fragment.withBottomSheetParam(
                BaseBottomSheetDialogFragment.Param(
                    style = BaseBottomSheetDialogFragment.Style.FULL_SCREEN,
                    skipCollapse = true
                )
            )
            fragment.show(supportFragmentManager, "sign_in_up_act")
        }
        signInUpFragment = fragment
        // The callback is attached to both new and restored fragments, so dismissing the sheet
        // always finishes the activity.
        signInUpFragment?.addOnDismissCallback {
            finish()
        }
        ActivityAgent.onTrace("com.ss.android.business.account.signinup.SignInUpActivity", "onCreate", false)
    }

    override fun onDestroy() {
        ActivityLifecycleHook.onDestroy(this)
        super.onDestroy()
        TTPManager.endTTPContext()

        // 未登录就退出时上报取消埋点
        if (!AccountServiceProxy.isLogin) {
            // The event is logged only when from_guide_params was passed, which buildIntent does
            // only for non-null signupGuideParams.
            val guideParams =
                intent.extras?.getSerializable("from_guide_params") as? HashMap<*, *>
            if (guideParams != null) {
                val bundle = hashMapOf<String, Any?>()
                bundle["sign_type"] = "channel"
                bundle["result"] = "cancel"
                val topPage = TrackContextStack.getCurrent()
                topPage?.let {
                    bundle["page"] = it.getCurrentPageInfo()?.getPageName()
                    bundle["from_page"] = it.getFromPageInfo()?.getPageName()
                }

                val guideParamsMap = guideParams as HashMap<String, Any?>
                // Guide params are merged last, so their keys overwrite the fixed ones. For
                // example, a guide param "result" = "x" would replace "cancel".
                bundle.putAll(guideParamsMap)
                CommonEventTracker.logClickResult(extra = bundle)
            }
        }
    }

    override fun onStop() {
        ActivityLifecycleHook.onStop(this)
        super.onStop()

        // The pre-draw dispatch is forced only when the optimizer has a context, and any throwable
        // from it is ignored.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (throwable: Throwable) {
            }
        }
    }

    override fun finish() {
        // The keyboard is hidden on every finish path, including the sheet dismissal and the
        // go-back-directly case.
        KeyBoardUtils.hideKeyboard(this)
        super.finish()
    }

    override fun onBackPressed() {
        // super is not called, so back never finishes the activity directly. The fragment decides,
        // and its dismissal finishes the activity through the callback above.
        signInUpFragment?.handleBackPress()
    }

    override fun getLayoutResId(): Int = R.layout.account_sign_in_up_container_activity

    override fun onNewIntent(intent: Intent) {
        // 返回code101，直接结束自己和登录页面
        if (intent.getBooleanExtra("go_back_directly", false)) {
            setResult(101)
            finish()
        } else {
            super.onNewIntent(intent)
        }
    }

    override fun onPause() {
        ActivityLifecycleHook.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHook.onResume(this)
        ActivityAgent.onTrace("com.ss.android.business.account.signinup.SignInUpActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.account.signinup.SignInUpActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityLifecycleHook.onStart(this)
        ActivityAgent.onTrace("com.ss.android.business.account.signinup.SignInUpActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.account.signinup.SignInUpActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.account.signinup.SignInUpActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * 登录注册Intent构造器
     */
    class SignInUpLauncher {

        /**
         * 打开登录Activity
         *
         * @param scene 登录事件产生的场景，为空时使用 "login"
         */
        fun buildIntent(
            context: Context,
            page: FromPage?,
            scene: String? = null,
            signInUp: Int? = 0,
            goBackDirectly: Boolean = false,
            signupGuideParams: HashMap<String, Serializable>? = null,
            directGoBackIntent: Intent? = null,
            // whether show switch account alert while entering login page
            changeAccountHint: ChangeAccountHint? = null
        ): Intent {
            val intent = Intent(context, SignInUpActivity::class.java)
            intent.putExtra("from_page", page)
            // A null scene is stored as "login". Callers that need no scene can pass null.
            intent.putExtra("from_scene", scene ?: "login")
            intent.putExtra("sign_in_up", signInUp)
            // 直接返回到启登录的的页面
            if (goBackDirectly) {
                // The back intent targets this same activity with go_back_directly set, which
                // onNewIntent turns into result 101.
                val backIntent = Intent(context, SignInUpActivity::class.java).apply {
                    putExtra("go_back_directly", true)
                }
                intent.putExtra("target_intent", backIntent)
            }
            signupGuideParams?.let {
                intent.putExtra("from_guide_params", it)
            }
            if (directGoBackIntent != null) {
                // This uses the same key as the back intent, so a given directGoBackIntent
                // replaces the one built for goBackDirectly.
                intent.putExtra("target_intent", directGoBackIntent)
            }
            if (changeAccountHint != null) {
                intent.putExtra("change_account_hint", changeAccountHint)
            }
            return intent
        }

        fun start(
            activity: Activity,
            fromPage: FromPage,
            scene: String?,
            signInUp: Int,
            signupGuideParams: HashMap<String, Serializable>?
        ) {

            // No goBack, direct-back or account-hint extras are set on this path.
            val intent = buildIntent(
                context = activity,
                page = fromPage,
                scene = scene,
                signInUp = signInUp,
                signupGuideParams = signupGuideParams
            )
            // The result arrives in the caller's onActivityResult under request code 100.
            activity.startActivityForResult(intent, 100)
        }

        suspend fun startForResult(
            extendedHandler: SuspendActivityLauncher,
            activity: FragmentActivity,
            requestCode: Int,
            page: FromPage,
            scene: String?,
            signInUp: Int?,
            goBackDirectly: Boolean,
            changeAccountHint: ChangeAccountHint?,
            directGoBackIntent: Intent?
        ): ActivityResult {
            val intent = buildIntent(
                context = activity,
                page = page,
                scene = scene,
                signInUp = signInUp,
                goBackDirectly = goBackDirectly,
                directGoBackIntent = directGoBackIntent,
                changeAccountHint = changeAccountHint
            )
            // The call suspends until the handler delivers the activity result for requestCode.
            return extendedHandler.startActivityForResultSuspend(intent, requestCode)
        }
    }
}
