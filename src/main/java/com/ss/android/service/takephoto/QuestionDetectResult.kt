/*
 * Describes the outcome of question detection on an image: whether it passed, the detected
 * rectangle, the image URL, size and orientation. EMPTY supplies a failed result with zero or
 * empty values.
 */
package com.ss.android.service.takephoto

import android.graphics.Rect

interface QuestionDetectResult {

    companion object {

        /**
         * Each call to getDetectRect on EMPTY builds a new empty Rect, so a caller can change it
         * without affecting others.
         */
        val EMPTY = object : QuestionDetectResult {
            override fun getPass(): Boolean {
                return false
            }

            override fun getDetectRect(): Rect {
                return Rect()
            }

            override fun getImageUrl(): String {
                return ""
            }

            override fun getImageWidth(): Int {
                return 0
            }

            override fun getImageHeight(): Int {
                return 0
            }

            override fun getOrientation(): Int {
                return 0
            }

        }
    }

    fun getPass(): Boolean
    fun getDetectRect(): Rect?
    fun getImageUrl(): String?
    fun getImageWidth(): Int
    fun getImageHeight(): Int
    fun getOrientation(): Int
}
