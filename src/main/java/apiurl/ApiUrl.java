/*
 * Builds URLs by appending a path to a static, reassignable base.
 */
package apiurl;

public final class ApiUrl {
  public static String baseUrl = "https://api.example";

  public static String buildUrl(String path) {
    return baseUrl + path;
  }
}
