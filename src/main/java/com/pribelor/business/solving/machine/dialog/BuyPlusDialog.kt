/*
 * Shows a bottom action sheet offering a Plus purchase in the context of a question, and records
 * tracking events for it. A Param in the fragment arguments carries the question id, OCR subject
 * and source. Three lazy fields read these values, which feed the show event, the confirm click
 * event and the purchase request. Once shown, the confirm button sends an enter event, vibrates,
 * starts the purchase through PlusSubscriptionManager and then closes the sheet.
 */
package com.pribelor.business.solving.machine.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import ui.click.setOnClickBlock
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.TrackUtils
import com.ss.android.common.utility.extension.FragmentParam
import com.ss.android.common.utility.extension.argumentKey
import com.ss.android.common.utility.extension.inflate
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.parcelize.Parcelize
import purchase.PlusPurchaseParam
import purchase.PlusSubscriptionManager

class BuyPlusDialog : DefaultGActionSheet(true) {
    // Each value falls back to a default-constructed Param when no arguments were set
    private val fromSource: String by lazy {
        // The Param is looked up under the key argumentKey derives from the Param class. If a
        // different FragmentParam is stored there, the cast below fails with a ClassCastException.
        val param = arguments?.getParcelable<FragmentParam<*>>(argumentKey(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())
        (param as Param).fromSource
    }
    /**
     * Each field repeats the argument lookup on its own first access; the parsed Param is not
     * shared between them.
     */
    private val questionId: String by lazy {
        val param = arguments?.getParcelable<FragmentParam<*>>(argumentKey(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())
        (param as Param).questionId
    }
    private val ocrSubject: String by lazy {
        val param = arguments?.getParcelable<FragmentParam<*>>(argumentKey(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())
        (param as Param).ocrSubject
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The show event is tracked only after super.show returns, so an exception there means no
        // event is sent.
        super.show(manager, tag)
        // Committing the show transaction synchronously attaches the sheet, so activity is set
        // before the page names are read below.
        manager.executePendingTransactions()
        // A host that is not a BaseActivity leaves both page names null, and they are tracked as
        // null.
        val pageName = (activity as? BaseActivity)?.currentPageInfo?.pageName
        val fromPageName = (activity as? BaseActivity)?.fromPageInfo?.pageName
        TrackUtils.trackShow(
            fromPageName = fromPageName,
            pageName = pageName,
            itemName = "gauthgenius_plus_buy",
            params = mapOf(
                "question_id" to questionId,
                "ocr_subject" to ocrSubject,
                "from_source" to fromSource,
            )
        )
    }

    override fun generalChildViews(context: Context): List<Pair<View, LinearLayout.LayoutParams>> {
        val contentView = R.layout.dialog_buy_plus.inflate(context)?.apply {
            findViewById<View>(R.id.btnConfirm).setOnClickBlock {
                // Page names are read at click time, so they reflect the page that is current when
                // the button is pressed.
                val pageName = (activity as? BaseActivity)?.currentPageInfo?.pageName
                val fromPageName = (activity as? BaseActivity)?.fromPageInfo?.pageName
                TrackUtils.trackEvent(
                    fromPageName = fromPageName,
                    pageName = pageName,
                    eventName = "enter",
                    params = mapOf(
                        "item_type" to "gauthgenius_plus_buy",
                        "question_id" to questionId,
                        "ocr_subject" to ocrSubject,
                        "from_source" to fromSource,
                    )
                )
                VibratorUtils.vibrate()
                // The source is passed on both in the purchase param and in the tracked event,
                // which keeps the two consistent.
                PlusSubscriptionManager.startPurchase(
                    activity,
                    PlusPurchaseParam(fromSource = fromSource),
                    (activity as? BaseActivity)?.currentPageInfo?.pageName
                )
                // dismiss() runs only after startPurchase has been handed the activity.
                dismiss()
            }
        }
        // A failed inflation throws a NullPointerException here rather than adding an empty view.
        return listOf(contentView!! to LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDialogBarVisible(false, true)
    }

    /**
     * Parcelize generates the Parcelable code. Implementing FragmentParam<BuyPlusDialog> ties this
     * type to this dialog, which is how it can be placed in the arguments.
     */
    @Parcelize
    class Param(
        val questionId: String,
        val ocrSubject: String,
        val fromSource: String,
    ): Parcelable, FragmentParam<BuyPlusDialog> {}
}
