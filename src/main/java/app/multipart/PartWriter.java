package app.multipart;

import java.io.IOException;

/**
 * One multipart section, responsible for its own boundary line, headers, content and trailing
 * CRLF.
 */
public interface PartWriter {

    /**
     * 将记录写到对应的输出流
     *
     * @param output 输出流
     * @throws IOException io exception
     */
    void write(BodyStream output) throws IOException;
}
