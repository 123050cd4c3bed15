package com.pribelor.business.solving.chat.legacy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.pribelor.business.solving.chat.legacy.edit.OcrEditActivity
import com.renvenia.android.h.intelligence.R

/**
 * The OCR editor in the app: the recognized text ("ocr_text" of the launch extras) to correct. A
 * text that differs from it lets the page's Done submit it.
 */
class NativeOcrEditFragment : Fragment() {

    /** The text as edited; the recognized text until the editor exists. */
    val ocrText: String
        get() = view?.findViewById<EditText>(R.id.et_ocr_text)?.text?.toString() ?: recognizedText

    private val recognizedText: String
        get() = arguments?.getString("ocr_text").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ocr_native_edit_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editText = view.findViewById<EditText>(R.id.et_ocr_text)
        editText.setText(recognizedText)
        editText.doAfterTextChanged { text ->
            (activity as? OcrEditActivity)?.setDoneEnabled(text?.toString() != recognizedText)
        }
    }

    companion object {
        fun newInstance(extras: Bundle?): NativeOcrEditFragment = NativeOcrEditFragment().apply { arguments = extras }
    }
}
