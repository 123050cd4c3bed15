package com.ss.android.business.input

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import router.SchemeRouter

/**
 * Lets the user type a question and opens the query page with it.
 */
class QuestionInputDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext())
        return AlertDialog.Builder(requireContext())
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val text = input.text.toString().trim()
                if (text.isNotEmpty()) {
                    val route = SchemeRouter.buildRoute(context, "pribelor://query_result_page")
                    route.intent.putExtra("query", text)
                    route.open()
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
