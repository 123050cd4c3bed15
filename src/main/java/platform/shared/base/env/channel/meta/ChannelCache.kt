package platform.shared.base.env.channel.meta

/** The build channel's test flag, read once from the channel properties and kept for the process. */
object ChannelCache {
    @JvmStatic
    var isInitialized = false

    @JvmStatic
    var isTestChannel = false
}
