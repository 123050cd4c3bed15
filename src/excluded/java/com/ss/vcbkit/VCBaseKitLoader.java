/*
 * Sets UnExpected.reportEnabled from whether reading d_2.a throws, then calls a_2.a with
 * "vcbasekit", and records success in loaded so later calls return true at once.
 */
package com.ss.vcbkit;

import com.bytedance.crash.d_2;
import com.bytedance.librarian.a_2;

public class VCBaseKitLoader {
    public static volatile boolean loaded = false;
    @Keep
    public static synchronized boolean loadLibrary() {
        if (loaded) {
            return true;
        }
        if (!UnExpected.reportEnabled) {
            try {
                // Touching the crash reporter tells whether it is available at runtime.
                int ver = d_2.a;
                UnExpected.reportEnabled = true;
            } catch (Throwable e) {
                UnExpected.reportEnabled = false;
            }
        }
        try {
            a_2.a("vcbasekit");
            // Set only after a_2.a returns; any throwable leaves it false, so the next call tries
            // again.
            loaded = true;
        } catch (UnsatisfiedLinkError err) {
            err.getMessage();
        } catch (Throwable e) {
            e.getMessage();
        }
        return loaded;
    }
}
