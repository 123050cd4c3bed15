/*
 * Listener for a connection close, with code and reason, and for binary message payloads.
 */
package net.calralio;

public interface MessageListener {
    void onClose(int code, String reason);
    void onBinaryMessage(byte[] data);
}
