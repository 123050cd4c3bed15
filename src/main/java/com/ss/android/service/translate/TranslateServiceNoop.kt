/*
 * Accepts a translation config through the TranslationConfigStore contract and discards it, so
 * nothing is ever stored.
 */
package com.ss.android.service.translate

import androidx.annotation.Keep
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.TranslationConfig
import translation.TranslationConfigStore

@Keep
class TranslateServiceNoop : TranslationConfigStore {
    override fun saveTranslateConfig(translationConfig: TranslationConfig) {
        // noop
    }
}
