// Stand-in for the share SDK's share token kinds (the share SDK is not served): the kinds the app names.
package com.ss.android.share.base.impl.model;

public enum ShareTokenType {
    IMAGE
}
