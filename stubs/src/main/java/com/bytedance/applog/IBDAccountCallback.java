// Stand-in for the app-log SDK's account callback (com.bytedance.applog.IBDAccountCallback; outside
// SDK): the app answers the odin user, first the user id, second the odin id.
package com.bytedance.applog;

import android.util.Pair;

public interface IBDAccountCallback {
    Pair<Object, Long> getOdinUserInfo();
}
