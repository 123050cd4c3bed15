package com.bytedance.push;

/**
 * Stand-in for the push SDK's message payload (the push SDK is not served): the fields the app's
 * notification builder reads and writes.
 */
public class PushPayload {
    public long id;
    public String title;
    public String text;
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
