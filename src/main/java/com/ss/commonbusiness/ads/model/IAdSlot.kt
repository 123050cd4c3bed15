/*
 * Describes an ad placement by provider, slot id, preload setting and style, with factories that
 * wrap a placement id in ProviderSlot or StyleSlot.
 */
package com.ss.commonbusiness.ads.model

import app.core.business.ads.slot.ProviderSlot
import app.core.business.ads.slot.StyleSlot

interface IAdSlot {

    fun getAdProvider(): Int

    fun getSlotId(): String

    fun getPreload(): Int

    fun getAdStyle(): Int

    companion object {
        /**
         * Each factory passes 1 or 2 as the first ProviderSlot or StyleSlot constructor argument,
         * together with the given placement id.
         */
        fun createProviderOneSlot(placementId: String): IAdSlot {
            return ProviderSlot(1, placementId)
        }

        fun createProviderTwoSlot(placementId: String): IAdSlot {
            return ProviderSlot(2, placementId)
        }

        fun createStyleOneSlot(placementId: String): IAdSlot {
            return StyleSlot(1, placementId)
        }

        fun createStyleTwoSlot(placementId: String): IAdSlot {
            return StyleSlot(2, placementId)
        }

        /**
         * Shared fallback slot with provider 2, an empty slot id, preload -1 and style 1.
         */
        val DEFAULT: IAdSlot = object : IAdSlot {
            override fun getAdProvider(): Int {
                return 2
            }

            override fun getSlotId(): String {
                return ""
            }

            override fun getPreload(): Int {
                return -1
            }

            override fun getAdStyle(): Int {
                // 默认使用模式 1
                return 1
            }
        }
    }
}
