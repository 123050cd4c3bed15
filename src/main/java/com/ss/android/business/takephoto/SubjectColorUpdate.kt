/*
 * Tints the background of the viewTakeCenter view with colorHex. It does nothing when the fragment
 * has no view or no such view.
 */
package com.ss.android.business.takephoto

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.renvenia.android.h.intelligence.R

class SubjectColorUpdate(private val colorHex: String, private val fragment: TakePhotoFragment) : () -> Unit {
    override fun invoke() {
        fragment.view?.findViewById<View>(R.id.viewTakeCenter)?.also {
            // Color.parseColor throws IllegalArgumentException for an unknown colour string.
            it.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorHex))
        }
    }
}
