// Stand-in for the network library's process helper (outside SDK, not served; minified name as the
// app calls it): b tells whether this is the app's main process.
package com.bytedance.frameworks.baselib.network.http.util;

import android.app.Application;
import android.content.Context;

public final class g_2 {
    private g_2() {}

    public static boolean b(Context context) {
        String name = Application.getProcessName();
        return name == null || name.equals(context.getPackageName());
    }
}
