// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid

import android.net.Uri
import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import lynxdata.LynxInitData

/** Init params of a Lynx kit view: the page's init data ([c]), its url and schema params ([t]). */
class LynxKitInitParams(initData: LynxInitData? = null, @JvmField val loadUri: Uri? = null) : f_2() {
    @JvmField
    var c: LynxInitData? = initData

    @JvmField
    var t: HybridSchemaParam? = null

    fun s(data: LynxInitData) {
        c = data
    }

    fun i(): LynxInitData? = c
}
