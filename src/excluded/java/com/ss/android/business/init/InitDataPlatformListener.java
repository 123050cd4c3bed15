/*
 * Empty final class that implements q_2 and declares no members.
 */
package com.ss.android.business.init;

import com.bytedance.dataplatform.q_2;

public final class InitDataPlatformListener implements q_2 {
}
