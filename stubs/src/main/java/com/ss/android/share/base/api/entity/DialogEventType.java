// Stand-in for the share SDK's token dialog event kinds (the share SDK is not served): the kinds the app names.
package com.ss.android.share.base.api.entity;

public enum DialogEventType {
    SHOW
}
