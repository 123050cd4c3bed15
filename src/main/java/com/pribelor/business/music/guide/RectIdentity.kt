/*
 * Identity mapping for Rect: invoke returns the same instance unchanged.
 */
package com.pribelor.business.music.guide

import android.graphics.Rect

internal object RectIdentity : (Rect) -> Rect {
    override fun invoke(it: Rect): Rect = it
}
