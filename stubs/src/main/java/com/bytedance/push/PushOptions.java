package com.bytedance.push;

/**
 * Stand-in for the push SDK's start options (the push SDK is not served): the notification
 * channel the app asks for.
 */
public class PushOptions {

    public static class ChannelInfo {
        public String channelId;
        public String channelName;

        /** The SDK's default channel, "push", under the given name. */
        public ChannelInfo(String channelName) {
            this("push", channelName);
        }

        public ChannelInfo(String channelId, String channelName) {
            this.channelId = channelId;
            this.channelName = channelName;
        }
    }
}
