/*
 * Base type for the character sinks that TextPrinter writes through; subclasses send text on to
 * the CharOutput held in output.
 */
package app.textout;

public abstract class AbstractCharSink {
    public CharOutput output;

    public abstract void writeChar(char c);

    public abstract void writeInt(int i);

    public abstract void writeLong(long j);

    public abstract void writeString(String str);

    public abstract void writeChars(char[] cArr);

    public abstract void close();
}
