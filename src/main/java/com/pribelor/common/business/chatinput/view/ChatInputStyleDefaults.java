/*
 * Holds one public int constant, DEFAULT_VALUE, set to zero.
 */
package com.pribelor.common.business.chatinput.view;

public final class ChatInputStyleDefaults {
    public static final int DEFAULT_VALUE = 0;
}
