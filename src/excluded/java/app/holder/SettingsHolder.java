/*
 * Holds a single process-wide ChatInputMedia reference, initially null.
 */
package app.holder;

import chat.ChatInputMedia;

public final class SettingsHolder {
    public static ChatInputMedia service = null;

}
