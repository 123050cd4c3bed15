/*
 * Builds the list of share-panel entries from grouped channel items. It first flattens the rows
 * and, for the Plus invite scene, drops Snapchat. Unless hitABTest is true, that list is returned
 * as is. Otherwise entries are filtered by channel type, with installed third-party apps and SMS
 * limited by one shared count, and a CopyTextShareItem may be inserted.
 */
package com.ss.android.share

import com.ss.android.share.base.api.panel.IPanelItem
import com.ss.android.share.base.api.panel.ShareChannelType.COPY_LINK
import com.ss.android.share.base.api.panel.ShareChannelType.FACEBOOK
import com.ss.android.share.base.api.panel.ShareChannelType.IMAGE_SHARE
import com.ss.android.share.base.api.panel.ShareChannelType.INSTAGRAM
import com.ss.android.share.base.api.panel.ShareChannelType.SMS
import com.ss.android.share.base.api.panel.ShareChannelType.SNAPCHAT
import com.ss.android.share.base.api.panel.ShareChannelType.SYSTEM
import com.ss.android.share.base.api.panel.ShareChannelType.TELEGRAM
import com.ss.android.share.base.api.panel.ShareChannelType.WHATSAPP
import app.debug2.DebugServiceProxy
import shareservice.ABTestHelper

/**
 * 数据源
 */
object SharePanelSource {

    const val DEFAULT_VALUE = 0

    /**
     * 过滤 Panel数据
     *
     * 根据不同的逻辑区分不同的展示方式的数据源
     */
    fun filterPanelItems(
        list: List<List<IPanelItem>>?,
        shareTitleType: ShareManger.ShareTitleType,
        customPanelConfig: ShareManger.CustomPanelConfig
    ): List<IPanelItem> {
        // Copies the rows into one list, with null becoming empty, so removals never change the
        // caller's lists.
        val currentList = ArrayList(list?.flatten().orEmpty())
        // Snapchat is removed only when the title type is not image and the scene is
        // PlusInviteShare.
        if (shareTitleType != ShareManger.ShareTitleType.image) {
            if (ShareManger.shareScene == ShareManger.ShareScene.PlusInviteShare) {
                //plus邀请, 过滤snapchat
                currentList.removeAll { it.getItemType() == SNAPCHAT }
            }
        }
        DebugServiceProxy.instance.logDebugLog(
            "SharePanel:filterPanelItems start result.size=",
            "${currentList.size}, result str=${currentList.map { it.getTextStr() ?: "" }}" +
                    ", ShareServiceDelegator.hitABTest()=${ABTestHelper.hitABTest()}" +
                    " ,customPanelConfig.thirdAppMaxCount= ${customPanelConfig.thirdAppMaxCount}",
            false
        )
        if (!ABTestHelper.hitABTest()) {
            return currentList
        }

        var targetList: MutableList<IPanelItem> = mutableListOf()
        // A single counter covers the five app channels and SMS, so together they never exceed
        // thirdAppMaxCount. With a max of 2 and the order WhatsApp (installed), Telegram
        // (installed), SMS, the SMS entry is dropped.
        var count = 0
        currentList.forEach lit@{
            val isInstalled = when (it.getItemType()) {
                WHATSAPP, INSTAGRAM, SNAPCHAT, TELEGRAM, FACEBOOK -> {
                    // A channel missing from channelAppNames, or whose app isn't installed, is
                    // dropped without using up the count.
                    val pkg = ShareManger.channelAppNames[it.getItemType()]
                    if (pkg != null && ShareManger.isAppInstalled(pkg) && count < customPanelConfig.thirdAppMaxCount) {
                        count++
                        true
                    } else false
                }

                // Copy link and image share follow their config flags, SYSTEM is always kept and
                // any other type is dropped; kept entries keep their input order.
                COPY_LINK -> customPanelConfig.enableCopyLink
                IMAGE_SHARE -> customPanelConfig.enableSaveImage
                SMS -> {
                    if (count < customPanelConfig.thirdAppMaxCount) {
                        count++
                        true
                    } else false
                }

                SYSTEM -> true
                else -> false
            }
            if (isInstalled) {
                targetList.add(it)
            }
        }

        if (customPanelConfig.enableCopyText) {
            //获取插入位置: CopyLink 或 SystemItem 的index
            val targetIndex = if (customPanelConfig.enableCopyLink) {
                // CopyText goes just before COPY_LINK, or before SYSTEM when copy link is
                // disabled. For [WhatsApp, CopyLink, System] with copy link enabled, the index is
                // 1, giving [WhatsApp, CopyText, CopyLink, System].
                targetList.indexOfFirst { it.getItemType() == COPY_LINK }
            } else {
                targetList.indexOfFirst { it.getItemType() == SYSTEM }
            }
            targetList = targetList.toMutableList()
            // A missing target gives -1, so the item is appended at the end instead.
            targetList.add(if (targetIndex < 0) targetList.size else targetIndex, CopyTextShareItem())
        }

        DebugServiceProxy.instance.logDebugLog(
            "SharePanel:filterPanelItems end targetList.size= ",
            "${targetList.size}, targetList str=${targetList.map { it.getTextStr() ?: "" }},",
            false
        )
        return targetList
    }

    /**
     * Returns one of two fixed scene ids, chosen by the same hitABTest check used in
     * filterPanelItems.
     */
    fun getHomepageSceneId(): String {
        return if (ABTestHelper.hitABTest()) {
            "3901_homepage_7"
        } else {
            "3901_homepage_6"
        }
    }
}
