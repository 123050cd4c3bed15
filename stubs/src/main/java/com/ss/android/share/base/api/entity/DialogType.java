// Stand-in for the share SDK's token dialog kinds (the share SDK is not served): the kinds the app names.
package com.ss.android.share.base.api.entity;

public enum DialogType {
    TOKEN_NORMAL
}
