// Stand-in for the account SDK's Md5Utils (not served): the MD5 hex digest of a string, handed on
// to the common utility stand-in's md5Hex.
package com.bytedance.sdk.account.utils;

import com.bytedance.common.utility.StringUtils;

public final class Md5Utils {
    private Md5Utils() {}

    public static String hexDigest(String s) {
        return StringUtils.md5Hex(s);
    }
}
