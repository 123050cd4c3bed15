// Stand-in for the common utility SDK's StringUtils (not served): the emptiness check and the
// one-way hash (MD5, hex) that keeps a platform user id out of plain sight.
package com.bytedance.common.utility;

public final class StringUtils {
  private StringUtils() {}

  public static boolean isEmpty(CharSequence s) {
    return s == null || s.length() == 0;
  }

  /** A mix_mode value: hex of each byte XOR 5, read back; null for null. */
  public static String decryptWithXor(String hex) {
    if (hex == null) {
      return null;
    }
    byte[] bytes = new byte[hex.length() / 2];
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = (byte) (Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16) ^ 5);
    }
    return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
  }

  public static String md5Hex(String s) {
    if (s == null) {
      return null;
    }
    try {
      byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
      StringBuilder hex = new StringBuilder(digest.length * 2);
      for (byte b : digest) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (java.security.NoSuchAlgorithmException e) {
      return null;
    }
  }
}
