/*
 * Anything that can report a non-null display name.
 */
package com.ss.android.business.takephoto.performance;

import org.jetbrains.annotations.NotNull;

public interface NamedSource {
    @NotNull
    String getName();
}
