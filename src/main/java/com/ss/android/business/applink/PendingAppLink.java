/*
 * Holds one Uri in a mutable static field shared across the process; it is null until assigned.
 */
package com.ss.android.business.applink;

import android.net.Uri;

public final class PendingAppLink {

    public static Uri pendingUri;
}
