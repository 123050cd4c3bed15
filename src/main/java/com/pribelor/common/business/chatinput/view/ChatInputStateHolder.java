/*
 * Mutable holder of one expanded flag, false until something sets it.
 */
package com.pribelor.common.business.chatinput.view;

public final class ChatInputStateHolder {
    public boolean expanded;
}
