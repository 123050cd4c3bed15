/*
 * Passes a tag, a name, an extra map and the current thread's name to d_2.a, but only once
 * reportEnabled has been set true.
 */
package com.ss.vcbkit;

import com.bytedance.crash.d_2;

import java.util.Map;

@Keep
public class UnExpected {
    public static boolean reportEnabled = false;
     @Keep
     private static void notReachHereNative(String exceptionTag,
                                            String exceptionName,Map<String,String> extraEnv) {
        if (reportEnabled) {
            d_2.a(exceptionTag, "",
                    Thread.currentThread().getName(), exceptionName, extraEnv);
        }
    }
}
