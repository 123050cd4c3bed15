/*
 * Holds one MD5 string; @Keep protects it during code shrinking.
 */
package com.bytedance.geckox.model

import androidx.annotation.Keep

@Keep
data class GeckoMd5Check(val md5: String)
