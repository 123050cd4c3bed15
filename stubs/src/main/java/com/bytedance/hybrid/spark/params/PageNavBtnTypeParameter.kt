// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.params

/** The nav_btn_type schema option: which extra button the title bar shows. */
class PageNavBtnTypeParameter {
    companion object {
        enum class NAV_BTN_TYPE {
            NONE,
            SHARE,
            REPORT,
        }
    }
}
