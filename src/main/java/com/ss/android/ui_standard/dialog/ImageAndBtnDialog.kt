/*
 * A centred dialog with a close icon, an image, a title, a body and two buttons. These are filled
 * through setters that return the dialog for chaining. Each button runs its optional handler and
 * then dismisses the dialog. The image and the plus icon are shown only when their setters are
 * called.
 */
package com.ss.android.ui_standard.dialog

import android.content.Context
import com.renvenia.android.h.intelligence.R
import app.common.lib.uistandard.param.BottomButtonParam
import app.common.lib.uistandard.param.TopButtonParam
import com.ss.android.common.utility.ext.setClickListener
import com.ss.android.common.utility.extension.show
import kotlinx.android.synthetic.main.ui_standard_two_btn_image_dialog.*

class ImageAndBtnDialog(context: Context) : CenterDialog(context) {

    init {
        setContentView(R.layout.ui_standard_two_btn_image_dialog)
        dialog_close.setClickListener {
            dismiss()
        }
    }

    // The image view is made visible only by this setter.
    fun setImageRes(res: Int): ImageAndBtnDialog {
        dialog_image.show()
        dialog_image.setImageResource(res)
        return this
    }

    fun setTitleRes(titleRes: Int): ImageAndBtnDialog {
        dialog_title.setText(titleRes)
        return this
    }

    fun setContentRes(contentRes: Int): ImageAndBtnDialog {
        text_content.setText(contentRes)
        return this
    }

    fun setContentText(content: CharSequence?): ImageAndBtnDialog {
        text_content.text = content
        return this
    }

    fun showButtonPlusIcon(): ImageAndBtnDialog {
        button_plus_icon.show()
        return this
    }

    fun setTopButton(buttonParam: TopButtonParam): ImageAndBtnDialog {
        btn_one_text.setText(buttonParam.text)
        btn_one.setClickListener {
            // onClick may be null; the dialog still dismisses.
            buttonParam.onClick?.invoke()
            dismiss()
        }
        return this
    }

    fun setBottomButton(buttonParam: BottomButtonParam): ImageAndBtnDialog {
        // Both colours must be given; with only one, the button keeps its layout background.
        if (buttonParam.startColor != null && buttonParam.endColor != null) {
            btn_two.setBgColors(
                buttonParam.startColor.toInt(),
                buttonParam.endColor.toInt()
            )
        }
        btn_two.text = buttonParam.text
        btn_two.setClickListener {
            buttonParam.onClick?.invoke()
            dismiss()
        }
        return this
    }
}
