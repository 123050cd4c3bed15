/*
 * Final subtype of TTSimPlayer that adds no behaviour.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

public final class TTSimPlayerVariant extends TTSimPlayer {}
