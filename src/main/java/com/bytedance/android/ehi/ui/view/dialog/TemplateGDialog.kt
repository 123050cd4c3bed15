/*
 * Builds a ComponentGDialog whose content comes from a template. The lambda passed to the base
 * constructor captures the template, switches on its subtype, and returns view/params pairs, which
 * the base class stacks vertically. The text templates combine title, message and one or two
 * buttons from TemplateComponent and DialogFactory, and the picture templates lay out image views
 * by hand with sizes passed through dip2Px. A no-argument constructor falls back to a
 * single-button template, and a restored instance starts dismissing in onCreate.
 */
package com.bytedance.android.ehi.ui.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.dialog.GDialogBuilder.TemplateComponent
import com.bytedance.android.ehi.ui.view.icon.PressImageView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.common.imageloader.image.CallbackImageListener
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getDrawableCompat
import ui.click.setOnClickBlock

/**
 * The build label lets a branch leave early with return@build; other branches yield their list as
 * the value of the when expression.
 */
internal class TemplateGDialog(
    template: GDialogTemplates.Template,
    cancelableOnTouchOutside: Boolean,
    cancelableOnBack: Boolean
) : ComponentGDialog(build@{ context, dialog ->
    when (template) {
        is GDialogTemplates.Template.EmptyTemplate -> {
            // Only a message component, with null text and two 12dp values, each passed through
            // dip2Px and truncated to Int.
            val dialogView = TemplateComponent.TitleMessageButtonDialog.createMessageView(
                context, null,
                UIUtils.dip2Px(BaseApplication.instance, 12f).toInt(),
                UIUtils.dip2Px(BaseApplication.instance, 12f).toInt()
            )
            return@build listOf(dialogView)
        }
        is GDialogTemplates.Template.TitleMessageButtonTemplate -> {
            // Only an empty title selects the untitled layout; any non-empty title, even
            // whitespace, gets the three-part layout.
            val titleExist = template.title.isNotEmpty()
            return@build if (!titleExist) {
                //没有标题
                val dialogView = TemplateComponent.TitleMessageButtonDialog.createDefaultMessageView(context, template.message)
                // Without a title the message comes first, so its own params get a 32dp top
                // margin; the titled branch leaves those params unchanged.
                dialogView.second.topMargin = UIUtils.dip2Px(BaseApplication.instance, 32f).toInt()
                listOf(
                    dialogView,
                    TemplateComponent.TitleMessageButtonDialog.createSingleButton(context, dialog, template.btnMessage, template.onBtnClick)
                )
            } else {
                //有标题
                listOf(
                    TemplateComponent.TitleMessageButtonDialog.createTitleView(context, template.title),
                    TemplateComponent.TitleMessageButtonDialog.createDefaultMessageView(context, template.message),
                    TemplateComponent.TitleMessageButtonDialog.createSingleButton(context, dialog, template.btnMessage, template.onBtnClick)
                )
            }
        }
        is GDialogTemplates.Template.SingleButtonTemplate -> {
            // The template's title is shown through createMessageView, above one button wired to
            // btnMessage and onBtnClick.
            listOf(
                DialogFactory.createMessageView(context, template.title),
                DialogFactory.createButtonDialog(context, dialog, template.btnMessage, template.onBtnClick)
            )
        }
        is GDialogTemplates.Template.TitleDualButtonTemplate -> {
            // Title above a two-button row; left and right texts and handlers are passed in that
            // order.
            listOf(
                DialogFactory.createMessageView(context, template.title),
                TemplateComponent.TitleTwoButtonDialog.createTwoButtonLayout(
                    context, dialog, template.leftBtnMessage, template.onLeftBtnClick, template.rightBtnMessage, template.onRightBtnClick
                )
            )
        }
        is GDialogTemplates.Template.TitleMessageDualButtonTemplate -> {
            // Same button row as the title-only case, with a message view inserted under the
            // title.
            listOf(
                TemplateComponent.TitleMessageButtonDialog.createTitleView(context, template.title),
                TemplateComponent.TitleMessageButtonDialog.createDefaultMessageView(context, template.message),
                TemplateComponent.TitleTwoButtonDialog.createTwoButtonLayout(
                    context, dialog, template.leftBtnMessage, template.onLeftBtnClick, template.rightBtnMessage, template.onRightBtnClick
                )
            )
        }
        is GDialogTemplates.Template.BareTemplate -> {
            // An image view with no drawable, which only reserves a 110 by 70 dp box.
            val pictureView = AppCompatImageView(context).apply {
                setImageDrawable(null)
            }
            val pictureParams = LinearLayout.LayoutParams(
                UIUtils.dip2Px(BaseApplication.instance, 110f).toInt(),
                UIUtils.dip2Px(BaseApplication.instance, 70f).toInt()
            ).apply {
                // 24dp above the image; inside the vertical parent, CENTER gravity only takes
                // effect horizontally.
                setMargins(0, UIUtils.dip2Px(BaseApplication.instance, 24f).toInt(), 0, 0)
                gravity = Gravity.CENTER
            }
            // Only the view is kept; titleParams below replace the factory's params.
            val titleView = DialogFactory.createMessageView(context, null).first
            val titleParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = UIUtils.dip2Px(BaseApplication.instance, 14f).toInt()
                bottomMargin = UIUtils.dip2Px(BaseApplication.instance, 0f).toInt()
            }
            val messageView = TemplateComponent.TitleMessageButtonDialog.createDefaultMessageView(context, null).first
            val messageParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = UIUtils.dip2Px(BaseApplication.instance, 14f).toInt()
                bottomMargin = UIUtils.dip2Px(BaseApplication.instance, 0f).toInt()
            }
            // List order sets the vertical order: image, title, message, then a button built with
            // null text and a null handler.
            listOf(
                pictureView to pictureParams,
                titleView to titleParams,
                messageView to messageParams,
                DialogFactory.createButtonDialog(context, dialog, null, null)
            )
        }
        is GDialogTemplates.Template.PlainTemplate -> {
            // Picture filling the layout with a close button at its top end corner
            val pictureLayout = ConstraintLayout(context)
            val pictureView = SimpleDraweeView(context)
            // Zero width and height, with all four edges tied to the parent, make the image fill
            // the ConstraintLayout; a null dimensionRatio imposes no aspect ratio.
            val pictureParams = ConstraintLayout.LayoutParams(0, 0).apply {
                dimensionRatio = null
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            pictureView.setOnClickBlock(pictureClick1)
            ImageLoadHelper.loadImage(pictureView, "", "", "", "", false, CallbackImageListener(null))
            pictureLayout.addView(pictureView, pictureParams)
            val closeView = PressImageView(context)
            closeView.setImageDrawable(getDrawableCompat(context, R.drawable.ehi_ui_standard_circle_close))
            // A 32dp square pinned to the top end corner, inset 10dp from the top and the end.
            val closeParams = ConstraintLayout.LayoutParams(
                UIUtils.dip2Px(BaseApplication.instance, 32f).toInt(),
                UIUtils.dip2Px(BaseApplication.instance, 32f).toInt()
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = UIUtils.dip2Px(BaseApplication.instance, 10f).toInt()
                marginEnd = UIUtils.dip2Px(BaseApplication.instance, 10f).toInt()
            }
            closeView.setOnClickBlock(pictureClick2)
            pictureLayout.addView(closeView, closeParams)
            // The picture container spans the full width and wraps its height.
            val pictureLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // As in BareTemplate, only the view is reused, and titleParams give it a 20dp top
            // margin.
            val titleView = DialogFactory.createMessageView(context, null).first
            val titleParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = UIUtils.dip2Px(BaseApplication.instance, 20f).toInt()
                bottomMargin = UIUtils.dip2Px(BaseApplication.instance, 0f).toInt()
            }
            // Unlike BareTemplate, the message keeps the params returned by
            // createDefaultMessageView.
            listOf(
                pictureLayout to pictureLayoutParams,
                titleView to titleParams,
                TemplateComponent.TitleMessageButtonDialog.createDefaultMessageView(context, null),
                DialogFactory.createButtonDialog(context, dialog, null, null)
            )
        }
    }
}, cancelableOnTouchOutside, cancelableOnBack) {

    // No-argument form: a SingleButtonTemplate built with an empty trailing lambda, cancelable
    // both by an outside touch and by back.
    constructor(): this(
        GDialogTemplates.Template.SingleButtonTemplate{},
        true,
        true
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        if(savedInstanceState!=null){
            // A non-null savedInstanceState means the instance is being recreated; animateDismiss
            // is then called before super.onCreate runs.
            animateDismiss()
        }
        super.onCreate(savedInstanceState)
    }
}

/**
 * Click handler set on the PlainTemplate close button; its body is empty.
 */
private val pictureClick2: (View) -> Unit = {}

/**
 * Click handler set on the PlainTemplate image; its body is empty.
 */
private val pictureClick1: (View) -> Unit = {}
