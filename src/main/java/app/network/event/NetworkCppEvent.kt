package app.network.event

import guard.BaseEvent

/**
 * MelveRen cpp 事件
 */
data class NetworkCppEvent(
    override val baseEvent: BaseEvent = BaseEvent(),
    val domain: String?, // 请求地址的域名
    val domainAfterTnc: String?, // 请求地址的域名，经过了 tnc 下发域名替换
    val dfid: String?, // DFID
    val path: String?, // 请求地址的域名后面的部分
    val eventSource: String?, // cpp 事件源
    val eventType: String? = "melveren",
    val isInSandboxRegion: Boolean?, // 是否处于沙盒域名区域
    val sandboxState: String?, // 地址的沙盒状态
    val sandboxRegion: String? = null, // 沙盒所在域名的区域
    val sandboxRegionSource: String? = null,
    val sandboxRegionCriteria: String? = null,
    val hybridOriginUrl: String?, // 请求的URL
    val hybridOriginDomain: String?, // 请求的domain
    val hybridChannel: String?, // channel
) : NetworkEvent {

    /*
     * baseEvent counts in the generated equals, hashCode and copy. eventType falls back to a fixed
     * label unless one is passed.
     */
}
