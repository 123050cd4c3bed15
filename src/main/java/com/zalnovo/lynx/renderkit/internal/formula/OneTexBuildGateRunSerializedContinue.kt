/*
 * Always returns true, so a serialized run guarded by this check is never cancelled.
 */
package com.zalnovo.lynx.renderkit.internal.formula

internal object OneTexBuildGateRunSerializedContinue : () -> Boolean {
    override fun invoke(): Boolean = true
}
