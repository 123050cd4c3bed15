// Stand-in for the ImageX upload SDK (outside SDK, not served by any registry):
// the SDK's buffered analytics events; a task that reached no service buffers none.
package com.ss.bduploader;

import org.json.JSONArray;

public final class UploadEventManager {
    public static final UploadEventManager instance = new UploadEventManager();

    private UploadEventManager() {
    }

    /** The buffered events, emptied; null when there are none. */
    public JSONArray popAllEvents() {
        return null;
    }
}
