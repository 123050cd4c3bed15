package apm.storage;

import java.io.File;
import java.io.FileFilter;

import util.FileUtils;

/**
 * A {@link FileFilter} implementation that deletes the files it is shown
 * unless they are still fresh; it never accepts a file.
 * <p>
 * A file is kept only if its name has the form 'LOGID_ID.bin', where ID holds
 * the creation time in milliseconds shifted left by 16 bits, and that time is
 * less than seven days ago. Every other file is deleted.
 */
public final class ExpiredFileFilter implements FileFilter {
    public final Singletons guard = Singletons.Holder.INSTANCE;

    @Override
    public final boolean accept(File file) {
        // Deleting is the default. Names without ".bin" or without '_' are deleted, and so are
        // names whose id part does not parse, since the exception is swallowed.
        boolean delete = true;

        try {
            final String fileName = file.getName();
            final int extPos = fileName.lastIndexOf(".bin");
            if (extPos != -1) {
                // Get the 2 items we're interested in by using the '_' as a delimiter
                final String fileComponentsStr = fileName.substring(0, extPos);
                // For "7_65536005" this gives ["7", "65536005"]. Any parts after the second are
                // ignored.
                final String[] fileComponents = fileComponentsStr.split("_");

                if (fileComponents.length >= 2) {
                    final long time = getRealTime(fileComponents[1]);
                    // seven days
                    delete = System.currentTimeMillis() - time >= 604800000L;
                }
            }
        } catch (Throwable th) {
        }

        if (delete) {
            FileUtils.delete(file);
        }

        // We always want to return false so the file isn't 'accepted'
        return false;
    }

    /**
     * Recovers the creation time from an id, for example 65536005 >> 16 = 1000. A negative id
     * gives 0, which counts as expired.
     */
    private long getRealTime(final String datePlusPid) {
        long parsedTs = 0L;

        final long pid_ts = Long.parseLong(datePlusPid);

        if (pid_ts >= 0) {
            parsedTs = (pid_ts >> 16);
        }

        return parsedTs;
    }
}
