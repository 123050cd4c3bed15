package com.bytedance.push;

import app.push.log.PushLogger;

/**
 * Stand-in for the push SDK's service holder (the push SDK and its server are not rebuilt): it
 * only holds the logger the app's notification code writes to.
 */
public class PushSupport {
    public static final PushSupport instance = new PushSupport();

    public final PushLogger logger = new PushLogger();
}
