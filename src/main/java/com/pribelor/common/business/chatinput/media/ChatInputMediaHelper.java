/*
 * Final class with no fields or methods beyond its implicit constructor.
 */
package com.pribelor.common.business.chatinput.media;

public final class ChatInputMediaHelper {
}
