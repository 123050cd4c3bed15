/*
 * View click handler built from an AvatarSelectItem, for use wherever a (View) -> Unit listener is
 * expected.
 */
package com.ss.android.business.account.widget

import android.view.View

class AvatarSelectItemViewHolderBind1(private val item: AvatarSelectItem) : (View) -> Unit {
    override fun invoke(it: View) {
        // 当前实现调用即抛出空指针异常
        throw NullPointerException()
    }
}
