/*
 * A bottom-sheet popup with a watch button and a close button, where each tap first sends a click
 * event. The event reads its fields from a Param taken from the fragment arguments. Param is
 * written to a Parcel and read back by ParamCreator in the same fixed order. The watch button
 * hands the tap to a listener the caller sets. The close button dismisses the sheet.
 */
package com.pribelor.business.solving.machine.dialog

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.base.fragment.param.FragmentViewModelBridge
import com.bytedance.android.ehi.ui.view.button.large.GLargeButton
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.FragmentParam
import com.ss.android.ui_standard.bottomsheet.PagerPopupFragment
import kotlin.reflect.KFunction
import lib.base.ext.singleClick
import lib.track.event.report.EventReporter

class AdCardNotEnoughDialog : PagerPopupFragment() {

    /**
     * Set by the caller; while it is null, a watch tap only sends the click event.
     */
    var watchAdsListener: ((View) -> Unit)? = null

    class Param(
        val fromPage: String = "",
        val page: String = "",
        val answerResult: String = "",
        val questionId: Long = 0L,
        val traceId: String? = ""
    ) : FragmentParam<AdCardNotEnoughDialog> {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Param> = ParamCreator()
        }
        override fun describeContents() = 0
        /**
         * The order here (three strings, a long, then a nullable string) must match the reads in
         * createFromParcel, or the fields shift.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(fromPage)
            dest.writeString(page)
            dest.writeString(answerResult)
            dest.writeLong(questionId)
            dest.writeString(traceId)
        }
        class ParamCreator : Parcelable.Creator<Param> {
            /**
             * The first three strings use !!, so a null written for any of them throws here;
             * traceId is the only field read back as nullable.
             */
            override fun createFromParcel(parcel: Parcel) =
                Param(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<Param>(size)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a non-null container, two-argument inflate attaches the layout to it and returns
        // the container itself.
        return inflater.inflate(R.layout.ad_card_not_enough_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeable = false
        getBehavior()?.setHideable(true)
        val watchButton = view.findViewById<GLargeButton>(R.id.adCardNotEnoughWatchADsButton)
        watchButton.singleClick {
            reportButtonClick("watch_ads")
            watchAdsListener?.invoke(it)
        }
        val closeBtn = view.findViewById<ImageView>(R.id.closeBtn)
        closeBtn.singleClick {
            reportButtonClick("close")
            dismiss()
        }
    }

    /**
     * Sends one click event tagged with buttonType. With no arguments the defaults apply, so the
     * event carries question_id "0", empty page names and an empty answer_result.
     */
    fun reportButtonClick(buttonType: String) {
        // Without arguments a Param is built from its primary constructor defaults
        val param = (arguments?.let { FragmentViewModelBridge.getParam(Param::class.java, it) }
            ?: (FragmentViewModelBridge.getConstructor(Param::class.java) as KFunction<*>).callBy(emptyMap())) as Param
        EventReporter.reportClick(
            params = mapOf(
                "item_type" to "not_enough_answer_card_popup",
                "answer_result" to param.answerResult,
                "question_id" to param.questionId.toString(),
                "button_type" to buttonType,
                "trace_id" to param.traceId
            ),
            fromPage = param.fromPage,
            curPage = param.page
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
