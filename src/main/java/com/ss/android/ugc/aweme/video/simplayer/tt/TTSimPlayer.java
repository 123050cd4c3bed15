/*
 * Player type that adds nothing to SimPlayer.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.ss.android.ugc.aweme.video.simplayer.SimPlayer;

public class TTSimPlayer extends SimPlayer {}
