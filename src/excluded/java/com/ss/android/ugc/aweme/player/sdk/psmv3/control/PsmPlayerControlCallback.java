/*
 * Final implementation of PlayerControlCallback that declares no members of its own.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.control;

import playercontrol.PlayerControlCallback;

public final class PsmPlayerControlCallback implements PlayerControlCallback {
}
