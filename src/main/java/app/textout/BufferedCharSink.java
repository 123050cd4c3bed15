/*
 * Gathers characters in a fixed char buffer and passes the buffer to a CharOutput whenever it
 * fills or when close is called. Ints and longs are converted to decimal digits directly in the
 * buffer rather than through strings. Char arrays and strings go through shared BufferAppender
 * subclasses, which copy in chunks and flush each full buffer. count is the number of pending
 * chars at the start of buffer, and every write leaves it below buffer.length. The constructor
 * picks a NativeCharOutput when NativeBridge.c0 returns nonzero, and a FileCharOutput for the path
 * otherwise.
 */
package app.textout;

import com.bytedance.crash.jni.NativeBridge;

public final class BufferedCharSink extends AbstractCharSink {
    public static final char[] MIN_INT_CHARS;
    public static final char[] MIN_LONG_CHARS;
    /**
     * These are the largest values with 1 to 9 digits, followed by Integer.MAX_VALUE as the
     * 10-digit bound; writeInt scans them in order to count digits.
     */
    public static final int[] INT_UPPER_BOUNDS = new int[]{9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE};
    /**
     * These appenders hold no fields, and append receives the sink as a parameter, so one instance
     * serves every BufferedCharSink.
     */
    public static final CharArrayCharSink CHAR_ARRAY_APPENDER = new CharArrayCharSink();
    public static final StringCharSink STRING_APPENDER = new StringCharSink();

    public static final class ByteArrayCharSink extends BufferAppender<byte[]> {
        @Override
        public final void copyChars(byte[] source, int sourceIndex, char[] dest, int destIndex, int length) {
            for (int offset = 0; offset < length; offset++) {
                dest[destIndex + offset] = (char) source[sourceIndex + offset];
            }
        }

        @Override
        public final int lengthOf(byte[] source) {
            return source.length;
        }
    }

    public static final class CharArrayCharSink extends BufferAppender<char[]> {
        @Override
        public final void copyChars(char[] source, int sourceIndex, char[] dest, int destIndex, int length) {
            System.arraycopy(source, sourceIndex, dest, destIndex, length);
        }

        @Override
        public final int lengthOf(char[] source) {
            return source.length;
        }
    }

    public static final class StringCharSink extends BufferAppender<String> {
        @Override
        public final void copyChars(String source, int sourceIndex, char[] dest, int destIndex, int length) {
            source.getChars(sourceIndex, length + sourceIndex, dest, destIndex);
        }

        @Override
        public final int lengthOf(String source) {
            return source.length();
        }
    }

    @Override
    public final void close() {
        if (this.count > 0) {
            this.output.writeChars(this.count, this.buffer);
            this.count = 0;
        }
        this.output.flush();
        this.output.release();
    }

    @Override
    public final void writeChar(char b) {
        this.buffer[this.count] = b;
        this.count++;
        // Flushes the moment the buffer is full, so the next writeChar always has a free slot.
        if (this.count == this.buffer.length) {
            this.output.writeChars(this.buffer.length, this.buffer);
            this.count = 0;
        }
    }

    @Override
    public final void writeChars(char[] s) {
        CHAR_ARRAY_APPENDER.append(this, s);
    }

    @Override
    public final void writeInt(int v) {
        // Negating MIN_VALUE overflows back to itself, so its text comes from a constant instead.
        if (v == Integer.MIN_VALUE) {
            writeChars(MIN_INT_CHARS);
            return;
        }
        if (v < 0) {
            v = -v;
            writeChar('-');
        }
        // Values below 100 take at most two writeChar calls; for example, 47 writes '4' and then
        // '7'.
        if (v < 100) {
            if (v >= 10) {
                int tens = v / 10;
                v -= tens * 10;
                writeChar((char) (tens + 48));
            }
            writeChar((char) (v + 48));
            return;
        }
        // number of decimal digits of v
        int length = 0;
        int bound;
        // For example, v 1234 passes the bounds 9, 99 and 999 and stops at 9999, leaving length 4.
        do {
            if (length >= 10) {
                length = 11;
                break;
            }
            bound = INT_UPPER_BOUNDS[length];
            length++;
        } while (v > bound);
        // Flushes first so that all the digits fit in the buffer at once.
        if (this.count + length >= this.buffer.length) {
            this.output.writeChars(this.count, this.buffer);
            this.count = 0;
        }
        // count moves past the digit slots before they are filled, and that new count is the end
        // position from which writeDigits writes backwards.
        this.count += length;
        writeDigits(v, this.buffer, this.count);
    }

    /**
     * Writes the decimal digits of a non-negative value backwards into {@code dest}, ending just before {@code end}.
     */
    public static void writeDigits(int v, char[] dest, int end) {
        int quotient;
        // At 65536 and above, two digits come from each division by 100; for example, 123456
        // writes '56' and continues with 1234.
        for (; v >= 65536; v = quotient) {
            quotient = v / 100;
            // v - quotient * 100
            int twoDigits = v - ((quotient << 6) + (quotient << 5) + (quotient << 2));
            int tens = twoDigits / 10;
            end--;
            dest[end] = (char) (twoDigits - tens * 10 + 48);
            end--;
            dest[end] = (char) (tens + 48);
        }
        int tenth;
        // The remaining digits are written one at a time. A value of 0 writes nothing, but both
        // callers only get here with v at least 100.
        for (; v != 0; v = tenth) {
            // v / 10, exact for v < 65536
            tenth = 52429 * v >>> 19;
            end--;
            dest[end] = (char) (v - ((tenth << 3) + (tenth << 1)) + 48);
        }
    }

    @Override
    public final void writeLong(long v) {
        if (v == Long.MIN_VALUE) {
            writeChars(MIN_LONG_CHARS);
            return;
        }
        if (v < 0L) {
            v = -v;
            writeChar('-');
        }
        if (v < 100L) {
            if (v >= 10L) {
                long tens = v / 10L;
                v -= 10L * tens;
                writeChar((char) (int) (tens + 48L));
            }
            writeChar((char) (int) (v + 48L));
            return;
        }
        // number of decimal digits of v
        int length = 1;
        long limit = 10L;
        while (true) {
            if (length >= 19) {
                length = 19;
                break;
            }
            if (v < limit) {
                break;
            }
            limit *= 10L;
            length++;
        }
        if (this.count + length >= this.buffer.length) {
            this.output.writeChars(this.count, this.buffer);
            this.count = 0;
        }
        int end = this.count + length;
        this.count = end;
        char[] dest = this.buffer;
        long quotient;
        // Pairs of digits are peeled off while v is above the int range, then writeDigits finishes
        // the rest as an int.
        for (; v > 2147483647L; v = quotient) {
            quotient = v / 100L;
            // v - quotient * 100
            int twoDigits = (int) (v - ((quotient << 6) + (quotient << 5) + (quotient << 2)));
            int tens = twoDigits / 10;
            end--;
            dest[end] = (char) (twoDigits - tens * 10 + 48);
            end--;
            dest[end] = (char) (tens + 48);
        }
        writeDigits((int) v, dest, end);
    }

    @Override
    public final void writeString(String v) {
        STRING_APPENDER.append(this, v);
    }

    static {
        MIN_INT_CHARS = new char[]{'-', '2', '1', '4', '7', '4', '8', '3', '6', '4', '8'};
        MIN_LONG_CHARS = new char[]{'-', '9', '2', '2', '3', '3', '7', '2', '0', '3', '6', '8', '5', '4', '7', '7', '5', '8', '0', '8'};
    }

    public final char[] buffer;
    public int count;

    public abstract static class BufferAppender<A> {
        public abstract void copyChars(A source, int sourceIndex, char[] dest, int destIndex, int length);

        public abstract int lengthOf(A source);

        /**
         * Copies source into the sink's buffer, flushing whole buffers while the rest would reach
         * the end. For example, with a 1024 buffer holding 1000 chars, appending 50 copies 24,
         * flushes, then copies 26 at the start, leaving count 26.
         */
        public final void append(BufferedCharSink sink, A source) {
            int remaining = lengthOf(source);
            char[] dest = sink.buffer;
            int position = sink.count;
            int sourceIndex = 0;
            int end;
            while (true) {
                end = remaining + position;
                if (end < dest.length) {
                    break;
                }
                // fill the rest of the buffer and flush it
                int chunk = dest.length - position;
                copyChars(source, sourceIndex, dest, position, chunk);
                sink.output.writeChars(sink.buffer.length, sink.buffer);
                // After the first flush, position and count are both 0, so later rounds skip this
                // reset.
                if (position != 0) {
                    sink.count = 0;
                    position = 0;
                }
                sourceIndex += chunk;
                remaining -= chunk;
            }
            // If a flush uses up the source exactly, remaining is 0 and count was already reset to
            // 0.
            if (remaining > 0) {
                copyChars(source, sourceIndex, dest, position, remaining);
                sink.count = end;
            }
        }
    }

    /**
     * Tries a 1024-char buffer and drops to 128 chars if that allocation throws. The chosen size
     * is passed to NativeBridge.c0 together with the path.
     */
    public BufferedCharSink(String crashPath) {
        int i = 1024;
        char[] chars;
        try {
            chars = new char[1024];
        } catch (Throwable th) {
            i = 128;
            chars = new char[128];
        }
        this.buffer = chars;
        this.count = 0;
        long c0 = NativeBridge.c0(i, crashPath);
        CharOutput charOutput = null;
        // A nonzero result is kept by a NativeCharOutput; otherwise output writes to the file at
        // crashPath.
        if (c0 != 0) {
            charOutput = new NativeCharOutput(c0);
        }
        this.output = charOutput == null ? new FileCharOutput(crashPath) : charOutput;
    }
}
