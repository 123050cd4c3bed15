/*
 * Chooses one of three flipped implementations by the running Android API level and calls its a
 * method on each launch.
 */
package app.flip;

import android.os.Build;

import com.bytedance.mira.plugin.hook.flipped.compat.FlippedV2Impl;

import flipcompat.FlippedLegacyImpl;
import flipcompat.FlippedPieImpl;

public final class FlipperLauncher {
  public static void launch() {
    int sdkInt = Build.VERSION.SDK_INT;
    // API 29 with a preview SDK above zero takes the V2 branch. Plain API 29 fails this test and
    // takes the Pie branch.
    boolean isAndroid11OrAbove = sdkInt >= Build.VERSION_CODES.R || (sdkInt == Build.VERSION_CODES.Q && Build.VERSION.PREVIEW_SDK_INT > 0);
    boolean isPie = sdkInt >= Build.VERSION_CODES.P || (sdkInt == Build.VERSION_CODES.O_MR1 && Build.VERSION.PREVIEW_SDK_INT > 0);
    // Preview builds of the previous API level count as the next one.
    (isAndroid11OrAbove ? new FlippedV2Impl() : (isPie ? new FlippedPieImpl() : new FlippedLegacyImpl())).a();
  }
}
