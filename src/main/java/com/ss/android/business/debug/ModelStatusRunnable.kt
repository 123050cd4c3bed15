/*
 * Runnable that writes the given model status string into the fragment's model_info view, under a
 * label stating that 0 means success and 1 means failure.
 */
package com.ss.android.business.debug

import com.renvenia.android.h.intelligence.R
import androidx.appcompat.widget.AppCompatTextView

internal class ModelStatusRunnable(
    private val modelStatus: String,
    private val fragment: DebugFragment
) : Runnable {
    override fun run() {
        fragment.requireView().apply {
            findViewById<AppCompatTextView>(R.id.model_info).text =
                "拒识动态模型状态（0表示成功，1表示失败）：\n $modelStatus"
        }
    }
}
