/*
 * Base check that treats any non-null channel as available; the subclasses shown add further
 * conditions on top of this.
 */
package push.availability;

import app.push.PushChannel;

public class PushChecker {
    public boolean isAvailable(PushChannel pushChannel, int pushType) {
        return pushChannel != null;
    }
}
