/*
 * Bottom-sheet dialog that asks the user to pick a grade. It reads a grade list, a title, a tips
 * string and a skip flag from its fragment arguments, builds one full-width button per grade, and
 * hands the chosen id and name to a listener before dismissing. A tips icon opens a popup whose
 * arrow is re-aimed at the icon once the popup has been laid out. Callers build the dialog through
 * the companion `create`, then call `showWithListener`, which shows the sheet, stores the listener
 * and reports a popup event over RPC. The two track methods only send analytics events.
 */
package com.ss.android.business.crop

import logging.Logger
import base.biz.common.model.grade.GradeItem
import base.biz.common.popup.TipsPopup
import base.biz.common.ui.fragment.param.FragmentParam
import base.biz.common.ui.fragment.view.ViewOffsetRunnable
import base.biz.track.handler.TrackHandler
import com.bytedance.rpc.callback.RpcCallback
import base.common.ui.util.DimenUtils
import base.fragment.args.util.FragmentParamHelper
import base.service.rpc.user.api.RpcManager
import base.service.track.event.EventTracker
import base.view.ext.putParams
import base.view.ext.setMarginStart
import base.view.ext.setPadding
import base.view.ext.setResizeParam
import base.view.ext.skipDebounce

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager

import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.common.GButton
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.welsato.h.user.proto.PB_User
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment

import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.photosearch_grade_collection_dialog.*

import kotlin.reflect.KFunction

class GradeCollectionDialog : BaseBottomSheetDialogFragment() {

    /**
     * Fixed pixel width of the tip text; together with `tipOffset` it sets the popup's horizontal
     * shift in `positionTips`.
     */
    private val popupWidth = DimenUtils.dp2px(BaseApplication.instance, 224).toInt()
    /**
     * Padding applied around the tip container, which is also counted in the popup's x offset.
     */
    private val tipOffset = DimenUtils.dp2px(BaseApplication.instance, 20).toInt()

    // Each value comes from the Param stored in the arguments, or from a default Param when there is none
    private val gradeListLazy: ArrayList<GradeItem> by lazy {
        // If the arguments hold no Param, its constructor is called with all defaults: an empty
        // list, empty title and tips, and `canSkip` true. The same fallback is used for the three
        // values below.
        val param = arguments?.let { FragmentParamHelper.fromBundle(Param::class.java, it) as FragmentParam<*>? }
            ?: (FragmentParamHelper.getConstructor(Param::class.java) as KFunction<*>).callBy(emptyMap()) as FragmentParam<*>
        (param as Param).gradeList
    }
    private val titleLazy: String by lazy {
        val param = arguments?.let { FragmentParamHelper.fromBundle(Param::class.java, it) as FragmentParam<*>? }
            ?: (FragmentParamHelper.getConstructor(Param::class.java) as KFunction<*>).callBy(emptyMap()) as FragmentParam<*>
        (param as Param).title
    }
    private val tipsLazy: String by lazy {
        val param = arguments?.let { FragmentParamHelper.fromBundle(Param::class.java, it) as FragmentParam<*>? }
            ?: (FragmentParamHelper.getConstructor(Param::class.java) as KFunction<*>).callBy(emptyMap()) as FragmentParam<*>
        (param as Param).tips
    }
    private val canSkipLazy: Boolean by lazy {
        val param = arguments?.let { FragmentParamHelper.fromBundle(Param::class.java, it) as FragmentParam<*>? }
            ?: (FragmentParamHelper.getConstructor(Param::class.java) as KFunction<*>).callBy(emptyMap()) as FragmentParam<*>
        (param as Param).canSkip
    }
    private var tipsPopup: TipsPopup? = null

    /**
     * The synthetic view references used in `onViewCreated` resolve against this inflated layout.
     */
    override fun onCreateContentView(container: FrameLayout) {
        View.inflate(
            context, R.layout.photosearch_grade_collection_dialog, container
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the `canSkip` flag from the arguments to the sheet's cancelable state.
        updateCancelable(canSkipLazy, false)
        // Title text shrinks to fit, between 12 and 24 dp in 1 dp steps; the last argument 1 is
        // `TypedValue.COMPLEX_UNIT_DIP`.
        tvGradeCollectionTitle?.setAutoSizeTextTypeUniformWithConfiguration(12, 24, 1, 1)
        tvGradeCollectionTitle?.text = titleLazy

        val flGradeOptionContainer = view.findViewById<LinearLayout>(R.id.flGradeOptionContainer)
        val optionList = gradeListLazy
        // Buttons are added in list order. An empty list leaves the container with no options.
        optionList.forEach { gradeItem: GradeItem ->
            val dialogButton = GButton(view.context).apply {
                setButtonStyle(R.style.ehi_ui_button_grey_extra_large)
                text = gradeItem.name
                skipDebounce {
                    VibratorUtils.vibrate()
                    // `listener` is null when the dialog was shown without `showWithListener`; a
                    // tap then only vibrates and dismisses.
                    listener?.onGradeSelected(gradeItem.id, gradeItem.name)
                    dismiss()
                }
            }
            // Each button is 64 dp tall with 6 dp above and below, so neighbouring buttons sit 12
            // dp apart.
            flGradeOptionContainer?.addView(dialogButton, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DimenUtils.dp2px(BaseApplication.instance, 64).toInt()
            ).apply {
                setMargins(0, DimenUtils.dp2px(BaseApplication.instance, 6f).toInt(), 0, DimenUtils.dp2px(BaseApplication.instance, 6f).toInt())
            })
        }

        val tvPopTips = View.inflate(context, R.layout.ui_standard_pop_tips_layout, null)
        val tipContainer = tvPopTips.findViewById<View>(R.id.tipContainer)
        val tvTextTips = tvPopTips.findViewById<GTextView>(R.id.tvPopTips)
        val tipArrow = tvPopTips.findViewById<View>(R.id.tipArrow)

        tipContainer?.setPadding(tipOffset)
        tvTextTips?.run {
            text = getTipsText()
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            // Pins the text to `popupWidth` so the offset math in `positionTips` matches the real
            // popup width.
            layoutParams = layoutParams.apply { width = popupWidth }
        }

        val builder = TipsPopup.Builder(context)
        val config = builder.config
        config.contentView = tvPopTips
        config.width = ViewGroup.LayoutParams.MATCH_PARENT
        tipsPopup = builder.build()
        // Taps do nothing when the tips text is empty, so an empty tips argument disables the
        // popup.
        viewTips?.skipDebounce { _ ->
            if (getTipsText().isNotEmpty()) {
                positionTips(tipArrow, tipContainer)
            }
        }
        val tipsMarginStart = DimenUtils.dp2px(BaseApplication.instance, 20).toInt()
        viewTips?.parent?.let {
            if (it is View) {
                // Posted so it runs after the parent has been laid out.
                it.post(ViewOffsetRunnable(viewTips, tipsMarginStart))
            }
        }
    }

    private fun positionTips(tipArrow: View, tipContainer: View) {
        // Shifts the popup left so its centre lines up with the icon's centre. For example, with
        // `popupWidth` 600 px, `tipOffset` 60 px and an icon 80 px wide, x = -(300 + 60 - 40) =
        // -320. The popup is placed 4 dp below the icon.
        tipsPopup?.show(viewTips, -(
                popupWidth / 2 + tipOffset - viewTips.width / 2),
            DimenUtils.dp2px(BaseApplication.instance, 4).toInt()
        )
        // Deferred so both screen positions are read after the popup has been laid out.
        tipArrow.post {
            val location = IntArray(2)
            viewTips.getLocationOnScreen(location)
            val locationTipsContainer = IntArray(2)
            tipContainer.getLocationOnScreen(locationTipsContainer)
            // Gives the horizontal distance from the container's left edge to the icon's centre.
            // For example, icon x 500, width 80 and container x 180 give 360; a 20 px arrow then
            // gets margin 350, which centres it under the icon.
            val distance = location[0] - locationTipsContainer[0] + viewTips.width / 2
            tipArrow.setMarginStart(distance - tipArrow.width / 2)
        }
    }

    /**
     * Set only by `showWithListener`, after the sheet has been shown.
     */
    private var listener: GradeSelectListener? = null

    interface GradeSelectListener {
        fun onGradeSelected(gradeId: Long, gradeName: String)
    }

    fun showWithListener(fragmentManager: FragmentManager, tag: String?, listener: GradeSelectListener?) {
        super.show(fragmentManager, tag)
        this.listener = listener
        val request = PB_User.ReportUserEventReq().apply {
            eventType = 1   // COLLECTION_GRADE_POPUP
        }
        val callback = object : RpcCallback<PB_User.ReportUserEventResp> {
            override fun onSuccess(resp: PB_User.ReportUserEventResp?) {
                // Nothing to do on success
            }
            override fun onFailure(error: RpcException) {
                Logger.e("GradeCollectionDialog", "error: reportUserEven COLLECTION_GRADE_POPUP fail")
            }
        }
        // Sends a report on every call. A failure is only logged and does not affect the dialog.
        RpcManager.getInstance().reportUserEvent(request, callback)
    }

    fun trackShow(trackHandler: TrackHandler) {
        // Uses the same item_type as the click events, so show and click events can be matched.
        EventTracker.trackEvent(trackHandler = trackHandler, params = mapOf("item_type" to "main_grade_select_popup"))
    }

    fun trackButtonClick(trackHandler: TrackHandler, buttonType: String, grade_id: Long? = null, grade_name: String? = null) {
        EventTracker.trackClickEvent(trackHandler = trackHandler, params = mutableMapOf(
            "item_type" to "main_grade_select_popup",
            "button_type" to buttonType
        ).apply {
            // Grade id and name are added only when passed, and the id is sent as a string.
            if (grade_id != null) {
                put("grade_id", grade_id.toString())
            }
            if (grade_name != null) {
                put("grade_name", grade_name)
            }
        })
    }

    private fun getTipsText(): String {
        return tipsLazy
    }

    /**
     * Parcelable so it can be stored in the arguments bundle. Its defaults are the ones the lazy
     * fields fall back to.
     */
    @Parcelize
    class Param(
        val gradeList: ArrayList<GradeItem> = arrayListOf(),
        val title: String = "",
        val tips: String = "",
        val canSkip: Boolean = true
    ) : FragmentParam<GradeCollectionDialog>

    companion object FACTORY {

        fun create(
            options: ArrayList<GradeItem>,
            title: String,
            tips: String,
            canSkip: Boolean
        ): GradeCollectionDialog {
            val ret = GradeCollectionDialog()
            // The arguments carry the dialog's content, while `setResizeParam` passes `canSkip` to
            // both cancel flags of the base sheet.
            ret.putParams(Param(options, title, tips, canSkip))
            ret.setResizeParam(BaseBottomSheetDialogFragment.Param(cancelable = canSkip, cancelableOnTouchOutside = canSkip))
            return ret
        }
    }
}
