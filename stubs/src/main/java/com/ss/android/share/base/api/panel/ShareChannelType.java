// Stand-in for the share SDK's channel kinds (the share SDK is not served): the channels the
// app's share code names, and each one's name in the share events.
package com.ss.android.share.base.api.panel;

import java.util.Locale;

import sharechannel.ShareChannelKey;

public enum ShareChannelType implements ShareChannelKey {
    SYSTEM, SMS, COPY_LINK, IMAGE_SHARE, LONG_IMAGE, FACEBOOK, MESSENGER, INSTAGRAM, WHATSAPP,
    TELEGRAM, SNAPCHAT, TIKTOK, TWITTER;

    public static String getShareItemTypeName(ShareChannelType type) {
        return type == null ? "" : type.name().toLowerCase(Locale.ROOT);
    }
}
