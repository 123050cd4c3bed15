package com.pribelor.business.live.dialog

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renvenia.android.h.intelligence.R

/**
 * Explains why the tutor session needs the microphone and asks for it; the callbacks get whether
 * it was granted (false when the student declines here).
 */
class MicrophonePermissionDialog : DialogFragment() {
    var next: ((Boolean) -> Unit)? = null
    var requestCallback: ((Boolean) -> Unit)? = null

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> finish(granted) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.tutor_pro_microphone_permission)
            .setPositiveButton(R.string.tutor_pro_microphone_permission_allow) { _, _ ->
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
            .setNegativeButton(R.string.tutor_pro_button_no) { _, _ -> finish(false) }
            .create()

    private fun finish(granted: Boolean) {
        next?.invoke(granted)
        requestCallback?.invoke(granted)
        if (isAdded) dismissAllowingStateLoss()
    }
}
