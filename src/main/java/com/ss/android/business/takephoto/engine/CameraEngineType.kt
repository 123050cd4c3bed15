/*
 * Names the two camera engines by string value; fromValue matches either the value or the enum
 * name without regard to case, and returns null for null or unknown input.
 */
package com.ss.android.business.takephoto.engine

enum class CameraEngineType(val value: String) {
  HCAMERA("hcamera"),
  CAMERAX("camerax");

  fun nextForDebug(): CameraEngineType {
    return when (this) {
      HCAMERA -> CAMERAX
      CAMERAX -> HCAMERA
    }
  }

  companion object {
    fun fromValue(value: String?): CameraEngineType? {
      return values().firstOrNull { it.value.equals(value, ignoreCase = true) || it.name.equals(value, ignoreCase = true) }
    }
  }
}
