/*
 * Unbuffered sink that passes each call straight to its CharOutput, sending single chars as
 * one-character strings. The output is chosen as in BufferedCharSink, except that 0 is passed to
 * NativeBridge.c0 in place of a buffer size. close only releases the output and does not flush it.
 */
package app.textout;

import com.bytedance.crash.jni.NativeBridge;

public final class FallbackCharSink extends AbstractCharSink {
    @Override
    public final void close() {
        this.output.release();
    }

    @Override
    public final void writeChar(char v) {
        this.output.writeString(String.valueOf(v));
    }

    @Override
    public final void writeChars(char[] s) {
        this.output.writeChars(s.length, s);
    }

    @Override
    public final void writeInt(int v) {
        this.output.writeInt(v);
    }

    @Override
    public final void writeLong(long v) {
        this.output.writeLong(v);
    }

    @Override
    public final void writeString(String s) {
        this.output.writeString(s);
    }

    public FallbackCharSink(String crashPath) {
        CharOutput charOutput = null;
        long c0 = NativeBridge.c0(0, crashPath);
        if (c0 != 0) {
            charOutput = new NativeCharOutput(c0);
        }
        this.output = charOutput == null ? new FileCharOutput(crashPath) : charOutput;
    }
}
