/*
 * Writes text to the file at the given path through a FileOutputStream. Numbers and char ranges
 * become strings, and strings become bytes in the platform default charset. If the file cannot be
 * opened, the stream stays null and every call does nothing. IOExceptions from writing, flushing
 * or closing are caught and dropped, so callers see no failure.
 */
package app.textout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileCharOutput implements CharOutput {
    public final FileOutputStream stream;

    @Override
    public final void writeLong(long v) {
        writeString(Long.toString(v, 10));
    }

    @Override
    public final void writeString(String s) {
        if (this.stream != null) {
            try {
                this.stream.write(s.getBytes());
            } catch (IOException e) {
            }
        }
    }

    @Override
    public final void writeChars(int length, char[] b) {
        // Only the first length chars of b are written.
        writeString(new String(b, 0, length));
    }

    @Override
    public final void writeInt(int v) {
        writeString(Integer.toString(v, 10));
    }

    @Override
    public final void flush() {
        if (this.stream != null) {
            try {
                this.stream.flush();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public final void release() {
        if (this.stream != null) {
            try {
                this.stream.close();
            } catch (IOException e) {
            }
        }
    }

    public FileCharOutput(String crashPath) {
        FileOutputStream stream;
        try {
            stream = new FileOutputStream(new File(crashPath));
        } catch (IOException e) {
            stream = null;
        }
        this.stream = stream;
    }
}
