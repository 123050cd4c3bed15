/*
 * Serves a FileInputStream as a ByteSource through its FileChannel. seek and length use the
 * channel's position and size, and each read stages up to 8192 bytes in one reused heap buffer
 * before copying them out.
 */
package app.download.bridge;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import datasource.ByteSource;

public final class ChannelInput implements ByteSource {

    public final ByteBuffer buffer;
    public final FileChannel channel;
    public final FileInputStream stream;

    public ChannelInput(FileInputStream fileInputStream) {
        super();
        stream = fileInputStream;
        channel = fileInputStream.getChannel();
        buffer = ByteBuffer.allocate(8192);
    }

    @Override
    public final void seek(long offset) throws IOException {
        channel.position(offset);
    }

    @Override
    public final int read(byte[] buffer, int offset) throws IOException {
        int read = channel.read(this.buffer);
        if (read != -1) {
            ((Buffer) this.buffer).flip();
            this.buffer.get(buffer, 0, read);
            ((Buffer) this.buffer).clear();
        }
        return read;
    }

    @Override
    public final void close() {
        ActionHandler2.closeQuietly(channel, stream);
    }

    @Override
    public final long length() throws IOException {
        return channel.size();
    }
}
