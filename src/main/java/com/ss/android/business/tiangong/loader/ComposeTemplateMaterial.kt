/*
 * Wraps a resource item as either a pay page or a jump page, with the choice made by the item's
 * pageType field. The factory in the companion object parses that field and builds the matching
 * wrapper. The wrapper counts as active when either wrapped material is active, and prefers the
 * pay material when a shared template is needed. preload() prefetches the active material's images
 * to disk and records its id in TianGongPrefs.
 */
package com.ss.android.business.tiangong.loader

import androidx.annotation.Keep
import com.ss.android.business.tiangong.TianGongPrefs
import com.ss.android.business.tiangong.custom.Activatable
import com.ss.android.business.tiangong.custom.JumpMaterial
import com.ss.android.business.tiangong.custom.PayMaterial
import com.ss.android.business.tiangong.custom.TemplateMaterial
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.isValidString
import app.resource.ResourceActivityData

@Keep
class ComposeTemplateMaterial(
    val payMaterial: PayMaterial?,
    val jumpMaterial: JumpMaterial?
) : Activatable {

    companion object {

        /**
         * Example: pageType "page_jump" yields a jump wrapper, while "page_pay", an empty value, a
         * missing field or a parse error yields a pay wrapper. Any other value yields null.
         */
        fun create(data: ResourceActivityData?): ComposeTemplateMaterial? {
            val type = try {
                data?.gsonData?.get("pageType")?.let {
                    GsonUtils.fromJson(it, String::class.java)
                }
            } catch (t: Throwable) {
                null
            }
            return when (type) {
                "page_pay", "", null -> data?.parseData(PayMaterial::class.java)
                    ?.let { ComposeTemplateMaterial(it, null) }
                "page_jump" -> ComposeTemplateMaterial(
                    null, data?.parseData(JumpMaterial::class.java)
                )
                else -> null
            }
        }
    }

    override fun isActive(): Boolean {
        // The result is false when both wrapped materials are null.
        return payMaterial?.isActive() == true || jumpMaterial?.isActive() == true
    }

    fun getTemplateMaterial(): TemplateMaterial? {
        // Only one side is set by create, but if both are present the pay material wins.
        return payMaterial ?: jumpMaterial
    }

    fun getPageAnimation(): Int? {
        return getTemplateMaterial()?.pageAnimationType?.let {
            // The raw animation type is passed through TiangongCountMapper; the result is null
            // when no template or no animation type is present.
            TiangongCountMapper.toTargetCount(it)
        }
    }

    /**
     * Only active materials are handled. Both images are prefetched under the splash-background
     * scene and tagged with the material id.
     */
    fun preload() {
        payMaterial?.let {
            if (it.isActive()) {
                it.backgroundImage?.takeIf { url -> isValidString(url) }?.let { cover ->
                    ImageLoadHelper.prefetchToDisk(
                        cover,
                        ImageLoadScene.TIANGONG_SPLASH_BACKGROUND.sceneName,
                        id = it.id
                    )
                }
                it.foregroundImage?.takeIf { url -> isValidString(url) }?.let { cover ->
                    ImageLoadHelper.prefetchToDisk(
                        cover,
                        ImageLoadScene.TIANGONG_SPLASH_BACKGROUND.sceneName,
                        id = it.id
                    )
                }

                // The id is recorded even if neither image URL was valid.
                TianGongPrefs.addStartLoadActivity(it.id)
            }
        }
        jumpMaterial?.let {
            if (it.isActive()) {
                it.backgroundImage?.takeIf { url -> isValidString(url) }?.let { cover ->
                    ImageLoadHelper.prefetchToDisk(
                        cover,
                        ImageLoadScene.TIANGONG_SPLASH_BACKGROUND.sceneName,
                        id = it.id
                    )
                }
                it.foregroundImage?.takeIf { url -> isValidString(url) }?.let { cover ->
                    ImageLoadHelper.prefetchToDisk(
                        cover,
                        ImageLoadScene.TIANGONG_SPLASH_BACKGROUND.sceneName,
                        id = it.id
                    )
                }
                // Same as the pay branch: the id is recorded whether or not any image was
                // prefetched.
                TianGongPrefs.addStartLoadActivity(it.id)
            }
        }
    }
}
