/*
 * Plain data holder with public fields for path, content type, key, url and two long values.
 */
package model;

public final class CacheRecord {
  public String path;
  public String contentType;
  public String key;
  public long expireAt;
  public long createdAt;
  public String url;
}
