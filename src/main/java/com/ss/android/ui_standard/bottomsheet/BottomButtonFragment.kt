/*
 * Shows a bottom sheet with one line of text and one button. The factory puts both texts into the
 * arguments bundle and the tap handler into a field. createContent later reads the texts back,
 * inflates the layout into the container the base class passes in, and wires the button to the
 * handler. The handler is held only in the field. So a fragment the system rebuilds from its
 * arguments keeps its texts, but taps run the empty default.
 */
package com.ss.android.ui_standard.bottomsheet

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.android.ui_standard.textview.LottieLoadingLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.ext.setClickListener

open class BottomButtonFragment : BaseBottomSheetPopupFragment() {



    var buttonClickListener:((BottomButtonFragment)->Unit)={}

    companion object {
        /** A sheet with the text [desc] and one button [button]; a tap hands the sheet to [listener]. */
        fun makeBottomButtonFragment(desc: String, button: String, listener: (BottomButtonFragment) -> Unit) =
            BottomButtonFragment().also {
                // These keys must match the ones read back in createContent.
                it.arguments = Bundle().apply {
                    putString("desc_res", desc)
                    putString("button_res", button)
                }
                it.buttonClickListener = listener
            }
    }


    override fun createContent(container: FrameLayout) {
        val desc = arguments?.getString("desc_res")
        val btnText = arguments?.getString("button_res")

        // Nothing to show without both texts
        if (desc.isNullOrEmpty() || btnText.isNullOrEmpty()) {
            dismiss()
            return
        }

        // Inflated with no parent; its width and height come from the layout params given to
        // addView below.
        val view = View.inflate(container.context, R.layout.ui_standard_bottom_button_fragment_layout, null)
        val tvDesc = view.findViewById<TextView>(R.id.desc)
        tvDesc.text = desc

        val lottieContainer = view.findViewById<LottieLoadingLayout>(R.id.lottie_container)
        val btnTxt = view.findViewById<FlatButton>(R.id.lottie_button)
        btnTxt.text = btnText

        btnTxt.setClickListener {
            // Ignore clicks while the button shows its loading state
            if (lottieContainer.isLoading()){
                return@setClickListener
            }
            // The sheet itself is passed on, so the handler can dismiss it.
            buttonClickListener(this)
        }

        val lps = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        container.addView(view, lps)

        onContentAdded()
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}
