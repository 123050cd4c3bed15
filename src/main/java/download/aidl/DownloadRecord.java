/*
 * Mutable holder pairing a status code with a byte count, both zero until set.
 */
package download.aidl;

public final class DownloadRecord {

	public int statusCode;

	public long byteCount;
}
