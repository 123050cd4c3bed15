/*
 * Runs an extension's onCreate, then sets active from enabled as it stands afterwards.
 */
package hybrid.extension;

public final class ExtensionInitializer {
  public static void initialize(BaseExtension extension) {
    extension.onCreate();
    extension.active = extension.enabled;
  }
}
