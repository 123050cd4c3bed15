/*
 * Wraps the request stream in either a gzip compressor or a plain data stream, chosen once by the
 * gzip flag, so exactly one of the two fields is set. Both wrappers ignore close, and GzipStream
 * also ignores finish. This lets a wrapper such as ZipPart's ZipOutputStream close without ending
 * the request. It also means the gzip trailer is written only through finishStream.
 */
package app.multipart;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public final class BodyStream {

	public final boolean gzip;

	public GzipStream gzipStream;
	public PlainStream plainStream;

	public final void write(byte[] bytes) throws IOException {
		if (this.gzip) {
			this.gzipStream.write(bytes);
		} else {
			this.plainStream.write(bytes);
		}
	}

	public BodyStream(OutputStream os, boolean gzip) throws IOException {
		this.gzip = gzip;

		if (gzip) {
			this.gzipStream = new GzipStream(os);
		} else {
			this.plainStream = new PlainStream(os);
		}

	}

	public final class PlainStream extends DataOutputStream {

		@Override
		public final void close() {
		}

		public PlainStream(OutputStream os) {
			super(os);
		}
	}

	public static final class GzipStream extends GZIPOutputStream {

		@Override
		public final void finish() {
		}

		@Override
		public final void close() {
		}

		public final void finishStream() throws IOException {
			super.finish();
		}

		public GzipStream(OutputStream os) throws IOException {
			super(os);
		}
	}
}
