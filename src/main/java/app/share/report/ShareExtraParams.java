package app.share.report;

/** Extra settings of one share; the default texts in {@link ShareDefaults} when the app sets them. */
public class ShareExtraParams {
    public Object shareDefaults;
}
