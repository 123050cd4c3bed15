/*
 * Bookmark service whose two dialog calls have empty bodies, so callers get no dialog shown and
 * showChooseTagDialog never invokes its dismissCallback.
 */
package com.ss.android.service.bookMark

import android.app.Activity
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager

@Keep
class BookMarkServiceNoop {
    fun showEditTagDialog(
        fragmentManager: FragmentManager,
        activity: Activity,
        questionId: Long,
        questionTagId: Long
    ) {

    }

    fun showChooseTagDialog(
        fragmentManager: FragmentManager,
        activity: Activity,
        questionId: Long,
        dismissCallback: (() -> Unit)?,
    ) {

    }

}
