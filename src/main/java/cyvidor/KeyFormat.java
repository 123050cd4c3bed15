/*
 * Two key formats, raw and cert; allValues returns a fresh array of both.
 */
package cyvidor;

public enum KeyFormat {
    raw,
    cert;

    public static final KeyFormat[] allValues() {
        return values();
    }
}
