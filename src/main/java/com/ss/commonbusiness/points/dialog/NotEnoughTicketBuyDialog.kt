/*
 * Concrete not-enough-ticket popup that puts a buy panel into the base container and shows the pay
 * label and an optional discount from its Param. The pay button only emits action 4; unlike the
 * base dialog's actions, it does not dismiss. Param is read from the fragment arguments, or built
 * from defaults, both when configuring and when saving state. onCreate reads it back from the
 * saved bundle and binds it.
 */
package com.ss.commonbusiness.points.dialog

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.base.fragment.param.FragmentViewModelBridge
import app.common.base.param as bindParam
import com.ss.android.common.utility.extension.hide
import viewclick.setOnClick
import com.ss.android.common.utility.extension.show
import com.renvenia.android.h.intelligence.R
import app.common.points.model.dialog.DialogAction
import com.ss.android.common.utility.extension.FragmentParam
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.ui_standard.dialog.ILoadingDialog
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import java.io.Serializable
import kotlin.reflect.KFunction

class NotEnoughTicketBuyDialog : BaseNotEnoughTicketDialog(), ILoadingDialog {

    val _payButton: TextView? by lazy {
        container?.findViewById<TextView>(R.id.payButton)
    }

    val _payDiscount: TextView? by lazy {
        container?.findViewById<TextView>(R.id.tv_discount)
    }

    override fun getDialogTag(): String = "NotEnoughTicketBuyDialog"

    override fun config(layout: FrameLayout) {
        // Inflated into the base container, so the lazy _payButton and _payDiscount lookups below
        // find their views.
        LayoutInflater.from(context).inflate(R.layout.points_not_enough_ticket_buy_pannel, layout)

        // falls back to a param built with default values when the arguments hold none
        val p = (arguments?.let { FragmentViewModelBridge.getParam(Param::class.java, it) }
            ?: (FragmentViewModelBridge.getConstructor(Param::class.java) as KFunction<*>).callBy(emptyMap())) as Param

        val payInfo = p.payInfo
        val discount: CharSequence? = p.discount
        _payButton?.text = payInfo
        // Null and empty discounts both hide the label; any text shows it and fills it in.
        if (discount.isNullOrEmpty()) {
            _payDiscount?.hide()
        } else {
            _payDiscount?.text = discount
            _payDiscount?.show()
        }
        // Leaves the dialog open, so the listener's owner decides what follows action 4.
        _payButton?.setOnClick {
            listener?.invoke(DialogAction(4))
        }
    }

    override fun hideLoading() {
        GlobalLoadingHelper.hide()
    }

    /**
     * The as? cast gives null when the key is missing or holds another type, and then nothing is
     * bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (savedInstanceState?.getSerializable("NotEnoughTicketBuyDialog") as? Param)?.let {
            bindParam(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val p = arguments?.let { FragmentViewModelBridge.getParam(Param::class.java, it) }
            ?: (FragmentViewModelBridge.getConstructor(Param::class.java) as KFunction<*>).callBy(emptyMap())
        // Stored under the same key that onCreate reads, so a recreated dialog finds it.
        outState.putSerializable("NotEnoughTicketBuyDialog", p as Serializable)
    }

    /**
     * Shows nothing when ActivityStack has no top activity.
     */
    override fun showLoading() {
        ActivityStack.getTopActivity()?.let {
            GlobalLoadingHelper.show(it, cancelable = true)
        }
    }

    /**
     * Carries the panel texts. The parcel methods write and then read payInfo before discount, and
     * that order must stay the same on both sides.
     */
    class Param(
            val payInfo: String? = null,
            val discount: String? = null
    ) : FragmentParam<NotEnoughTicketBuyDialog>, Serializable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(payInfo)
            dest.writeString(discount)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Param> {

                // Reads in the same order writeToParcel wrote: payInfo first, then discount.
                override fun createFromParcel(source: Parcel) = Param(
                        source.readString(),
                        source.readString()
                )

                override fun newArray(size: Int): Array<Param?> = arrayOfNulls(size)
            }
        }
    }
}
