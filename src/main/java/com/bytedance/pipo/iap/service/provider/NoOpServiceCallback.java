package com.bytedance.pipo.iap.service.provider;

import callback.ServiceCallback;

// Empty ServiceCallback implementation
public final class NoOpServiceCallback implements ServiceCallback {
}
