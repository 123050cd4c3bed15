/*
 * Maps file keys to MD5 records; @Keep protects against code shrinking.
 */
package com.bytedance.geckox.model

import androidx.annotation.Keep

@Keep
data class GeckoManifest(val files: Map<String, GeckoMd5Check>)
