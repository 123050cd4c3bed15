/*
 * Final class that declares no fields or methods.
 */
package app.share.report;

public final class ShareDefaults {
}
