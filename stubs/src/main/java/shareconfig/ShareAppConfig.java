// Stand-in for the share SDK's app configuration (the share SDK is not served): the app's config
// pieces, collected by a builder and handed to the SDK's controller at start. The SDK does not
// call into them here, so they are held as given.
package shareconfig;

public class ShareAppConfig {
    public Object appConfig;
    public Object networkClient;
    public Object cardTypeResolver;
    public Object extraConfig;
    public Object uiConfig;
    public Object actionHandler;
    public Object secondaryActionHandler;

    public static class Builder {
        public final ShareAppConfig config = new ShareAppConfig();
    }
}
