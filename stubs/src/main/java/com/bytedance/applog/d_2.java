// Stand-in for the app-log SDK's instance class (minified com.bytedance.applog.d_2, outside SDK,
// not served by any registry): the member its callers read, the app context j (the sampling
// filters keep their rules in its SharedPreferences).
package com.bytedance.applog;

import android.content.Context;

public class d_2 {
    public Context j;
}
