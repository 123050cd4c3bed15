/*
 * Passes all output to NativeBridge calls along with the handle value received at construction.
 * Numbers are first turned into decimal strings. Strings are passed with their length, and char
 * arrays with the count of chars to use.
 */
package app.textout;

import com.bytedance.crash.jni.NativeBridge;

public final class NativeCharOutput implements CharOutput {
    public final long handle;

    @Override
    public final void writeLong(long v) {
        writeString(Long.toString(v, 10));
    }

    @Override
    public final void writeString(String s) {
        NativeBridge.e0(s.length(), this.handle, s);
    }

    @Override
    public final void writeChars(int length, char[] b) {
        NativeBridge.d0(this.handle, b, length);
    }

    @Override
    public final void writeInt(int v) {
        writeString(Integer.toString(v, 10));
    }

    @Override
    public final void flush() {
        NativeBridge.f0(this.handle);
    }

    @Override
    public final void release() {
        NativeBridge.g0(this.handle);
    }

    public NativeCharOutput(long handle) {
        this.handle = handle;
    }
}
