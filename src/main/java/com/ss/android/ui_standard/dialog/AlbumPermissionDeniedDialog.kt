package com.ss.android.ui_standard.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renvenia.android.h.intelligence.R

/**
 * Shown when saving to the album was refused for good: says that the photos permission is needed
 * and opens the app's settings page, where it can be turned on.
 */
class AlbumPermissionDeniedDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.album_permission_denied_message)
            .setPositiveButton(R.string.album_permission_denied_settings) { _, _ ->
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
                )
            }
            .setNegativeButton(R.string.album_permission_denied_cancel, null)
            .create()
}
