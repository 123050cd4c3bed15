package lib.app.main.util.helper.channel

/** The build channel as a start-up task reads it once per process: whether it is a test channel. */
object ChannelState {
    var channelChecked = false
    var isTestChannel = false
}
