/*
 * Plain mutable holder for one request's timing, size, result and sampling fields, plus a Pair of
 * two strings.
 */
package net.renladex;

import org.json.JSONObject;

public class RequestStats {

    public long startNanos;
    public long endNanos;
    public long duration;

    public int responseCode;
    public long bytesRead;
    public long bytesWritten;
    public boolean success;

    public boolean enabled;
    public final boolean active;
    public boolean sampled;
    public String tag;
    public int retryCount;
    public int priority;

    public RequestStats() {
        active = true;
        sampled = true;
        new JSONObject();
    }

    public static final class Pair {
        public final String first;
        public final String second;

        public Pair(String first, String second) {
            this.first = first;
            this.second = second;
        }

        /**
         * Builds a new Pair with the same two string references instead of calling Object.clone,
         * so no CloneNotSupportedException can arise.
         */
        @Override
        public final Object clone() {
            return new Pair(first, second);
        }
    }
}
