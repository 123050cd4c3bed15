/*
 * Writes one text form field: a boundary line, Content-Disposition and Content-Type headers, a
 * blank line, the value and a trailing CRLF.
 */
package app.multipart;

import java.io.IOException;

/**
 * 表单
 */
public final class FieldPart implements PartWriter {
    public final String name;
    public String value;
    public byte[] bytes;
    public final String boundary;
    public final String charset;

    @Override
    public final void write(BodyStream output) throws IOException {
        StringBuilder builder = new StringBuilder();
        builder.append("--")
                .append(this.boundary)
                .append("\r\n")
                .append("Content-Disposition: form-data; name=\"")
                .append(this.name)
                .append("\"");

        builder.append("\r\n")
                .append("Content-Type: text/plain; charset=")
                .append(this.charset)
                .append("\r\n\r\n");

        output.write(builder.toString().getBytes());

        // Preset bytes, as given by the json constructor, take precedence over value, and one of
        // the two must be non-null. The headers above are encoded with the platform default
        // charset, while a string value uses the field's charset.
        byte[] bs = this.bytes;
        if (bs == null) {
            bs = this.value.getBytes(this.charset);
        }
        output.write(bs);
        output.write("\r\n".getBytes());
    }

    public FieldPart(String boundary, String name, String value, String charset) {
        this.boundary = boundary;
        this.name = name;
        this.value = value;
        this.charset = charset;
    }

    /**
     * The field name is fixed to json and the raw bytes are sent exactly as given.
     */
    public FieldPart(String boundary, String charset, byte[] jo) {
        this.boundary = boundary;
        this.name = "json";
        this.bytes = jo;
        this.charset = charset;
    }
}
