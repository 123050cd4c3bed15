package sharetarget

import com.ss.android.share.base.api.panel.IPanelItem
import com.ss.android.share.base.api.panel.ShareChannelType

/** The panel item a page's share channel name ("whatsapp", "sys_share", ...) stands for. */
class ShareChannelTarget(val channel: String, val item: IPanelItem) {
    companion object {
        /** The target of [channel] among a panel's [items], or null when none of them offers it. */
        fun fromChannel(channel: String, items: List<IPanelItem>): ShareChannelTarget? {
            val type = ShareChannelType.fromChannelName(channel) ?: return null
            return items.firstOrNull { it.itemType == type }?.let { ShareChannelTarget(channel, it) }
        }
    }
}
