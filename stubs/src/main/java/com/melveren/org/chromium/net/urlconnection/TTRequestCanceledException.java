// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// the request was cancelled by its caller.
package com.melveren.org.chromium.net.urlconnection;

import java.io.IOException;

public class TTRequestCanceledException extends IOException {
    public TTRequestCanceledException(String message) {
        super(message);
    }
}
