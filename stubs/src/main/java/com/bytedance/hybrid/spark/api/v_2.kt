// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.api

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkPopup

/**
 * The lifecycle of a popup container, as SparkPopup reports it: [G] when its view is created,
 * [J] after, [A] once the view exists, [t0] on back (true blocks it), [S] when it is dismissed.
 */
interface v_2 {
    fun b(popup: SparkPopup)
    fun A(popup: SparkPopup, view: View)
    fun A0(popup: SparkPopup)
    fun C(popup: SparkPopup, bottomSheet: View)
    fun c(popup: SparkPopup)
    fun M(popup: SparkPopup, outState: Bundle)
    fun Y(popup: SparkPopup, outState: Bundle)
    fun h0(popup: SparkPopup)
    fun F(popup: SparkPopup)
    fun j(popup: SparkPopup)
    fun U(popup: SparkPopup)
    fun T(popup: SparkPopup, bottomSheet: View)
    fun h(popup: SparkPopup, newConfig: Configuration)
    fun I(popup: SparkPopup)
    fun r(popup: SparkPopup)
    fun W(popup: SparkPopup)
    fun a0(popup: SparkPopup, view: View)
    fun e0(popup: SparkPopup)
    fun f(popup: SparkPopup, permissions: Array<String>, grantResults: IntArray)
    fun G(popup: SparkPopup, inflater: LayoutInflater)
    fun J(popup: SparkPopup, inflater: LayoutInflater)
    fun w0(popup: SparkPopup)
    fun Q(popup: SparkPopup)
    fun m(popup: SparkPopup, sparkContext: SparkContext)
    fun y0(popup: SparkPopup)
    fun t0(popup: SparkPopup): Boolean
    fun S(popup: SparkPopup)
    fun y(popup: SparkPopup)
}
