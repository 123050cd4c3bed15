// Stand-in for the share SDK's channel kinds (the share SDK is not served): the channels the
// app's share code names, and each one's name in the share events.
package com.ss.android.share.base.api.panel;

import java.util.Locale;

import sharechannel.ShareChannelKey;

public enum ShareChannelType implements ShareChannelKey {
    SYSTEM, SMS, EMAIL, COPY_LINK, IMAGE_SHARE, LONG_IMAGE, FACEBOOK, MESSENGER, INSTAGRAM, WHATSAPP,
    TELEGRAM, SNAPCHAT, TIKTOK, TWITTER;

    /** The type a panel's channel name stands for ("sys_share" is SYSTEM), or null for a name it does not know. */
    public static ShareChannelType fromChannelName(String name) {
        if ("sys_share".equals(name)) return SYSTEM;
        for (ShareChannelType type : values()) {
            if (type.name().toLowerCase(Locale.ROOT).equals(name)) return type;
        }
        return null;
    }

    public static String getShareItemTypeName(ShareChannelType type) {
        return type == null ? "" : type.name().toLowerCase(Locale.ROOT);
    }
}
