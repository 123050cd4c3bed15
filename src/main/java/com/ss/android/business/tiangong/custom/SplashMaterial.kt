/*
 * Mutable splash material model: an image and a button image, each with a URL, width and height
 * plus a Grater16to9 variant, and a URL to open.
 */
package com.ss.android.business.tiangong.custom

import androidx.annotation.Keep

@Keep
class SplashMaterial : BaseMaterial() {

    var imageUrl: String? = null

    var imageUrlGrater16to9: String? = null

    var imageWidth: Int = 0

    var imageHeight: Int = 0

    var imageWidthGraterThan16To9: Int = 0

    var imageHeightGraterThan16To9: Int = 0

    var imageButtonUrl: String? = null

    var imageButtonUrlGrater16to9: String? = null

    var imageButtonWidth: Int = 0

    var imageButtonHeight: Int = 0

    var imageButtonWidthGrater16to9: Int = 0

    var imageButtonHeightGrater16to9: Int = 0

    var openUrl: String? = null

}
