/*
 * Builds pieces of the title, message and button dialog template by calling helpers of
 * TitleMessageButtonDialog inside with, which brings them into scope.
 */
package com.bytedance.android.ehi.ui.view.dialog

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.dialog.GDialogBuilder.TemplateComponent.TitleMessageButtonDialog
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

object DialogFactory {

    fun createMessageView(context: Context, message: CharSequence?): Pair<GTextView, LinearLayout.LayoutParams> {

        with(TitleMessageButtonDialog) {
            // Only the first component of the returned value is kept; its layout params are
            // replaced by the ones built below.
            val (view) = createTitleView(context, message)

            val params = LinearLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT,
            )

            // Margins are converted with the application context rather than the context argument,
            // and toInt drops any fractional pixel.
            params.topMargin = UIUtils.dip2Px(BaseApplication.context, 36f).toInt()
            params.bottomMargin = UIUtils.dip2Px(BaseApplication.context, 12f).toInt()

            return view to params
        }
    }


    fun createButtonDialog(
        context: Context,
        dialog: GDialog,
        message: CharSequence?,
        onClick: ((GDialog) -> Unit)?,
    ) = with(TitleMessageButtonDialog) {
        createSingleButton(context, dialog, message, onClick)
    }
}
