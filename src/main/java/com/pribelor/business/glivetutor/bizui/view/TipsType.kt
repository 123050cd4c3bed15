/*
 * Pairs each tips kind with the string resource id shown for it; UNKNOWN carries 0, which is
 * Android's null resource id.
 */
package com.pribelor.business.glivetutor.bizui.view

import androidx.annotation.Keep
import com.renvenia.android.h.intelligence.R

@Keep
enum class TipsType(val value: Int) {
    UNKNOWN(0),
    THINKING(R.string.g_live_tutor_thinking_tips),
    ROUND_END(R.string.g_live_tutor_round_end_tips)
}
