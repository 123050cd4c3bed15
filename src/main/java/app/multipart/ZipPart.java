/*
 * Writes one form part named file whose content is a zip archive built on the fly from a list of
 * files and directories. The archive is streamed straight into the BodyStream's active inner
 * stream. write emits the part headers, then, for a non-empty list, a root entry and every
 * existing item. addToZip recurses through directories, adding an entry for each directory and
 * each file. An empty list leaves only the headers and the CRLF.
 */
package app.multipart;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zip Part
 *
 */
public final class ZipPart implements PartWriter {

	public final String name = "file";
	public final List<File> files;
	public final String boundary;

	/**
	 * Entry names are paths relative to the item write added. For example, directory logs holding
	 * a.txt gives the entries logs/ and logs/a.txt. Missing files and directories whose listing is
	 * null are skipped silently.
	 */
	public static void addToZip(File srcFile, String relativePath, ZipOutputStream outStream) throws IOException {

		if (!srcFile.exists()) {
			return;
		}

		if (srcFile.isDirectory()) {
			File[] arr = srcFile.listFiles();
			if (null == arr) {
				return;
			}

			String dirEntry = relativePath + '/';

			String parent;
			outStream.putNextEntry(new ZipEntry(dirEntry));
			if (relativePath.length() == 0) {
				parent = "";
			} else {
				parent = relativePath + "/";
			}

			int len = arr.length;
			for (int i = 0; i < len; ++i) {
				File subFile = arr[i];
				addToZip(subFile, parent + subFile.getName(), outStream);
			}

		} else {
			FileInputStream in = null;
			outStream.putNextEntry(new ZipEntry(relativePath));

			try {
				in = new FileInputStream(srcFile);
				byte[] buf = new byte[4096];

				while (true) {
					int read = in.read(buf);
					if (-1 == read) {
						break;
					}
					outStream.write(buf, 0, read);
				}
			} finally {
				try {
					if (in != null) {
						in.close();
					}
				} catch (Throwable th) {
				}
			}

		}
	}

	@Override
	public final void write(BodyStream output) throws IOException {
		String fieldName = name;

		byte[] firstLine = ("--" + boundary + "\r\n" +
				"Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fieldName + "\"" +
				"\r\nContent-Transfer-Encoding: binary\r\n\r\n").getBytes();
		output.write(firstLine);

		FilterOutputStream target = output.gzip ? output.gzipStream : output.plainStream;
		List<File> files = this.files;

		if (files.size() != 0) {
			ZipOutputStream out = null;
			try {
				out = new ZipOutputStream(target);
				/**
				 * 存储位置，这里为根目录
				 */
				out.putNextEntry(new ZipEntry("/"));

				for (File file : files) {
					if (file == null || !file.exists()) {
						continue;
					}

					File[] arr;
					// A directory given in the list is not itself added. Only its children go in,
					// each named after itself, so dir/a.txt becomes the entry a.txt.
					if (file.isDirectory()) {
						arr = file.listFiles();
					} else {
						arr = new File[]{file};
					}

					if (arr == null) {
						continue;
					}

					for (File anArr : arr) {
						File subFile = anArr;
						addToZip(subFile, subFile.getName(), out);
					}
				}
				// Closing the zip stream afterwards reaches BodyStream's wrapper, whose close does
				// nothing. The request stream therefore stays open for the CRLF and for later
				// parts.
				out.finish();
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} catch (Throwable th) {
				}
			}
		}

		output.write("\r\n".getBytes());
	}

	public ZipPart(String boundary, List files) {
		this.files = files;
		this.boundary = boundary;
	}
}
