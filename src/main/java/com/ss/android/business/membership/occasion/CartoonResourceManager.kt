/*
 * Keeps downloaded cartoon resource channels in line with a new config. Each call compares its
 * channel list with the list last saved as JSON in SubscribeSp, deletes dropped channels on an IO
 * coroutine when a setting allows, saves the config, then fetches the new channels through
 * GeckoDelegate. The updating and updateSuccess flags, guarded by the object's monitor, skip
 * repeat work for an unchanged list.
 */
package com.ss.android.business.membership.occasion

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.CartoonSegmentationConf
import com.ss.android.business.membership.store.SubscribeSp
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.infrastructure.settings.IAppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger
import app.settings.SettingsManager

object CartoonResourceManager {

    var updating = false
    var updateSuccess = false //更新资源成功过就不再更新
    /**
     * Each accepted call takes a new id, so only the newest fetch may write the flags.
     */
    private var fetchId = 0

    @Synchronized
    fun updateCartoonConf(cartoonConf: CartoonSegmentationConf) {

        val newChannels = cartoonConf.channelList ?: emptyList()
        val currentChannels =
            GsonUtils.fromJsonOrNull(SubscribeSp.cartoonGeckoConf,
                CartoonSegmentationConf::class.java)?.channelList ?: emptyList()

        Logger.i("CartoonResourceManager",
            "onGetSpecialChannels newChannels $newChannels currentChannels $currentChannels updateSuccessBefore $updateSuccess")

        // 更新过就不用再更新了
        if ((updateSuccess && currentChannels.size == newChannels.size
                    && currentChannels.containsAll(newChannels))
            || (updating && currentChannels.size == newChannels.size
                    && currentChannels.containsAll(newChannels))
        ) {
            // The list is unchanged (same size, contains all) and a fetch has already succeeded or
            // is still running.
            return
        }

        updating = true
        val id = ++fetchId

        // 删除无用channel
        val outDateChannels = ArrayList<String>()
        // For example, stored [a, b] and new [b, c] mark only a as outdated.
        for (channel in currentChannels) {
            if (!newChannels.contains(channel)) {
                outDateChannels.add(channel)
            }
        }

        if (outDateChannels.isNotEmpty()
            && SettingsManager.getSettings(IAppSettings::class.java).commercialSettings().geckoOptDeleteVideoEnable
        ) {
            GlobalScope.launch(Dispatchers.IO) {
                ExtensionUtils.runSafely({
                    outDateChannels.forEach {
                        Logger.i("CartoonResourceManager", "delete channel $it")
                        GeckoDelegate.deleteChannel(it)
                    }
                }, null)
            }
        }
        // 保存pb
        val json = GsonUtils.toJsonString(cartoonConf)
        // Saved before the empty check, so an empty config still replaces the stored list.
        SubscribeSp.cartoonGeckoConf = json

        if (newChannels.isEmpty()) {
            Logger.i("CartoonResourceManager", "newChannels.isEmpty")
            updating = false
            return
        }

        // 拉取资源
        GlobalScope.launch(Dispatchers.IO) {
            val result = GeckoDelegate.lazyUpdateChannels(newChannels)
            synchronized(CartoonResourceManager) { if (id == fetchId) updateSuccess = result }
        }.invokeOnCompletion {
            // Runs even when the fetch fails or is cancelled, so updating is always cleared for
            // the newest id.
            synchronized(CartoonResourceManager) { if (id == fetchId) updating = false }
        }
    }
}
