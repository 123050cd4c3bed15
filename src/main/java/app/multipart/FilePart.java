/*
 * Writes one file form part. It emits headers that use the field name also as the filename, copies
 * the file's bytes straight into the BodyStream's active inner stream, then ends with a CRLF.
 */
package app.multipart;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

/**
 * 文件
 */
public final class FilePart implements PartWriter {

	public final String fieldName;
	public final Map<String, String> extraParams;
	public final File file;
	public final String boundary;

	@Override
	public final void write(BodyStream output) throws IOException {
		String fieldName = this.fieldName;
		Map<String, String> extraParams = this.extraParams;

		StringBuilder builder = new StringBuilder();
		builder.append("--")
				.append(this.boundary)
				.append("\r\n")
				.append("Content-Disposition: form-data; name=\"")
				.append(fieldName)
				.append("\"; filename=\"")
				.append(fieldName)
				.append("\"");

		// Each extra entry becomes a quoted parameter. For example, field log with {v=1} gives
		// form-data; name="log"; filename="log"; v="1".
		if (extraParams != null) {
			for (Map.Entry<String, String> entry : extraParams.entrySet()) {
				builder.append("; ")
						.append(entry.getKey())
						.append("=\"")
						.append(entry.getValue())
						.append("\"");
			}
		}
		builder.append("\r\n")
				.append("Content-Transfer-Encoding: binary")
				.append("\r\n\r\n");

		output.write(builder.toString().getBytes());
		// The input is opened outside the try, so a missing file throws FileNotFoundException
		// after the headers are already written.
		FileInputStream inputStream = new FileInputStream(this.file);
		byte[] buffer = new byte[8192];
		try {
		while (true) {
			int count = inputStream.read(buffer);
			if (count == -1) {
				break;
			}
			// Copies in 8 KB chunks while holding the BodyStream's lock, writing to the gzip or
			// plain stream that matches its flag.
			synchronized (output) {
				if (output.gzip) {
					output.gzipStream.write(buffer, 0, count);
				} else {
					output.plainStream.write(buffer, 0, count);
				}
			}
		}
		} finally {
			inputStream.close();
		}

		output.write("\r\n".getBytes());
	}

	public FilePart(File file, String boundary,
	                String fieldName, Map extraParams) {
		this.file = file;
		this.extraParams = extraParams;
		this.boundary = boundary;
		this.fieldName = fieldName;
	}
}
