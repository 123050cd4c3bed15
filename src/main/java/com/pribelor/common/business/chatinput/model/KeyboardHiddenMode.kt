/*
 * Plain two-value enum: keep the composer, or switch to a compact entry.
 */
package com.pribelor.common.business.chatinput.model

enum class KeyboardHiddenMode {
  PRESERVE_COMPOSER,
  COMPACT_ENTRY,
}
