package app.share.report;

/**
 * Mutable holder for a share's text, URL and title, all null until they are set.
 */
public final class ShareTexts {
    public String shareText;
    public String shareUrl;
    public String shareTitle;
}
