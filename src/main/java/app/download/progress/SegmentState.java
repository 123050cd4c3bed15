/*
 * Plain mutable holder for a segment index, start timestamp and byte total.
 */
package app.download.progress;

public final class SegmentState {

    public int segmentIndex;

    public long startTimeMillis;

    public long totalBytes;
}
