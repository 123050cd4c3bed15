package com.bytedance.android.ehi.ui.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle

/**
 * The rows the template dialogs are built from: a title, a message, and one or two buttons, each
 * paired with its LinearLayout params. A button first calls its listener with the dialog, then
 * dismisses the dialog.
 */
object GDialogBuilder {

    object TemplateComponent {

        private fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

        private fun buttonView(
            context: Context,
            dialog: GDialog,
            text: CharSequence?,
            filled: Boolean,
            onClick: ((GDialog) -> Unit)?,
        ): GTextView = GTextView(context).apply {
            this.text = text ?: ""
            gravity = Gravity.CENTER
            setTextStyle(TextStyle.P1_bold)
            setTextColor(if (filled) Color.WHITE else Color.parseColor("#1C1C1E"))
            background = GradientDrawable().apply {
                cornerRadius = context.dp(24).toFloat()
                setColor(if (filled) Color.parseColor("#2962FF") else Color.parseColor("#F2F2F7"))
            }
            minHeight = context.dp(48)
            setOnClickListener {
                onClick?.invoke(dialog)
                dialog.animateDismiss()
            }
        }

        object TitleMessageButtonDialog {

            /** The title: bold, centred, 24 dp from the sides and the top. */
            fun createTitleView(context: Context, title: CharSequence?): Pair<GTextView, LinearLayout.LayoutParams> {
                val view = GTextView(context).apply {
                    text = title ?: ""
                    gravity = Gravity.CENTER
                    setTextStyle(TextStyle.H4_bold)
                    setTextColor(Color.parseColor("#1C1C1E"))
                }
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(context.dp(24), context.dp(24), context.dp(24), 0)
                }
                return view to params
            }

            /** The message with the given top and bottom margins in pixels. */
            fun createMessageView(
                context: Context,
                message: CharSequence?,
                topMargin: Int,
                bottomMargin: Int,
            ): Pair<GTextView, LinearLayout.LayoutParams> {
                val view = GTextView(context).apply {
                    text = message ?: ""
                    gravity = Gravity.CENTER
                    setTextStyle(TextStyle.P1_regular)
                    setTextColor(Color.parseColor("#48484A"))
                }
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(context.dp(24), topMargin, context.dp(24), bottomMargin)
                }
                return view to params
            }

            /** The message 8 dp below the title and 24 dp above the buttons. */
            fun createDefaultMessageView(context: Context, message: CharSequence?): Pair<GTextView, LinearLayout.LayoutParams> =
                createMessageView(context, message, context.dp(8), context.dp(24))

            fun createSingleButton(
                context: Context,
                dialog: GDialog,
                text: CharSequence?,
                onClick: ((GDialog) -> Unit)?,
            ): Pair<View, LinearLayout.LayoutParams> {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(context.dp(24), 0, context.dp(24), context.dp(24))
                }
                return buttonView(context, dialog, text, true, onClick) to params
            }
        }

        object TitleTwoButtonDialog {

            /** Two buttons side by side: the left one plain, the right one filled. */
            fun createTwoButtonLayout(
                context: Context,
                dialog: GDialog,
                leftText: CharSequence?,
                onLeftClick: ((GDialog) -> Unit)?,
                rightText: CharSequence?,
                onRightClick: ((GDialog) -> Unit)?,
            ): Pair<View, LinearLayout.LayoutParams> {
                val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
                val left = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                val right = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                    marginStart = context.dp(12)
                }
                row.addView(buttonView(context, dialog, leftText, false, onLeftClick), left)
                row.addView(buttonView(context, dialog, rightText, true, onRightClick), right)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(context.dp(24), 0, context.dp(24), context.dp(24))
                }
                return row to params
            }
        }
    }
}
