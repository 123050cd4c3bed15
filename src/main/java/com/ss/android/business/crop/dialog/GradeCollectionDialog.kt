/*
 * Shows an action sheet with a title, one large button per grade and a tips icon that opens a
 * popup. Its arguments arrive as one Param parcelable, and each of the four lazy properties reads
 * that parcelable again. Tapping a grade vibrates if permitted, tells the listener, saves the
 * grade key to the server through saveAgeToServer, then dismisses the sheet. Tapping the tips icon
 * shows the popup below it and posts TipPositionRunnable so the arrow is placed after layout. The
 * listener must be set before a grade is tapped, or the choice is only saved.
 */
package com.ss.android.business.crop.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.user_settings.proto.PB_IUserSettings
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.FragmentParcelable
import com.ss.android.common.utility.extension.argsKeyFor
import com.ss.android.common.utility.extension.inflateView
import com.ss.android.common.utility.ui.ViewUtils
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.infrastructure.settings.bizsetting.SaveSettingsCallback
import com.ss.android.ui_standard.CustomPopupWindow
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.photosearch_grade_collection_dialog.*
import track.EventSink
import zenravio.ZenraVioServiceProxy

class GradeCollectionDialog : DefaultGActionSheet(true, 2) {

  /**
   * Default values give an empty grade list, empty title and tips, and a sheet the user may
   * dismiss.
   */
  @Parcelize
  class Param(
    val gradeList: ArrayList<GradeItem> = ArrayList(),
    val title: String = "",
    val tips: String = "",
    val canSkip: Boolean = true,
  ) : FragmentParcelable<GradeCollectionDialog>

  // Without arguments, a Param built from its default values is used.
  private val gradeList by lazy {
    (arguments?.getParcelable<Param>(argsKeyFor(Param::class))
      ?: Param::class.constructors.first().callBy(emptyMap())).gradeList
  }
  private val title by lazy {
    (arguments?.getParcelable<Param>(argsKeyFor(Param::class))
      ?: Param::class.constructors.first().callBy(emptyMap())).title
  }
  private val tips by lazy {
    (arguments?.getParcelable<Param>(argsKeyFor(Param::class))
      ?: Param::class.constructors.first().callBy(emptyMap())).tips
  }
  private val canSkip by lazy {
    (arguments?.getParcelable<Param>(argsKeyFor(Param::class))
      ?: Param::class.constructors.first().callBy(emptyMap())).canSkip
  }

  /**
   * Fixed pixel width of the tip text. It is used both to size the text and to compute the popup's
   * horizontal offset.
   */
  private val tipWidth = UIUtils.dip2Px(BaseApplication.getAppContext(), 224f).toInt()
  private val tipMargin = UIUtils.dip2Px(BaseApplication.getAppContext(), 20f).toInt()
  /**
   * Built in onViewCreated and null before it runs.
   */
  private var tipPopup: CustomPopupWindow? = null

  interface OnGradeSelectedListener {

    fun onGradeSelected(gradeKey: Long, gradeName: String)
  }

  var listener: OnGradeSelectedListener? = null

  override fun createContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
    // The null layout params leave the content's sizing to the action sheet.
    val content = inflateView(R.layout.photosearch_grade_collection_dialog, context)!!
    return listOf(content to null)
  }

  @SuppressLint("RestrictedApi")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // When canSkip is false, back presses and outside touches do not close the sheet, so only a
    // grade tap dismisses it.
    isCancelable = canSkip

    // Auto-sizes between 12 and 24 dip in steps of 1, so a long title shrinks instead of
    // overflowing.
    tvGradeCollectionTitle?.setAutoSizeTextTypeUniformWithConfiguration(
      12,
      24,
      1,
      TypedValue.COMPLEX_UNIT_DIP
    )
    tvGradeCollectionTitle?.text = title

    val container = view.findViewById<LinearLayout?>(R.id.flGradeOptionContainer)
    // Buttons are added in list order, and an empty list leaves the container empty. Each button
    // is 64dp high with 6dp above and below, so each row takes 76dp.
    gradeList.forEach { gradeItem ->
      val button =
        GButton(view.context).apply {
          applyTextStyle(R.style.ui_standard_button_grey_extra_large)
          text = gradeItem.gradeStr
          setOnClickBlock {
            VibratorUtils.vibrateIfPermitted()
            listener?.onGradeSelected(gradeItem.gradeKey, gradeItem.gradeStr)
            saveAgeToServer(gradeItem.gradeKey)
            // The save call is asynchronous, so the sheet closes without waiting for the server.
            dismiss()
          }
        }
      container?.addView(
        button,
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            UIUtils.dip2Px(BaseApplication.getAppContext(), 64f).toInt()
          )
          .apply {
            setMargins(
              0,
              UIUtils.dip2Px(BaseApplication.getAppContext(), 6f).toInt(),
              0,
              UIUtils.dip2Px(BaseApplication.getAppContext(), 6f).toInt()
            )
          }
      )
    }

    val contentView = View.inflate(context, R.layout.ui_standard_pop_tips_layout, null)
    val tipContainer = contentView.findViewById<View>(R.id.tipContainer)
    val tipView = contentView.findViewById<GTextView>(R.id.tvPopTips)
    val tipArrow = contentView.findViewById<View>(R.id.tipArrow)
    tipContainer?.let { UIUtils.updateLayoutMargin(it, tipMargin, -3, tipMargin, -3) }

    tipView?.apply {
      text = tips
      setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
      val tmpLayoutParam = layoutParams
      // The width is fixed before the popup is shown, because the drop-down offset below depends
      // on tipWidth.
      tmpLayoutParam.width = tipWidth
      layoutParams = tmpLayoutParam
    }
    val popupBuilder = CustomPopupWindow.Builder(requireContext())
    popupBuilder.setContentView(contentView)
    tipPopup = popupBuilder.build()

    viewTips?.let {
      it.setOnClickBlock {
        // With empty tips, the tap does nothing.
        if (tips.isNotEmpty()) {
          // The offset centres the popup on viewTips. Example at 2x density: tipWidth 448,
          // tipMargin 40, viewTips 48 wide gives -(224+40-24) = -240, so the text centre falls at
          // -240+40+224 = 24, the icon's middle.
          tipPopup?.popupWindow?.showAsDropDown(
            viewTips,
            -(tipWidth / 2 + tipMargin - viewTips.width / 2),
            UIUtils.dip2Px(BaseApplication.getAppContext(), 4f).toInt()
          )
          // The arrow is positioned in a posted runnable because screen locations are only valid
          // once the popup has been laid out.
          tipArrow.post(TipPositionRunnable(this, tipContainer, tipArrow))
        }
      }
      ViewUtils.postToParent(
        UIUtils.dip2Px(BaseApplication.getAppContext(), 20f).toInt(),
        it
      )
    }
  }

  companion object {

    /**
     * Sends a settings request containing only the grade key. The reply goes to a
     * SaveSettingsCallback, and the caller gets nothing back.
     */
    fun saveAgeToServer(gradeKey: Long) {
      val saveUserSettingsReq = PB_IUserSettings.SaveUserSettingsReq().apply {
        this.gradeKey = gradeKey
      }
      Pb_I_Service.saveUserSettingsAsync(
        saveUserSettingsReq,
        SaveSettingsCallback { ZenraVioServiceProxy.INSTANCE.getZenraVio() }
      )
    }

    /**
     * Logs a click with a fixed item_type. grade_id and grade_name are added only when they are
     * non-null.
     */
    fun trackPopupClick(
      trackHandler: EventSink,
      buttonType: String,
      gradeId: Long?,
      gradeName: String?
    ) {
      CommonEventTracker.logClickButton(
        sink = trackHandler,
        extra = hashMapOf(
          "item_type" to "main_grade_select_popup",
          "button_type" to buttonType
        ).apply {
          gradeId?.let { put("grade_id", gradeId.toString()) }
          gradeName?.let { put("grade_name", gradeName) }
        },
      )
    }
  }
}
