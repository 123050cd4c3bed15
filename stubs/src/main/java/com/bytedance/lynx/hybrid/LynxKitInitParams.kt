// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid

import lynxdata.LynxInitData

/** Init params of a Lynx kit view: the page's init data ([s]). */
class LynxKitInitParams : f_2() {
    private var initData: LynxInitData? = null

    fun s(data: LynxInitData) {
        initData = data
    }

    fun i(): LynxInitData? = initData
}
