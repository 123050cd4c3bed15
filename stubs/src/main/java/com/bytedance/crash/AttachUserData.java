// Stand-in for the crash SDK's extra-data provider (com.bytedance.crash.AttachUserData; outside
// SDK): its map is added to the report of a crash of the registered kind.
package com.bytedance.crash;

import java.util.Map;

public interface AttachUserData {
    Map getUserData(CrashType type);
}
