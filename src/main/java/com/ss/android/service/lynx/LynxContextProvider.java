/*
 * Supplies the HybridKitView that serves as the Lynx context for its callers.
 */
package com.ss.android.service.lynx;

import app.common.HybridKitView;

public interface LynxContextProvider {

    HybridKitView getLynxContext();
}
