// Stand-in for the RTC SDK's bundled WebRTC marker org.webrtc.CalledByNative (the RTC engine is a
// media service no registry serves): marks the Java methods its native side calls.
package org.webrtc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface CalledByNative {
}
