/*
 * Empty ConfigCallback that ServiceRegistrar installs on ConfigRegistry as its callback.
 */
package com.bytedance.apm6.hub;

import config.ConfigCallback;

public final class NoOpCallback implements ConfigCallback {
}
