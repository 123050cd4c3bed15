/*
 * Lazily creates one shared SRPostProcessor on the first getProcessor call; the lock stops
 * concurrent first calls from creating two.
 */
package lynx.image2;

import com.bytedance.fresco.sr.SRPostProcessor;

public final class SrPostProcessorHolder {

    public static volatile SRPostProcessor processor;

    public static synchronized SRPostProcessor getProcessor() {
        if (null == processor) {
            processor = new SRPostProcessor(64 * 512, true);
        }
        return processor;
    }


}
