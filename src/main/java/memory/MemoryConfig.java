/*
 * Carries memory-sampling settings: collection interval, top-check threshold and the upload and
 * sample switches fixed at construction, plus background-stop and real-time flags that start false
 * and can be changed afterwards.
 */
package memory;

public final class MemoryConfig {
    public final long memoryCollectionInterval;
    public final double memoryTopCheckThreshold;
    public final boolean isApm6SampleEnable;
    public final boolean isUploadEnable;
    public boolean isStopWhenBackground;
    public boolean isRealTimeMemEnable;


    public MemoryConfig(long collectionInterval, double topCheckThreshold,
                  boolean isUploadEnable, boolean isApm6SampleEnable) {
        // Zero or negative intervals become 120, so new MemoryConfig(0, ...) and new
        // MemoryConfig(-5, ...) both store 120; the threshold is stored unchecked.
        if (collectionInterval <= 0) {
            collectionInterval = 120L; // default interval
        }
        this.memoryCollectionInterval = collectionInterval;
        this.memoryTopCheckThreshold = topCheckThreshold;
        this.isApm6SampleEnable = isApm6SampleEnable;
        this.isStopWhenBackground = false;
        this.isRealTimeMemEnable = false;
        this.isUploadEnable = isUploadEnable;
    }

    @Override
    public String toString() {
        // Lists every field, including the two mutable flags, as they stand at call time.
        return "MemoryConfig{" +
                "memoryCollectionInterval=" + memoryCollectionInterval +
                ", memoryTopCheckThreshold=" + memoryTopCheckThreshold +
                ", isStopWhenBackground=" + isStopWhenBackground +
                ", isRealTimeMemEnable=" + isRealTimeMemEnable +
                ", isUploadEnable=" + isUploadEnable +
                ", isApm6SampleEnable=" + isApm6SampleEnable +
                '}';
    }
}
