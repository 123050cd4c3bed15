/*
 * Kit initialization parameters: a mutable kit type and load Uri, plus a setter taking nullable
 * global props.
 */
package com.bytedance.lynx.hybrid

import android.net.Uri
import com.bytedance.lynx.hybrid.base.HybridKitType

interface IKitInitParam {
    /**
     * the type of kit
     */
    var type: HybridKitType
    var loadUri: Uri
    fun setGlobalProps(_globalProps: Map<String, Any>?)
}
