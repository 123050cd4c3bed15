/*
 * Walks a single file or a whole directory tree and deletes each regular file that was last
 * modified over seven days ago or has zero length. It logs both timestamps before each check.
 */
package app.memory;

import androidx.annotation.NonNull;

import app.heapdump.DebugLog;

import java.io.File;

public final class FileCleaner {

    public static volatile FileCleaner instance;

    /**
     * 删除超过7天或为空的文件，目录则递归处理
     */
    public static void deleteStaleFiles(@NonNull File file) {
        if(file.isFile()) {
            DebugLog.debug("lastModified %d now %d", file.lastModified(), System.currentTimeMillis());
            // 7 * 24 * 3600 * 1000L is 604,800,000 ms. A file modified eight days ago is deleted,
            // and so is an empty file created a minute ago.
            if(System.currentTimeMillis() - file.lastModified() > 7 * 24 * 3600 * 1000L || file.length() == 0) {
                file.delete();
            }
        } else if(file.isDirectory()) {
            // listFiles returns null on an I/O error, so that case and empty directories are
            // skipped; directories themselves are never deleted.
            File[] files = file.listFiles();
            if(files != null && files.length > 0) {
                for(File file1 : files) {
                    deleteStaleFiles(file1);
                }
            }
        }
    }
}
