/*
 * Plain data holder for a floating entry: its image and open URLs, image size, campaign, id,
 * resource key, optional time bounds, and a floating-window flag with its own image.
 */
package com.ss.android.business.tiangong.custom

import app.binding3.NameAlias

class FloatingMaterial {

    @NameAlias("imageUrl")
    var imageUrl: String? = null

    @NameAlias("openUrl")
    var openUrl: String? = null

    @NameAlias("imageWidth")
    var imageWidth: Int = 0

    @NameAlias("imageHeight")
    var imageHeight: Int = 0

    @NameAlias("campaign_name")
    var campaignName: String? = null

    @NameAlias("id")
    var id: String? = null

    @NameAlias("resourceKey")
    var resourceKey: String? = null

    /**
     * Nullable here, unlike the Long bounds in BaseMaterial, so an absent value stays distinct
     * from zero.
     */
    @NameAlias("startTime")
    var startTime: Long? = null

    @NameAlias("endTime")
    var endTime: Long? = null

    /*
    * 浮窗显示标识
    * */
    @NameAlias("showFloatingWindow")
    var showFloatingWindow: Boolean = false

    /*
    * 浮窗显示图
    * */
    @NameAlias("floatingWindowImageUrl")
    var floatingWindowImageUrl: String? = null
}
