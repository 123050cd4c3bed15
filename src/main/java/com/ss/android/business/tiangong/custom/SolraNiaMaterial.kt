/*
 * Campaign material that extends BaseMaterial with image, link, size, animation type, countdown
 * settings, user info and an optional composed template. equals compares every one of these fields
 * and also the inherited ones, and it compares the template by its GsonUtils JSON string rather
 * than by reference. So two distinct template objects that serialize to the same text count as
 * equal. hashCode reads the same fields except resourceUserInfo and templateMaterial, so objects
 * that are equal still hash alike.
 */
package com.ss.android.business.tiangong.custom

import androidx.annotation.Keep
import app.binding3.NameAlias
import com.welsato.h.bmw.proto.Model_Bmw
import com.ss.android.business.tiangong.loader.ComposeTemplateMaterial
import com.ss.android.common.utility.GsonUtils
import java.util.Objects

@Keep
class SolraNiaMaterial : BaseMaterial() {

    @NameAlias("imageUrl")
    var imageUrl: String? = null

    @NameAlias("openUrl")
    var openUrl: String? = null

    @NameAlias("imageHeight")
    var imageHeight: Int = 0

    @NameAlias("imageWidth")
    var imageWidth: Int = 0

    var pageAnimationType: Int = 0

    @NameAlias("isCountDownStyle")
    var isCountDownStyle: Boolean? = null

    /**
     * 活动倒计时
     */
    @NameAlias("activityCountDownSecond")
    var activityCountDownSecond: Long? = null

    /**
     * 活动倒计时文案颜色
     */
    @NameAlias("activityCountDownTextColor")
    var activityCountDownTextColor: String? = null

    /**
     * 资源用户信息
     */
    var resourceUserInfo: Model_Bmw.ResourceUserInfo? = null

    /**
     * 是否使用默认icon
     */
    @NameAlias("useDefaultIcon")
    var useDefaultIcon: Boolean? = null

    /**
     * 活动ID
     */
    @NameAlias("activityID")
    var activityID: String? = null

    /**
     * 触发的方式
     */
    @NameAlias("triggerActivityCode")
    var triggerActivityCode: String? = null

    /**
     * Read by equals only through its JSON string and never read by hashCode.
     */
    var templateMaterial: ComposeTemplateMaterial? = null

    override fun equals(other: Any?): Boolean {
        if (other is SolraNiaMaterial) {
            // Because && short-circuits, the costly template serialization comes last and runs
            // only when all the cheaper field comparisons have already matched.
            return imageUrl == other.imageUrl &&
                    openUrl == other.openUrl &&
                    resourceKey == other.resourceKey &&
                    id == other.id &&
                    imageHeight == other.imageHeight &&
                    imageWidth == other.imageWidth &&
                    startTime == other.startTime &&
                    endTime == other.endTime &&
                    isCountDownStyle == other.isCountDownStyle &&
                    activityCountDownSecond == other.activityCountDownSecond &&
                    activityCountDownTextColor == other.activityCountDownTextColor &&
                    useDefaultIcon == other.useDefaultIcon &&
                    activityID == other.activityID &&
                    resourceUserInfo == other.resourceUserInfo &&
                    pageAnimationType == other.pageAnimationType &&
                    triggerActivityCode == other.triggerActivityCode &&
                    GsonUtils.toJsonString(templateMaterial) == GsonUtils.toJsonString(other.templateMaterial)
        }
        // Anything that is not a SolraNiaMaterial, null included, is never equal.
        return false
    }

    override fun hashCode(): Int {
        // Objects.hash accepts null values. Leaving out resourceUserInfo and templateMaterial
        // keeps the hash consistent, because those fields can only make equality stricter.
        return Objects.hash(
            imageUrl, openUrl, resourceKey, id, imageHeight, imageWidth, startTime, endTime,
            isCountDownStyle, activityCountDownSecond, activityCountDownTextColor, useDefaultIcon,
            activityID, pageAnimationType, triggerActivityCode
        )
    }
}
