/*
 * Pipeline step that applies a downloaded package file to a res directory and then passes the same
 * Pair of DataBuffer and UpdatePackage on through chain.proceed. It closes and releases the buffer
 * first, keeping only its file. It derives the source and target res directories from where that
 * file sits and calls a_2.f with both directories and the file. AppSettingsManager.a() decides
 * whether that call runs directly or under a LockManager read lock on the root directory. The
 * downloaded file is deleted on success and on failure, and failures are rethrown.
 */
package app.gecko.pipeline;

import android.util.Pair;

import app.filelock.LockManager;
import app.filelock.LockState;
import app.gecko.buffer.DataBuffer;
import app.gecko.cache.ConfigCache;

import com.bytedance.geckox.AppSettingsManager;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.d_2;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class PackageApplyInterceptor extends d_2 {

    @Override
    public final void b(Object... args) {

    }

    @Override
    public final Object c(com.bytedance.pipeline.b_2 chain, Object obj) throws IOException, InterruptedException {

        Pair<DataBuffer, UpdatePackage> pair = (Pair<DataBuffer, UpdatePackage>) obj;
        pair.second.getChannel();
        List<Object> entries = ConfigCache.entries;
        DataBuffer buffer = pair.first;
        File diskFile = buffer.getFile();
        buffer.close();
        buffer.release();
        // The root is two levels above the file, so for a file R/7/f rootDir is R.
        File rootDir = diskFile.getParentFile().getParentFile();

        UpdatePackage updatePackage = pair.second;
        // With local version 6 and that file, srcDir is R/6/res, while targetDir below is R/7/res.
        File srcDir = new File(rootDir, updatePackage.getLocalVersion() + File.separator + "res");

        File tgtDir = diskFile.getParentFile();

        File targetDir = new File(tgtDir, "res");
        com.bytedance.geckox.utils.d_2.d(targetDir);

        boolean newLockEnabled = AppSettingsManager.a();

        if (newLockEnabled) {
            try {
                try {
                    new com.bytedance.geckox.a_2().f(srcDir, targetDir, diskFile);
                } catch (Exception e) {
                    updatePackage.toString();
                    List<Object> entriesOnError = ConfigCache.entries;
                    throw e;
                }

            } catch (Throwable e) {
                diskFile.delete();
                throw e;
            }
        } else {
            boolean isLockRead = false;
            try {
                try {
                    Map<String, LockState> locks = LockManager.locks;
                    // A false result means no lock was taken. The timeout exception thrown then is
                    // caught by the outer block, so the file is still deleted.
                    isLockRead = LockManager.acquireReadLock(rootDir.getAbsolutePath());
                    if (isLockRead) {
                        rootDir.getAbsolutePath();
                        new com.bytedance.geckox.a_2().f(srcDir, targetDir, diskFile);
                    } else {
                        throw new RuntimeException("read lock timeout");
                    }
                } catch (Exception e) {
                    updatePackage.toString();
                    List<Object> entriesOnError = ConfigCache.entries;
                    throw e;
                }
            } catch (Throwable e) {
                // Only a lock that was actually taken is released. On success the release happens
                // after the try block instead, so each path releases it once.
                if (isLockRead) {
                    Map<String, LockState> locks = LockManager.locks;
                    LockManager.releaseLock(rootDir.getAbsolutePath());
                }
                diskFile.delete();
                throw e;
            }
            if (isLockRead) {
                LockManager.releaseLock(rootDir.getAbsolutePath());
            }
        }

        diskFile.delete();
        return chain.proceed(pair);
    }
}
