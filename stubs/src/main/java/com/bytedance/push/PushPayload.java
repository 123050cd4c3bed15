package com.bytedance.push;

/**
 * Stand-in for the push SDK's message payload (the push SDK is not served): the fields the app's
 * notification builder and in-app toast read and write.
 */
public class PushPayload {
    public long id;
    public String title;
    public String text;
    /** The in-app toast's second line. */
    public String subtitle;
    /** The message's extra JSON (the in-app toast reads its notice_id). */
    public String extra_str;
    public String openUrl;
    public String imageUrl;
    /** 0 text only, 1 big picture, 2 large icon only. */
    public int imageType;
    public String channelId;
    public boolean showWhen = true;
    public boolean useLight;
    public boolean useSound;
    public boolean useVibrator;
    public boolean useNotification = true;

    @Override
    public String toString() {
        return "PushPayload{id=" + id + ", title=" + title + ", imageType=" + imageType + "}";
    }
}
