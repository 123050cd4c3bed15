/*
 * Adds Android package and SKU identifiers and a trial flag to TemplateMaterial.
 */
package com.ss.android.business.tiangong.custom

import androidx.annotation.Keep

@Keep
open class PayMaterial : TemplateMaterial() {
    var packageIdAndroid = ""
    var skuIdAndroid = ""
    var innerSkuIdAndroid = ""
    var isTrial = false
}
