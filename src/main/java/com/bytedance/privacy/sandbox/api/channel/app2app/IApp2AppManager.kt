package com.bytedance.privacy.sandbox.api.channel.app2app

import com.bytedance.privacy.sandbox.api.channel.IChannelInit

/** A sandbox channel that ChannelDispatcher initializes with the sandbox config. */
interface IApp2AppManager : IChannelInit {

    fun get()
}
