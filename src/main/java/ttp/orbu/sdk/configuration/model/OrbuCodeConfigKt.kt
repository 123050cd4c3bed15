/*
 * Derives values from an OrbuCodeConfig's content: the decoded code bytes and a short hash
 * computed on the client.
 */
@file:JvmName("OrbuCodeConfigKt")

package ttp.orbu.sdk.configuration.model

import android.util.Base64

import cyvidor.hexDigest

internal val OrbuCodeConfig.orbuCode: ByteArray
    get() {
        // Decodes again on every access, with no caching; content that is not valid Base64 throws
        // IllegalArgumentException.
        return Base64.decode(content, Base64.DEFAULT)
    }

internal val OrbuCodeConfig.orbuHashClientCalculated: String
    get() = orbuCode.hexDigest.substring(0,8)
