/*
 * Reads binary input as typed blocks keyed by code and format version, length-sized buffers, or
 * single bytes.
 */
package cyvidor;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public interface BinaryReader {
    @NotNull
    Object readBlock(int code, byte formatVersion, @NotNull ValueType valueType) throws ConfigException;

    ByteBuffer readBuffer(byte len) throws ConfigException;

    byte readByte();
}
