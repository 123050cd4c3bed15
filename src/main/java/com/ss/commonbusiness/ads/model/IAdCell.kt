/*
 * A single loaded ad that can be shown in an activity, names its source and reports whether it is
 * still valid.
 */
package com.ss.commonbusiness.ads.model

import android.app.Activity

interface IAdCell {

    fun show(activity: Activity, result: IAdShowResult)

    fun getAdSource(): String

    fun isNotExpire(): Boolean
}
