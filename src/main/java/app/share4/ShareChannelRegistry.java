/*
 * Maps share channel types to implementation class names stored as strings, filled once when the
 * class is initialized.
 */
package app.share4;

/**
 * 渠道-实现类映射表
 */
public final class ShareChannelRegistry {
    /**
     * Values are fully qualified class names rather than classes, so nothing is loaded here; a
     * channel type with no entry gives null from get.
     */
    public static final java.util.HashMap<com.ss.android.share.base.api.panel.ShareChannelType, java.lang.String> channelImpls;

    static {
        java.util.HashMap<com.ss.android.share.base.api.panel.ShareChannelType, java.lang.String> hashMap = new java.util.HashMap<>();
        hashMap.put(com.ss.android.share.base.api.panel.ShareChannelType.FACEBOOK, "com.ss.android.share.impl.FacebookShareImpl");
        hashMap.put(com.ss.android.share.base.api.panel.ShareChannelType.WHATSAPP, "com.ss.android.share.impl.WhatsAppShareImpl");
        hashMap.put(com.ss.android.share.base.api.panel.ShareChannelType.INSTAGRAM, "com.ss.android.share.impl.InstagramShareImpl");
        hashMap.put(com.ss.android.share.base.api.panel.ShareChannelType.TIKTOK, "com.ss.android.share.impl.TiktokShareImpl");
        hashMap.put(com.ss.android.share.base.api.panel.ShareChannelType.TWITTER, "com.ss.android.share.impl.TwitterShareImpl");
        hashMap.put(com.ss.android.share.base.api.panel.ShareChannelType.SNAPCHAT, "com.ss.android.share.impl.SnapChatShareImpl");
        hashMap.put(com.ss.android.share.base.api.panel.ShareChannelType.MESSENGER, "com.ss.android.share.impl.MessengerShareImpl");
        // The Telegram entry is the only one outside the com.ss.android.share.impl package used by
        // the other nine entries.
        hashMap.put(com.ss.android.share.base.api.panel.ShareChannelType.TELEGRAM, "share.telegram.TelegramShareChannel");
        hashMap.put(com.ss.android.share.base.api.panel.ShareChannelType.IMAGE_SHARE, "com.ss.android.share.impl.ImageShareImpl");
        hashMap.put(com.ss.android.share.base.api.panel.ShareChannelType.LONG_IMAGE, "com.ss.android.share.impl.LongImageShareImpl");
        // The map is built in a local and assigned to the field only after all ten entries are
        // added.
        channelImpls = hashMap;
    }
}
