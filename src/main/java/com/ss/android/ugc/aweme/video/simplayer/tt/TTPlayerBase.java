/*
 * Concrete base player type that adds nothing to SimPlayerBase.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

public class TTPlayerBase extends com.ss.android.ugc.aweme.video.simplayer.SimPlayerBase {
}
