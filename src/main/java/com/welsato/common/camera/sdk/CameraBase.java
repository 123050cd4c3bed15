/*
 * Declares an empty abstract base type with no members of its own.
 */
package com.welsato.common.camera.sdk;

public abstract class CameraBase {
}
