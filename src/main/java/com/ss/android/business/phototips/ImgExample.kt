/*
 * Holds fixed descriptions of example pictures for the photo tips list. Each ImgExample pairs a
 * resource URL with its image format, whether it shows a good or a bad case, a display height and
 * flags for the center and corner signs. The companion entries are shared instances that the tips
 * screen picks instead of building its own.
 */
package com.ss.android.business.phototips

/**
 * radio, when set, is a colon-separated pair of numbers such as 546:274 and is null otherwise;
 * showCornerSign defaults to true. As a data class, two examples with equal fields compare equal.
 */
data class ImgExample(
    val url: String,
    val imgType: ImageType,
    val exampleType: ExampleType,
    val imgHeight: Int,
    val showCenterSign: Boolean,
    val radio: String? = null,
    val showCornerSign: Boolean = true
    ) {
    companion object {
        /**
         * The only entry that sets radio while keeping the default corner sign.
         */
        val multiPickExample =
            ImgExample("res://com.ss.android.business.flutter/2131231145", ImageType.Webp, ExampleType.Positive, 160, false, "546:274")
        val takePhotoExample =
            ImgExample("res://com.ss.android.business.flutter/2131231147", ImageType.Webp, ExampleType.Positive, 160, false)
        val focusExample =
            ImgExample("res://com.ss.android.business.flutter/2131231142", ImageType.Webp, ExampleType.Positive, 96, false)
        /**
         * The only entry that passes false for showCornerSign, so its corner sign is off while
         * radio is 1:1.
         */
        val ratioExample =
            ImgExample("res://com.ss.android.business.flutter/2131231155", ImageType.Webp, ExampleType.Positive, 160, false, "1:1", false)
        /**
         * The dark, blur and mix pairs turn the center sign on; the handwritten pair leaves it
         * off.
         */
        val darkPositiveExample =
            ImgExample("res://com.ss.android.business.flutter/2131231141", ImageType.Png, ExampleType.Positive, 80, true)
        val darkNegativeExample =
            ImgExample("res://com.ss.android.business.flutter/2131231140", ImageType.Png, ExampleType.Negative, 80, true)
        val handwrittenPositiveExample =
            ImgExample("res://com.ss.android.business.flutter/2131231144", ImageType.Png, ExampleType.Positive, 80, false)
        val handwrittenNegativeExample =
            ImgExample("res://com.ss.android.business.flutter/2131231143", ImageType.Png, ExampleType.Negative, 80, false)
        val blurPositiveExample =
            ImgExample("res://com.ss.android.business.flutter/2131231138", ImageType.Png, ExampleType.Positive, 80, true)
        val blurNegativeExample =
            ImgExample("res://com.ss.android.business.flutter/2131231137", ImageType.Png, ExampleType.Negative, 80, true)

        val mixPositiveExample =
            ImgExample("res://com.ss.android.business.flutter/2131231062", ImageType.Png, ExampleType.Positive, 80, true)
        val mixNegativeExample =
            ImgExample("res://com.ss.android.business.flutter/2131231061", ImageType.Png, ExampleType.Negative, 80, true)
    }
}
