/*
 * Empty LynxModuleInfo implementation that declares no members of its own.
 */
package com.ss.android.init.tasks;

import app.registry.LynxModuleInfo;

public final class InitTaskAdapter implements LynxModuleInfo {
}
