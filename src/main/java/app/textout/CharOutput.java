/*
 * Destination that sinks hand finished text to, ending with flush and release.
 */
package app.textout;

public interface CharOutput {
    void writeLong(long j);

    void writeString(String str);

    void writeChars(int length, char[] chars);

    void writeInt(int i);

    void flush();

    void release();
}
