package com.bytedance.privacy.sandbox.api.channel.network

import app.binding3.NameAlias
import com.jalnemex.core.config.BootConfig

//  - key: enable_check_ag_escape
//    desc: 是否检测网络请求是 AG 逃逸, 默认为关闭状态
//  - key: enable_check_third_party_escape
//    desc: 是否检测网络请求是三方SDK导致的逃逸, 默认为关闭状态
//  - key: net_dfid_config
//    type: BootConfig
data class NetworkModel(
    @NameAlias("enable_check_ag_escape") //声明一个别名
    var enableCheckAgEscape: Boolean = false,
    @NameAlias("enable_check_third_party_escape") //声明一个别名
    var enableCheckThirdPartyEscape: Boolean = false,
    @NameAlias("net_dfid_config") //声明一个别名
    var bootConfig: BootConfig? = null
)
