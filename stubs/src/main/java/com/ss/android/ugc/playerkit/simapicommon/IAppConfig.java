// Stand-in for the player kit's host-app config (com.ss.android.ugc.playerkit.simapicommon; outside
// SDK, not served by any registry): the members the app's configs implement. A host that names no
// player settings has none.
package com.ss.android.ugc.playerkit.simapicommon;

import java.util.Collections;
import java.util.List;

public interface IAppConfig {
    int getVersionCode();

    String getChannel();

    String getAppName();

    String getDeviceId();

    void prepare();

    default List<String> getPlayerSettings() {
        return Collections.emptyList();
    }
}
