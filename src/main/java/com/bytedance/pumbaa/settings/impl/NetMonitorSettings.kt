package com.bytedance.pumbaa.settings.impl

import com.google.gson.annotations.SerializedName

/** Setting pns_pl_net_monitor_settings: whether recent app events are kept, and how many. */
data class NetMonitorSettings(
    @SerializedName("enable") val enable: Boolean = false,
    @SerializedName("recent_events_size") val recentEventsSize: Int = 20,
)
