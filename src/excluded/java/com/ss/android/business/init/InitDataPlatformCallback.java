/*
 * Empty final class that implements r_2 and declares no members.
 */
package com.ss.android.business.init;

import com.bytedance.dataplatform.r_2;

public final class InitDataPlatformCallback implements r_2 {
}
