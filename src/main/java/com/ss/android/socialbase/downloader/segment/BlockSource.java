package com.ss.android.socialbase.downloader.segment;

import androidx.annotation.NonNull;

/**
 * The reading side of a block pool: hands out the blocks that the writer has filled.
 */
public interface BlockSource {
    @NonNull
    DataBlock takeFilled() throws StreamClosedException, InterruptedException;
}
