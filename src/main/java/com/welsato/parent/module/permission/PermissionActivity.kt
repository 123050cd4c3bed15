/*
 * Runs one runtime-permission request for a caller and reports the outcome through a callback held
 * in the companion object. start stores that callback and launches this activity with a parcelable
 * config. onCreate drops permissions that are already granted, then either reports success at once
 * or asks the system. onRequestPermissionsResult collects the denials and, when some of them can
 * no longer be prompted and the config supplies a rationale layout, shows a non-cancelable dialog
 * whose configured views share one click handler; otherwise it reports the denial.
 * onActivityResult rechecks the stored denials, and finish clears the callback after each report.
 */
package com.welsato.parent.module.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import module.permission.ui.dialog.support.PermissionClickListener
import module.permission.ui.dialog.support.PermissionDialog
import module.permission.ui.dialog.support.PermissionDialogHandler
import module.permission.ui.dialog.support.PermissionUtils
import module.permission.ui.dialog.support.StringRes

class PermissionActivity : Activity() {
    /**
     * True only when the config supplies a dialog layout and a middle icon and enables the
     * rationale, with -1 meaning an unset id.
     */
    private var showRationale = false
    private lateinit var config: PermissionConfig
    /**
     * Rebuilt from each permission result, then read again by onActivityResult to recheck what is
     * still missing.
     */
    private val deniedPermissions: ArrayList<String> = arrayListOf()
    /**
     * Built lazily on the first result that needs it and reused afterwards; finish and onDestroy
     * both dismiss it.
     */
    private var dialog: PermissionDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.welsato.parent.module.permission.PermissionActivity", "onCreate", true)
        super.onCreate(savedInstanceState)

        // After recreation, the extras copied in onSaveInstanceState are put back on the intent so
        // that the config read below is found again.
        if (savedInstanceState != null) {
            intent.putExtras(savedInstanceState)
        }

        // An empty view is enough because all visible UI comes from the system prompt or the
        // dialog.
        setContentView(View(this))

        // The cast throws if the extra is absent, so the activity must be launched through start.
        config = intent.getParcelableExtra<PermissionConfig>("extra_permission_config") as PermissionConfig
        showRationale = config.layoutId != -1
                && config.middleIconId != -1
                && config.rationaleEnabled

        val filteredPermissions =
            PermissionUtils.Companion.filterNotGranted(this, config.permissions)
        // For example, if every requested permission is already granted, onGranted fires and the
        // activity closes without any prompt.
        if (filteredPermissions.isEmpty()) {
            callback?.onGranted()
            finish()
        } else {
            // The request code must match the 1000 branch in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this,
                filteredPermissions.toTypedArray(),
                1000
            )
        }
        ActivityAgent.onTrace("com.welsato.parent.module.permission.PermissionActivity", "onCreate", false)
    }

    /**
     * Leaving this empty without calling super means back does not close the activity, so it only
     * ends through a reported outcome.
     */
    override fun onBackPressed() {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1000 -> {
                deniedPermissions.clear()
                // An empty result array means the request produced no answers, so every configured
                // permission is checked again directly.
                if (grantResults.isEmpty()) {
                    deniedPermissions.addAll(PermissionUtils.Companion.filterNotGranted(this, config.permissions))
                }
                for (i in permissions.indices) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i])
                    }
                }

                if (deniedPermissions.isEmpty()) {
                    callback?.onGranted()
                    finish()
                } else {
                    // A denied permission for which the system offers no rationale is one the app
                    // can no longer prompt for.
                    val permanentlyDenied = deniedPermissions.filter { permission ->
                        !ActivityCompat.shouldShowRequestPermissionRationale(
                            this, permission
                        )
                    }

                    // For example, if CAMERA is denied with no rationale offered and showRationale
                    // is true, the dialog appears. If every denial can still be prompted, or there
                    // is no rationale layout, onDenied receives the full denied list.
                    if (permanentlyDenied.isNotEmpty() && showRationale) {
                        val contextResId = mutableListOf<Int>()
                        // These are the ids that get the click handler; ids left at -1 are
                        // skipped.
                        if (config.topIconId != -1) contextResId.add(config.topIconId)
                        if (config.middleIconId != -1) contextResId.add(config.middleIconId)
                        if (config.bottomIconId != -1) contextResId.add(config.bottomIconId)

                        // On later results the existing dialog is shown again unchanged, so its
                        // message and handler keep the list from the first build.
                        if (dialog == null) {
                            dialog = PermissionDialog(this@PermissionActivity)
                            dialog!!.setContentView(config.layoutId)
                            dialog!!.window?.setGravity(Gravity.CENTER)
                            dialog!!.window?.setBackgroundDrawable(ColorDrawable(0))
                            // Dialog spans the screen width minus 90dp
                            dialog!!.window?.let { dialogWindow ->
                                val attributes = dialogWindow.attributes
                                val dialogContext = dialog!!.context
                                // With a width of 1080px and a density of 3, the margin is (270 +
                                // 0.5) converted to 270, giving a width of 810px.
                                attributes.width = dialogContext.resources.displayMetrics.widthPixels -
                                        (90 * dialogContext.resources.displayMetrics.density + 0.5f).toInt()
                                dialogWindow.attributes = attributes
                            }
                            dialog!!.setCancelable(false)
                            // One handler built from the permanently denied list backs every
                            // configured view. Views are cached in dialog.views on the first
                            // lookup.
                            PermissionDialogHandler(this, permanentlyDenied).apply {
                                contextResId.forEach { id ->
                                    var view = dialog!!.views.get(id)
                                    if (view == null) {
                                        view = dialog!!.findViewById<View>(id)
                                        dialog!!.views.put(id, view)
                                    }
                                    (view as View).setOnClickListener(PermissionClickListener(this))
                                }
                            }
                            (dialog?.findViewById<View>(config.messageViewId) as? TextView)?.apply {
                                // Maps each permission to the label of its group; a permission
                                // outside these groups returns null and is left out of the
                                // message.
                                fun permissionLabel(permission: String): String? {
                                    val id =
                                        when (permission) {
                                            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR -> StringRes.permission_calendar
                                            Manifest.permission.CAMERA -> StringRes.permission_camera
                                            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS -> StringRes.permission_contacts
                                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> StringRes.permission_location
                                            Manifest.permission.RECORD_AUDIO -> StringRes.permission_audio
                                            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.CALL_PHONE, Manifest.permission.USE_SIP, Manifest.permission.PROCESS_OUTGOING_CALLS -> StringRes.permission_phone
                                            Manifest.permission.BODY_SENSORS -> StringRes.permission_sensors
                                            Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS -> StringRes.permission_sms
                                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> StringRes.permission_external_storage
                                            else -> return null
                                        }
                                    return applicationContext.resources.getString(id)
                                }

                                val lines = arrayListOf<String>()
                                permanentlyDenied.forEach {
                                    val line = permissionLabel(it)
                                    // Labels are deduplicated, so READ_CALENDAR and WRITE_CALENDAR
                                    // together give a single calendar line.
                                    if (line != null && !lines.contains(line)) lines += line
                                }
                                // Labels A and B join as "·A\n·B", and that text fills the
                                // permission_list format string.
                                text = getString(
                                    StringRes.permission_list,
                                    lines.joinToString(separator = "\n\u00b7", prefix = "\u00b7")
                                )
                            }
                        }
                        dialog?.show()
                    } else {
                        callback?.onDenied(deniedPermissions)
                        finish()
                    }
                }
            }
        }
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.welsato.parent.module.permission.PermissionActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.permission.PermissionActivity", "onStart", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.welsato.parent.module.permission.PermissionActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.permission.PermissionActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.welsato.parent.module.permission.PermissionActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onDestroy() {
        // This keeps the dialog window from outliving the activity when it is destroyed without
        // finish.
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val extras = intent.extras
        if (extras != null) {
            outState.putAll(extras)
        }
    }

    override fun finish() {
        dialog?.dismiss()
        // The callback is static, so clearing it here releases the caller's reference and stops a
        // second report from this run.
        callback = null

        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When the callback is already null, nothing is reported, but the activity still finishes.
        callback?.let {
            val denied = arrayListOf<String>()
            deniedPermissions.forEach {
                // Each earlier denial is checked again now, so a grant made elsewhere since the
                // request counts as granted.
                if (ContextCompat.checkSelfPermission(
                        this,
                        it
                    )
                    != PackageManager.PERMISSION_GRANTED
                )
                    denied += it
            }
            if (denied.isNotEmpty()) {
                it.onDenied(denied)
            } else {
                it.onGranted()
            }
        }
        finish()
    }

    companion object {
        /**
         * Only one callback is held at a time; a second start before the first finishes replaces
         * it.
         */
        private var callback: PermissionCallback? = null

        fun start(context: Context, config: PermissionConfig, callback: PermissionCallback) {
            val intent = Intent(context, PermissionActivity::class.java).apply {
                // NEW_TASK lets start be called from a non-Activity context.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("extra_permission_config", config)
            }
            // The callback is stored before the launch so that it is already in place when
            // onCreate runs.
            this.callback = callback
            context.startActivity(intent)
        }
    }

    /**
     * On each path that reports, one of these is called and then finish clears the callback.
     */
    interface PermissionCallback {
        fun onGranted()
        fun onDenied(permissions: List<String>)
    }
}
