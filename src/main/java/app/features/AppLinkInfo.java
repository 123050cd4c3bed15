/*
 * Immutable pair of a URL and a flag saying whether it is an app link, with a readable text form.
 */
package app.features;

import org.jetbrains.annotations.NotNull;

public final class AppLinkInfo {
    public static final int FLAGS = 0;
    public final String url;
    public final boolean isAppLink;

    public AppLinkInfo(String url, boolean isAppLink) {
        this.url = url;
        this.isAppLink = isAppLink;
    }

    @Override
    @NotNull
    public final String toString() {
        // Example: url "x" with the flag set prints as Applink(x). A null url prints as just
        // Applink or Unclassified.
        String description = isAppLink ? "Applink" : "Unclassified";
        if (url != null) {
            description += "(" + url + ")";
        }
        return description;
    }

    public static final class Holder {
    }
}
