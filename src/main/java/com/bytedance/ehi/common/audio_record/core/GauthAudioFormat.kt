package com.bytedance.ehi.common.audio_record.core

import androidx.annotation.Keep

/**
 * Supported encoded audio formats.
 */
@Keep
enum class GauthAudioFormat(val value: Int) {
    /**
     * The format code lives in value, not the ordinal, so reordering entries keeps codes.
     */
    OPUS(3),
    OGG_OPUS(4) // OPUS wrapped in Ogg container
}
