package com.ss.android.business.web.prefetch;

/**
 * The coarse network buckets that NetworkTypeUtils maps the active connection to.
 */
public enum NetEnum {
    TYPE_NONE,
    TYPE_2G,
    TYPE_3G,
    TYPE_4G,
    TYPE_5G,
    TYPE_WIFI,
    TYPE_OTHER
}
