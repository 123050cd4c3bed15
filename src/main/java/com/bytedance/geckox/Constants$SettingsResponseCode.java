/*
 * Declares no constants or methods; it serves only as a type.
 */
package com.bytedance.geckox;

  public interface Constants$SettingsResponseCode {
  }
