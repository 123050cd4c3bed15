/*
 * Compresses one heap file into a zip archive that holds a single entry. compressHeapFile opens
 * the output stream, hands it to addFileToZip to copy the source bytes, and then closes the
 * stream. Errors are logged through DebugLog rather than thrown, so the method returns normally
 * whether or not the archive was written.
 */
package app.heapdump;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * HeapFile compress component
 */
public final class HeapFileZipper {

    public static void addFileToZip(File file, String fileName, ZipOutputStream zipOut) throws IOException {
        byte[] buffer = new byte[2048];

        ZipEntry ze = new ZipEntry(fileName); // 指定zip文件名

        zipOut.putNextEntry(ze); // 写入一项的元数据

        FileInputStream in = new FileInputStream(file);
        try {
            int index;
            // read returns how many bytes it filled, up to 2048, so only that many are written; -1
            // marks the end of the file.
            while ((index = in.read(buffer)) != -1) {
                zipOut.write(buffer, 0, index);
            }
            zipOut.closeEntry();
        } finally {
            in.close();
        }
    }

    public static void compressHeapFile(File srcFile, File destFile) {
        // 压缩
        long compressStartTime = System.currentTimeMillis();
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(destFile));
            // The entry takes only the source file's name, so the archive holds no directory path.
            addFileToZip(srcFile, srcFile.getName(), zos);
            long compressOverTime = System.currentTimeMillis();
            DebugLog.debug("Compress over cost：" + " %d ms", (compressOverTime - compressStartTime));
        } catch (Exception e) {
            DebugLog.error("HeapFile compress failed", e);
        } finally {
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
