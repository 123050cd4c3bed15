/*
 * A popup condition that always holds, because invoking it returns true.
 */
package com.ss.android.business.pop

internal object TakePhotoPopupCondition : () -> Boolean{

    override fun invoke(): Boolean {
        return true
    }
}
