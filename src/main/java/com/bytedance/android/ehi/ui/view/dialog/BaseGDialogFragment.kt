/*
 * Shows subclass content in a translucent, title-less dialog and forwards the window's system bar
 * insets to that content. onCreateDialog installs InsetsListener on the decor view, then
 * onCreateView stores the content holder as insetsCallback; insets that arrive before that are
 * dropped.
 */
package com.bytedance.android.ehi.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment

abstract class BaseGDialogFragment : DialogFragment() {

    var insetsCallback: DialogResultListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themedDialog = Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar)

        themedDialog.window?.decorView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, InsetsListener(this))
        }

        return themedDialog
    }

    abstract fun createContent(inflater: LayoutInflater, container: ViewGroup?): GDialog.RootViewHolder

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The content holder also serves as the insets receiver, so its type must be a
        // DialogResultListener.
        val result = createContent(inflater, container)
        insetsCallback = result
        return result.rootContainer
    }
}
