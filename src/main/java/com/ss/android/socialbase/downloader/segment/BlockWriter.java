/*
 * Accepts a filled DataBlock for further handling, possibly failing with IOException.
 */
package com.ss.android.socialbase.downloader.segment;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface BlockWriter {
    void write(@NonNull DataBlock block) throws IOException;
}
