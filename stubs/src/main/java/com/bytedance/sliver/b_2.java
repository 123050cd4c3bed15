// Stand-in for the Sliver SDK's holder com.bytedance.sliver.b_2 (outside SDK, not served; the name
// is the one its caller uses): the started flag, the start config and the crash callback that adds
// the sampled main-thread stacks to a crash report.
package com.bytedance.sliver;

import android.content.Context;

import com.bytedance.crash.AttachUserData;
import com.bytedance.crash.CrashType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    /** Set once Sliver has been started. */
    public static boolean d_4;
    public static final CrashInfo b = new CrashInfo();

    private b_2() {
    }

    /** Start config: a debuggable, b interval in ms, c ring capacity, d-g the LAUNCH, JAVA, NATIVE and ANR callbacks. */
    public static final class e_2 {
        public boolean a;
        public int b;
        public int c;
        public boolean d;
        public boolean e;
        public boolean f;
        public boolean g;
    }

    public static final class CrashInfo implements AttachUserData {
        public Context a;
        private volatile boolean ready;

        /** Readies the callback once the application context is set. */
        public void b() {
            ready = a != null;
        }

        @Override
        public Map getUserData(CrashType type) {
            if (!ready) {
                return Collections.emptyMap();
            }
            Map<String, String> data = new HashMap<>();
            data.put("sliver_stacks", String.join("\n\n", Sliver.dump()));
            return data;
        }
    }
}
