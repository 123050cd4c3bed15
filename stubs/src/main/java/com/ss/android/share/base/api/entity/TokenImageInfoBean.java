// Stand-in for the share SDK's token image entity (not served): one picture of a share token.
package com.ss.android.share.base.api.entity;

public class TokenImageInfoBean {
    private final String url;

    public TokenImageInfoBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
