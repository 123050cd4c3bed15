/*
 * An internal holder whose nested Component enum has one constant, MDL.
 */
package com.ss.android.ugc.aweme.video.preload

internal class TTKVSoUtils {

    enum class Component {
        MDL,
    }



}
