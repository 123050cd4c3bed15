// Stand-in for the share SDK's token info entity (not served): what a recognized share token
// points at, as the token dialogs show it.
package com.ss.android.share.base.api.entity;

import java.util.List;

public class TokenInfoBean {
    /** The sharer named by the token. */
    public static class ShareUserInfo {
        private final String name;
        private final String sourceOpenUrl;

        public ShareUserInfo(String name, String sourceOpenUrl) {
            this.name = name;
            this.sourceOpenUrl = sourceOpenUrl;
        }

        public String getName() {
            return name;
        }

        public String getSourceOpenUrl() {
            return sourceOpenUrl;
        }
    }

    private final String title;
    private final String buttonText;
    private final String openUrl;
    private final List<TokenImageInfoBean> pics;
    private final ShareUserInfo shareUserInfo;

    public TokenInfoBean(String title, String buttonText, String openUrl, List<TokenImageInfoBean> pics,
            ShareUserInfo shareUserInfo) {
        this.title = title;
        this.buttonText = buttonText;
        this.openUrl = openUrl;
        this.pics = pics;
        this.shareUserInfo = shareUserInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public List<TokenImageInfoBean> getPics() {
        return pics;
    }

    public ShareUserInfo getShareUserInfo() {
        return shareUserInfo;
    }
}
