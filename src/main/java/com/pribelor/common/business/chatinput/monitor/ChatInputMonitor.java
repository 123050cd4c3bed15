/*
 * Final class with no fields or methods beyond its implicit constructor.
 */
package com.pribelor.common.business.chatinput.monitor;

public final class ChatInputMonitor {
}
