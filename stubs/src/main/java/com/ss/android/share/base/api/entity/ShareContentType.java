// Stand-in for the share SDK's content kinds (the share SDK is not served).
package com.ss.android.share.base.api.entity;

public enum ShareContentType {
    ALL, H5, TEXT, IMAGE, TEXT_IMAGE, VIDEO, FILE, MINI_APP, AUDIO, SUPER_GROUP
}
