/*
 * Pairs each tips state with the string resource id held in value; UNKNOWN carries 0 instead.
 */
package com.pribelor.business.ppl.glivetutor.bizui.view

import androidx.annotation.Keep
import com.renvenia.android.h.intelligence.R

@Keep
enum class TipsType(val value: Int) {
    UNKNOWN(0),
    LISTENING(R.string.g_live_tutor_listening_tips),
    THINKING(R.string.g_live_tutor_thinking_tips),
    ROUND_END(R.string.g_live_tutor_round_end_tips)

}
