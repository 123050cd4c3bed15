/*
 * String helpers: reading a stream fully into a string, joining a base URL with a relative one,
 * whitespace blank checks, finding a value by field name or NameAlias through reflection, and
 * shared empty arrays. joinUrl relies on isBlank and isNotBlank; the other methods stand alone.
 */
package com.bytedance.rpc.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;

import app.binding3.NameAlias;

import com.bytedance.rpc.transport.ttnet.TtNetInputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringUtils {
  @NotNull public static final String[] EMPTY_STRINGS;
  @NotNull public static final Object[] EMPTY_OBJECTS;
  @NotNull public static final byte[] EMPTY_BYTES;

  @Nullable
  public static final String readToString(@NotNull TtNetInputStream stream, @NotNull String charset) throws UnsupportedEncodingException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[4096];

    String result;
    try {
      int len;
      while((len = stream.read(buf)) != -1) {
        out.write(buf, 0, len);
      }

      result = out.toString(charset);
    } finally {
      try {
        out.close();
      } catch (IOException ignored) {
      }

      try {
        stream.close();
      } catch (IOException ignored) {
      }

    }

    return result;
  }

  // Resolves url against baseUrl; a url that already has a scheme or looks like a host is kept as such.
  @NotNull
  public static final String joinUrl(@NotNull String baseUrl, @NotNull String url) {
    // A url with "://" after its first character is returned unchanged, and so is any url when
    // baseUrl is blank.
    if (!isBlank(baseUrl) && url.indexOf("://") <= 0) {
      int pathLen = url.length();
      boolean hasPath = false;
      if (pathLen > 0) {
        int path = url.indexOf('.');
        int query = url.indexOf('/');
        if (path > 0 && path < query) {
          query = baseUrl.indexOf("://");
          String scheme = "https://";
          if (query > 0) {
            query += "://".length();
            scheme = baseUrl.substring(0, query);
          }

          baseUrl = scheme + url;
          return baseUrl;
        }
      }

      if (isNotBlank(url)) {
        boolean endWithSlash = baseUrl.endsWith("/");
        boolean startWithSlash = url.startsWith("/");
        boolean hasSlash;
        if (!endWithSlash && !startWithSlash) {
          hasSlash = false;
        } else {
          hasSlash = true;
        }

        if (endWithSlash && startWithSlash) {
          hasPath = true;
        }

        if (hasSlash && !hasPath) {
          baseUrl = baseUrl + url;
        } else if (hasPath) {
          baseUrl = baseUrl + url.substring(1);
        } else if (!hasSlash) {
          baseUrl = baseUrl + '/' + url;
        }
      }

      return baseUrl;
    } else {
      return url;
    }
  }

  /**
   * Scans from the last character back, so null, empty or all-whitespace input gives true and the
   * first non-whitespace character found gives false.
   */
  public static final boolean isBlank(@Nullable CharSequence sequence) {
    int length = sequence == null ? 0 : sequence.length();
    if (length != 0) {
      int index = length - 1;
      while(true) {
        if (!Character.isWhitespace(sequence.charAt(index))) {
          return false;
        }

        if (index == 0) {
          break;
        }

        --index;
      }
    }

    return true;
  }

  public static final boolean isNotBlank(@Nullable CharSequence sequence) {
    return !isBlank(sequence);
  }

  // Returns the first non-null public field value whose name or NameAlias matches.
  @Nullable
  public static final String findFieldValue(@NotNull String name, @NotNull Object[] objs) {
    // Only public fields, inherited ones included, are checked, object by object in order. Any
    // Throwable, for example from a null entry, ends the search with null.
    try {
      for(int i = 0; i < objs.length; ++i) {
        Object obj = objs[i];
        Field[] fields = obj.getClass().getFields();

        for(int j = 0; j < fields.length; ++j) {
          Field field = fields[j];
          field.setAccessible(true);
          NameAlias nameAlias = field.getAnnotation(NameAlias.class);
          if (nameAlias != null && nameAlias.value().equals(name) || field.getName().equals(name)) {
            Object value = field.get(obj);
            if (value != null) {
              return String.valueOf(value);
            }
          }
        }
      }
    } catch (Throwable ignored) {
    }

    return null;
  }

  static {
    EMPTY_STRINGS = new String[0];
    EMPTY_OBJECTS = new Object[0];
    EMPTY_BYTES = new byte[0];
  }
}
