// Stand-in for the share SDK's recognize-dialog click types (not served).
package com.ss.android.share.base.api.entity;

public enum RecognizeDialogClickType {
    CLICK_TYPE_CLOSE,
    CLICK_TYPE_DETAIL,
    CLICK_TYPE_USER_DETAIL
}
