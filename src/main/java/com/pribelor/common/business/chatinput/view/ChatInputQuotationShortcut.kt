/*
 * Value pair of display text and key that is compared and hashed by both fields, with a factory
 * that refuses blank input.
 */
package com.pribelor.common.business.chatinput.view

public class ChatInputQuotationShortcut(text: String, key: String) {
	@JvmField
	public val text: String = text
	@JvmField
	public val key: String = key

	public override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ChatInputQuotationShortcut) return false
		return (text == other.text
			&& key == other.key
			)
	}

	public override fun hashCode(): Int {
		return text.hashCode() * 31 + key.hashCode()
	}

	public override fun toString(): String {
		return "ChatInputQuotationShortcut(" + "text=" + text + ", " + "key=" + key + ")"
	}

	public object Factory {
		/**
		 * Returns null when either argument is null, empty or whitespace only; past that check
		 * both are smart-cast to non-null.
		 */
		public fun create(text: String?, key: String?): ChatInputQuotationShortcut? {
			if (text.isNullOrBlank() || key.isNullOrBlank()) return null
			return ChatInputQuotationShortcut(text, key)
		}
	}
}
