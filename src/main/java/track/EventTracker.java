/*
 * Declares three event-reporting methods, each taking a sink, an event name and three optional
 * arguments, with a trailing flag on two of them. The nested TrackingDefaults offers static
 * helpers that fill in omitted arguments and then forward the call to an EventConstants instance.
 */
package track;

import com.welsato.common.track.EventConstants;

import org.jetbrains.annotations.NotNull;

public interface EventTracker {

    final class TrackingDefaults {

        /**
         * Sends only eventName and firstArg, passing null for both the second and third arguments.
         */
        public static void trackTeaEvent(EventConstants eventConstants, EventSink sink, String eventName, Object firstArg) {
            eventConstants.teaTrackEvent(sink, eventName, firstArg, null, null);
        }

        // Bits of defaultsMask mark arguments that fall back to their default values.
        public static void trackEventWithDefaults(EventConstants eventConstants, EventSink sink, String eventName, Object firstArg, Object secondArg, Object thirdArg, boolean flag, int defaultsMask) {
            // Bit 1 clears sink, bits 4, 8 and 16 clear the three arguments, and bit 32 forces
            // flag to false. Bit 2 is never checked, so eventName is always passed. For example,
            // mask 12 (4|8) nulls firstArg and secondArg but keeps thirdArg and flag.
            if ((defaultsMask & 1) != 0) {
                sink = null;
            }
            if ((defaultsMask & 4) != 0) {
                firstArg = null;
            }
            if ((defaultsMask & 8) != 0) {
                secondArg = null;
            }
            if ((defaultsMask & 16) != 0) {
                thirdArg = null;
            }
            if ((defaultsMask & 32) != 0) {
                flag = false;
            }
            eventConstants.trackEvent(sink, eventName, firstArg, secondArg, thirdArg, flag);
        }
    }

    void teaTrackEvent(EventSink sink, @NotNull String eventName, Object firstArg, Object secondArg, Object thirdArg);

    void trackEvent(EventSink sink, @NotNull String eventName, Object firstArg, Object secondArg, Object thirdArg, boolean flag);

    void trackSlardarEvent(EventSink sink, @NotNull String eventName, Object firstArg, Object secondArg, Object thirdArg, boolean flag);
}
