// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// the request failed because the device has no network.
package com.bytedance.frameworks.baselib.network.http.exception;

import java.io.IOException;

public class NetworkNotAvailabeException extends IOException {
    public NetworkNotAvailabeException() {
        super("network not available");
    }
}
