/*
 * Adds a status callback carrying minor and major codes plus a reason.
 */
package net.calralio;

public interface StatusListener extends MessageListener {
    void onStatus(int minorCode, int majorCode, String reason);
}
