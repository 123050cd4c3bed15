// Stand-in for the token SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the SDK's switch, its hooks and its log. Sign-in is not rebuilt, so nothing turns it on.
package com.ss.android.token

import android.util.Log
import com.bytedance.sdk.account.impl.BDAccountDelegateInner

object TokenSdk {
    @Volatile
    var enabled: Boolean = false

    /** Hooks that add headers to matching requests and hear of each response. */
    @Volatile
    var hooks: List<Hook?>? = null

    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun isLogin(): Boolean = BDAccountDelegateInner.instance().isLogin

    interface Hook {
        fun provideHeaders(): Map<String, String>?

        fun onResponse()
    }
}
