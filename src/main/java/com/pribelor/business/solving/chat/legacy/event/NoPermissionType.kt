/*
 * Declares exactly two values, NoPermission and OldVersion, for telling these cases apart.
 */
package com.pribelor.business.solving.chat.legacy.event

public enum class NoPermissionType {
  NoPermission,
  OldVersion
}
