/*
 * Fixed-size byte buffer whose length marks the filled bytes, chainable into queues via next.
 */
package com.ss.android.socialbase.downloader.segment;

public final class DataBlock {
    public final byte[] data;
    public int length;

    public DataBlock next;
    public BlockWriter writer;

    public DataBlock(int size) {
        data = new byte[size];
    }
}
