/*
 * Runs a singleton debug tool for privacy-compliance SDKs, and initDebugTool must run before the
 * rest. Initialisation stores the config, probes which SDK classes exist, loads the stored tnc
 * string and registers lifecycle callbacks. Those callbacks keep activityStack with the newest
 * created activity at its head and flush queued actions into each new activity.
 * runWhenActivityAvailable either runs an action on that top activity at once or queues it, and
 * the float window is shown this way. onClick acts on the top activity, choosing what to open from
 * the detected SDKs.
 */
package com.bytedance.privacy.debug

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import com.bytedance.privacy.debug.ui.DebugToolActivity
import com.bytedance.privacy.debug.ui.FloatWindow
import com.bytedance.ttnet.utils.RetrofitUtils

import java.util.LinkedList

object ComplianceDebugTool {

    /**
     * Set only by detectSdkState; onClick reads all four to decide what to open.
     */
    internal var dispatchSdkAvailable = false
    internal var regionSdkAvailable = false
    internal var webviewInterceptSdkAvailable = false
    internal var sandboxSdkAvailable = false

    /**
     * Created lazily in loadAndUpdateConfig and null until initDebugTool runs, so the safe calls
     * on it yield null or false before then.
     */
    internal var sp: SharedPreferences? = null
    /**
     * Read as JSON by ForceUseBootInterceptor on every request; it may be empty or null.
     */
    internal var tncConfig: String? = null
    internal var debugConfig: ComplianceDebugConfig? = null

    @JvmField
    val floatWindow = FloatWindow()
    @JvmField
    val activityStack = LinkedList<Activity>()
    /**
     * push inserts at the head of the LinkedList and peek reads the head, so this is the most
     * recently created activity not yet destroyed, or null.
     */
    private val topActivity: Activity? get() = activityStack.peek()
    /**
     * Accessed only inside synchronized blocks on this same list.
     */
    private val pendingActions = mutableListOf<(Activity) -> Unit>()

    /**
     * Opens the overlay-permission screen only while drawing over other apps is not allowed;
     * runCatching swallows any exception.
     */
    private fun applySuspendedWindowPermission(context: Context) {
        runCatching {
            if (!Settings.canDrawOverlays(context)) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${context.packageName}")
                )
                // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Skips the launch when nothing on the device handles the intent.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }
        }
    }

    private fun detectSdkState() {
        dispatchSdkAvailable = Utils.isClassAvailable("com.bytedance.privacy.dispatch.DispatchManager")
        regionSdkAvailable = Utils.isClassAvailable("com.bytedance.privacy.region.RegionManager")
        webviewInterceptSdkAvailable =
            Utils.isClassAvailable("com.bytedance.privacy.webview.intercept.WebInterceptManager")
        sandboxSdkAvailable = Utils.isClassAvailable("com.bytedance.privacy.sandbox.SandboxManager")
    }

    /**
     * An empty tnc keeps the stored value, and a non-empty one replaces it. For example, init with
     * "{...}" stores it, and a later init with "" reloads it.
     */
    private fun loadAndUpdateConfig(context: Context, tnc: String = "") {
        if (sp == null) {
            sp = context.getSharedPreferences("COMPLIANCE_DEBUG_TOOL", Context.MODE_PRIVATE)
        }
        tncConfig = if (tnc.isEmpty()) sp?.getString("tnc_config", "") else tnc
        // Written back even when unchanged; apply persists asynchronously.
        sp?.edit()?.putString("tnc_config", tncConfig)?.apply()
    }

    private fun registerActivityLifecycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityStack.push(activity)
                // Queued actions are flushed only on creation, not when an existing activity
                // resumes.
                processPendingActions(activity)
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Removes from anywhere in the list, since activities need not be destroyed in
                // creation order.
                activityStack.remove(activity)
            }

        })
    }

    /**
     * 初始化隐私合规调试工具
     * @param tncConfig tnc配置
     */
    fun initDebugTool(
        application: Application,
        tncConfig: String = "",
        debugConfig: ComplianceDebugConfig? = null
    ) {
        this.debugConfig = debugConfig
        detectSdkState()
        loadAndUpdateConfig(application, tncConfig)
        registerActivityLifecycleCallbacks(application)

        // Must follow loadAndUpdateConfig, which creates sp. The flag is read only here, so a
        // changed value takes effect at the next init.
        if (sp?.getBoolean("FORCE_USE_BOOT_DOMAIN", false) == true) {
            RetrofitUtils.addInterceptor(ForceUseBootInterceptor())
        }
        // At application start no activity is usually tracked yet, so the action waits for the
        // first onActivityCreated.
        runWhenActivityAvailable {
            floatWindow.tryShow(it)
        }
    }

    /**
     * Returns early when no activity is tracked. With none of the four SDKs it only shows a toast,
     * but it still asks for overlay permission.
     */
    fun onClick() {
        val activity = topActivity ?: return

        if (!dispatchSdkAvailable && !regionSdkAvailable && !webviewInterceptSdkAvailable && !sandboxSdkAvailable) {
            Utils.showToast(activity, "integrate at least one compliance sdk")
        } else {
            floatWindow.initView(activity)
        }
        // Independent of the branch above: DebugToolActivity opens only when the dispatch SDK is
        // present.
        if (dispatchSdkAvailable) {
            activity.startActivity(Intent(activity, DebugToolActivity::class.java))
        }
        applySuspendedWindowPermission(activity)
    }

    /**
     * Invokes each queued action with the given activity while holding the list's lock.
     */
    fun processPendingActions(newActivity: Activity) {
        synchronized(pendingActions) {
            val iterator = pendingActions.iterator()
            while (iterator.hasNext()) {
                try {
                    iterator.next().invoke(newActivity)
                    // Removal happens only after invoke returns, so an action that throws is kept
                    // and retried with the next created activity.
                    iterator.remove()
                } catch (e: Exception) {
                    // a failed action stays pending for the next activity
                }
            }
        }
    }

    fun runWhenActivityAvailable(action: (Activity) -> Unit) {
        // let(action) yields Unit, which is non-null, so the elvis branch queues the action only
        // when topActivity is null; otherwise it runs at once on the caller's thread.
        topActivity?.let(action) ?: synchronized(pendingActions) { pendingActions.add(action) }
    }
}
