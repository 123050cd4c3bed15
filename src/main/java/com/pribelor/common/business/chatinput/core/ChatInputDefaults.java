/*
 * Holds one integer constant, NONE, set to zero.
 */
package com.pribelor.common.business.chatinput.core;

public final class ChatInputDefaults {
    public static final int NONE = 0;
}
