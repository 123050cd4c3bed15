/*
 * Declares a Serializable class with no members except an empty companion object.
 */
package com.bytedance.ies.xelement.text.emoji

import java.io.Serializable

class LynxEmoji : Serializable {
  companion object
}
