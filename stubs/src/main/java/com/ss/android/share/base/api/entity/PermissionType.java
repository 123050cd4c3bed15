// Stand-in for the share SDK's permission popup states (the share SDK is not served).
package com.ss.android.share.base.api.entity;

public enum PermissionType {
    SHOW, GRANTED, DENIED
}
