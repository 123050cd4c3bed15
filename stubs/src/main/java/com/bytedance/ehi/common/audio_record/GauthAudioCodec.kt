// Stand-in for the audio module's native Opus codec (a JNI library that is not in the tree, and a
// device codec is not rebuilt here): no encoder or decoder can be created, so create* answer -1
// and the callers take their "codec failed" paths (the recording is aborted, a received audio frame
// is reported as played). encode and decode answer null, release does nothing.
package com.bytedance.ehi.common.audio_record

object GauthAudioCodec {
    /** Loads the native library; there is none to load here. */
    fun init() {}

    /** Returns the encoder's handle, or -1 when none can be created. */
    fun createAudioEncoder(sampleRate: Int, channels: Int, complexity: Int): Long = -1L

    /** Encodes [size] bytes of 16-bit PCM; null when the handle is not a live encoder. */
    fun audioEncode(handle: Long, pcm: ByteArray, size: Int): ByteArray? = null

    fun releaseAudioEncoder(handle: Long) {}

    /** Returns the decoder's handle for [format] (a GauthAudioFormat value), or -1. */
    fun createAudioDecoder(sampleRate: Int, channels: Int, format: Int): Long = -1L

    /** Decodes [size] bytes into 16-bit PCM samples; null when the handle is not a live decoder. */
    fun audioDecode(handle: Long, data: ByteArray, size: Int): ShortArray? = null

    fun releaseAudioDecoder(handle: Long) {}
}
