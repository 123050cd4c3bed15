/*
 * Final subtype of TTPlayerBase that adds no behaviour.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

public final class TTSimPlayerBaseVariant extends com.ss.android.ugc.aweme.video.simplayer.tt.TTPlayerBase {
}
