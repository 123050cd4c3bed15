/*
 * Stores the events of one playback session in a fixed-size memory-mapped file so they can be read
 * back after the process restarts. The layout is a two-byte version, a using-flag byte at offset
 * 2, and a 128-byte session header at offset 3 holding the session id and event count. From offset
 * 131 come records, each a short JSON header with name and byte length followed by the raw
 * content. openAndLoad maps the file and, through readVersion and loadSessions, rebuilds the
 * session when the flag is set; save appends records and rewrites the header; free clears the
 * flag. Every step moves the single shared buffer position, so seek and the order of calls decide
 * where bytes land.
 */
package com.ss.android.ugc.aweme.simreporterdt.service;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.BufferUnderflowException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class MappedSessionStore implements ISimAntiLostService {

    /**
     * Fixed to "01"; save writes nothing unless it equals the format constant.
     */
    public final String version;
    public final String filePath;
    public final int capacity;
    public MappedByteBuffer buffer;
    /**
     * True once the file holds a live session, after a successful load or the first save, and
     * false again after free or when a failed save leaves no events.
     */
    public boolean loaded;
    /**
     * Cleared when the path is empty, the mapping fails or the buffer or channel is missing.
     */
    public boolean enabled = true;
    public FileChannel fileChannel;
    /**
     * Filled only by loadSessions, with at most one entry keyed by the header's sid.
     */
    public final HashMap<String, HashMap<String, String>> sessions = new HashMap<>();
    /**
     * Mirrors "num" in the session header; set from it on load and moved by one per save or
     * rollback.
     */
    public int eventCount = 0;

    private static final String PLAY_EVENT_DATA_VERSION = "01";
    private static final int CONTENT_LENGTH_MAX = 4096;
    private static final int JSON_HEAD_SIZE = 128;
    private static final int FLAG_OFFSET = 2;
    private static final int SESSION_OFFSET = FLAG_OFFSET + 1;
    /**
     * Offsets: version at 0 and 1, flag at 2, session header from 3 to 130, first record at 131.
     */
    private static final int EVENT_OFFSET = SESSION_OFFSET + JSON_HEAD_SIZE;
    private static final String FLAG_USING = "1";
    private static final String FLAG_FREE = "0";
    private static final int VERSION_SIZE = 2;


    public MappedSessionStore(String path, int capacity) {
        this.filePath = path;
        this.capacity = capacity;
        TextUtils.isEmpty(PLAY_EVENT_DATA_VERSION);
        this.version = PLAY_EVENT_DATA_VERSION;
    }

    public final HashMap<String, HashMap<String, String>> openAndLoad() {
        // A second call after a successful load, a disabled store or an empty path returns null;
        // an empty path also leaves the store disabled.
        if ((loaded || !enabled || TextUtils.isEmpty(filePath))) {
            enabled = enabled && !TextUtils.isEmpty(filePath);
            return null;
        }
        try {
            fileChannel = new RandomAccessFile(filePath, "rw").getChannel();
            // A READ_WRITE mapping larger than the file grows the file, so a new file reads as
            // zero bytes, fails the version check and stays unloaded.
            buffer = fileChannel.map(FileChannel.MapMode.READ_WRITE, 0, capacity);
            if (buffer == null) {
                enabled = false;
                return null;
            }
            buffer.load();
            String oldVersion = readVersion();
            // On a failed load the position returns to 0, so the first save rebuilds the whole
            // layout.
            if (!loadSessions(oldVersion)) {
                loaded = false;
                if (buffer != null) {
                    buffer.rewind();
                }
            } else {
                loaded = true;
            }
        } catch (IllegalArgumentException | IOException e) {
            enabled = false;
            e.toString();
        }
        // Returns the sessions map even after an exception, empty in that case; null comes only
        // from the early exits.
        return sessions;
    }

    @Override
    public final void free() {
        // Clearing the flag is enough to drop the session on the next load; the records stay in
        // the file until the next save restarts the layout from the version bytes and overwrites
        // them.
        if (buffer == null) return;
        loaded = false;
        writeUsingFlag(false);
        if (buffer != null) {
            buffer.rewind();
        }
    }

    @Override
    public final void save(String sessionId, String key, String content) {
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(content) || TextUtils.isEmpty(key))
            return;
        boolean result;
        // First save after open or free writes the version at offset 0 without moving the
        // position, then resets the count and seeks to the flag. From there writeUsingFlag leaves
        // the position at 3 and updateSession leaves it at 131, because neither restores a
        // position that is not past its own offset, so the first record lands exactly at
        // EVENT_OFFSET.
        if (!loaded) {
            if (buffer != null && !TextUtils.isEmpty(version)) {
                final int pos = seek(0);
                try {
                    final int end = Math.min(version.length(), VERSION_SIZE);
                    buffer.put(version.getBytes(), 0, end);
                } catch (IndexOutOfBoundsException | BufferUnderflowException e) {
                    e.toString();
                }
                getPosition();
                seek(pos);
                result = true;
            } else {
                result = false;
            }

            if (!result) return;
            eventCount = 0;
            seek(FLAG_OFFSET);
            // The switch always takes USING_STATUS, so a successful version write always marks the
            // store loaded.
            switch (Status.USING_STATUS) {
                case USING_STATUS:
                    loaded = true;
                    break;
                default:
                    break;
            }
        }

        getPosition();
        content.length();
        if (!PLAY_EVENT_DATA_VERSION.equals(version)) return;

        // Position before this record, kept so a failed write can be rolled back to it.
        final int pos = getPosition();
        if (!TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(key) && null != buffer
                && getRemaining() >= content.length()) {
            // The flag is raised only for the first event of a session; later saves leave byte 2
            // alone.
            if (eventCount == 0) {
                writeUsingFlag(true);
            }
            // The count goes up first; updateSession rewrites the header in place and then
            // restores the append position, since that position is past offset 3.
            boolean updated = updateSession(sessionId, false);
            if (updated) {
                // event header: key name and content length
                boolean pair;
                if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(key) && null != buffer
                        && getRemaining() >= JSON_HEAD_SIZE) {
                    getPosition();
                    JSONObject obj = new JSONObject();
                    try {
                        // len counts bytes of content, and the header is cut to 128 bytes if
                        // longer.
                        int len = Math.min(content.getBytes().length, getRemaining());
                        obj.put("name", key);
                        obj.put("len", len);
                        String jsonStr = obj.toString();
                        // The header is not padded, so the reader must stop at its closing brace;
                        // for key VIDEO_REQUEST and 300 content bytes it is
                        // {"name":"VIDEO_REQUEST","len":300}, 34 bytes.
                        int length1 = Math.min(JSON_HEAD_SIZE, jsonStr.length());
                        buffer.put(jsonStr.getBytes(), 0, length1);
                        pair = true;
                    } catch (JSONException | IndexOutOfBoundsException | BufferUnderflowException e) {
                        e.toString();
                        pair = false;
                    }
                    getPosition();
                } else {
                    pair = false;
                }
                if (pair) {
                    // event content
                    boolean content1;
                    if (!TextUtils.isEmpty(content) && null != buffer) {
                        byte[] contentBytes = content.getBytes();
                        int len = contentBytes.length;
                        // Content must fit whole in the space left; it is never truncated.
                        if (getRemaining() >= len) {
                            getPosition();
                            try {
                                buffer.put(contentBytes, 0, len);
                                content1 = true;
                            } catch (IndexOutOfBoundsException | BufferUnderflowException e) {
                                e.toString();
                                content1 = false;
                            }
                            getPosition();
                        } else {
                            content1 = false;
                        }
                    } else {
                        content1 = false;
                    }
                    if (content1) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        // Rolls back by returning to the position before the record, so the next save overwrites
        // it, and by decrementing the header count. When the count is back to 0 the store is
        // marked unloaded, so the next save rewrites the version and starts again at offset 131.
        if (!result) {
            seek(pos);
            updateSession(sessionId, true);
            if (eventCount == 0) {
                loaded = false;
            }
        }
        getPosition();
    }

    @Override
    public final boolean checkStatus(Status status) {
        // VALID_STATUS reports whether the store is usable, USING_STATUS whether it holds a live
        // session.
        switch (status) {
            case VALID_STATUS:
                return this.enabled;
            case USING_STATUS:
                return this.loaded;
        }
        return false;
    }

    /**
     * Succeeds only when the version is "01", the flag byte is "1", the header has a positive num
     * and a non-empty sid, and all num records read back; otherwise sessions is untouched. Once
     * the header is valid this.eventCount is set to num, and after the loop the position sits past
     * the last record read, so later saves continue the count and append.
     */
    public final boolean loadSessions(String oldVersion) {
        boolean result = false;
        if (buffer == null || fileChannel == null) {
            enabled = false;
            return result;
        }
        if (TextUtils.isEmpty(oldVersion) || !TextUtils.isDigitsOnly(oldVersion)) {
            return result;
        }
        if (!PLAY_EVENT_DATA_VERSION.equals(oldVersion)) return result;
        seek(FLAG_OFFSET);
        // using flag
        boolean ok;
        String sessionId = null;
        HashMap<String, String> jsonMap = null;
        int eventCount = 0;
        if (buffer == null || buffer.limit() < (FLAG_OFFSET + 1)) {
            ok = false;
        } else {
            try {
                byte[] tmpb = new byte[1];
                buffer.get(tmpb, 0, tmpb.length);
                ok = FLAG_USING.equals(new String(tmpb));
            } catch (IndexOutOfBoundsException | BufferUnderflowException e) {
                e.toString();
                ok = false;
            }
        }
        if (!ok) {
            return result;
        }
        //session
        if (buffer == null || buffer.limit() < SESSION_OFFSET) {
            ok = false;
        } else {
            seek(SESSION_OFFSET);
            // readJson stops at the first closing brace, so the zero padding after the header is
            // never parsed; seeking to EVENT_OFFSET skips it.
            JSONObject obj = readJson();
            eventCount = obj.optInt("num", 0);
            sessionId = obj.optString("sid", "");
            if (eventCount <= 0 || TextUtils.isEmpty(sessionId)) {
                ok = false;
            } else {
                ok = true;
            }
        }
        if (!ok) {
            return result;
        }

        //event data
        this.eventCount = eventCount;
        jsonMap = new HashMap<>();
        seek(EVENT_OFFSET);
        // Records are read in order up to num; an empty name, a non-positive len or no bytes left
        // stops the loop and the session is dropped. A repeated name keeps the later content.
        while (getRemaining() > 0 && eventCount > 0) {
            JSONObject jsonObj = readJson();
            int len = jsonObj.optInt("len", 0);
            String eventKey = jsonObj.optString("name", "");
            if (TextUtils.isEmpty(eventKey) || len <= 0) break;
            if (getRemaining() <= 0) break;
            String content = readContent(len);
            if (content == null) break;
            eventCount--;
            jsonMap.put(eventKey, content);
        }

        if (eventCount <= 0) {
            result = true;
            sessions.put(sessionId, jsonMap);
        }
        return result;
    }

    /**
     * Returns -1 without a buffer, so space checks against a positive size fail.
     */
    public final int getRemaining() {
        if (buffer == null) return -1;
        return buffer.remaining();
    }

    public final int getPosition() {
        if (buffer == null) return -1;
        return buffer.position();
    }

    /**
     * Copies length bytes in 4096-byte chunks: for 5000 it reads 4096, then 904, and length ends
     * at -3192, which stops the loop. A chunk that throws is skipped, and the bytes are decoded
     * with the platform default charset.
     */
    private String readContent(int length) {
        String content = null;
        if (length <= 0 || buffer == null) return content;
        final int bufLen = CONTENT_LENGTH_MAX;
        byte[] tmpb = new byte[bufLen];
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (getRemaining() > 0 && length > 0) {
            int len = Math.min(bufLen, length);
            length -= bufLen;
            try {
                buffer.get(tmpb, 0, len);
                bytes.write(tmpb, 0, len);

            } catch (IndexOutOfBoundsException | BufferUnderflowException e) {
                e.toString();

            }
        }
        bytes.size();
        content = bytes.toString();
        return content;
    }

    /**
     * Reads byte by byte, each cast to a char, until a closing brace or 128 bytes, then parses. It
     * needs 128 bytes left even for a short header, and returns an empty object on shortage or
     * parse failure, so callers fall back to their opt defaults. The position ends just after the
     * brace, at the start of the record content.
     */
    public final JSONObject readJson() {
        JSONObject jsonObject = new JSONObject();
        boolean ok = buffer != null && getRemaining() >= JSON_HEAD_SIZE;
        if (!ok) return jsonObject;
        String jsonStr = null;
        getPosition();
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = 0; i < JSON_HEAD_SIZE; i++) {
                byte tmp = buffer.get();
                sb.append((char)tmp);
                if (tmp == '}') break;
            }
            jsonStr = sb.toString();
            jsonObject = new JSONObject(jsonStr);
        } catch (IndexOutOfBoundsException | JSONException e) {
            e.toString();

        }
        getPosition();
        jsonObject.toString();
        return jsonObject;
    }

    /**
     * Reads the first two bytes as a string, leaving the position at 2; without a buffer or
     * channel it disables the store and returns null.
     */
    public final String readVersion() {
        boolean ok = buffer != null && fileChannel != null;
        if (!ok) {
            enabled = false;
            return null;
        }

        byte[] tmpArr = new byte[VERSION_SIZE];
        try {
            seek(0);
            buffer.get(tmpArr, 0, tmpArr.length);
        } catch (IndexOutOfBoundsException | BufferUnderflowException e) {
            e.toString();
            return null;
        }
        new String(tmpArr);
        String ret = new String(tmpArr);
        return ret;
    }

    /**
     * Returns the previous position, or -1 with no buffer or a negative target, in which case
     * nothing moves.
     */
    public final int seek(int position) {
        int oldPos = -1;
        if (buffer == null || position < 0) return oldPos;
        oldPos = buffer.position();
        buffer.position(position);
        return oldPos;
    }

    /**
     * Writes one byte, "1" or "0", at offset 2. The old position is restored only when it was past
     * offset 2, so a call from offset 0 or 2 leaves the position at 3.
     */
    public final void writeUsingFlag(boolean using) {
        if (buffer == null) return;
        final int pos = seek(FLAG_OFFSET);
        try {
            final String using2 = using ? FLAG_USING : FLAG_FREE;
            final int end = Math.min(using2.length(), FLAG_OFFSET - 1);
            buffer.put(using2.getBytes(), 0, end);
        } catch (IndexOutOfBoundsException e) {
            e.toString();
        }
        if (pos > FLAG_OFFSET) {
            seek(pos);
        }

    }

    /**
     * Moves eventCount by one, down when forward is true and up otherwise, then writes the header
     * padded to exactly 128 bytes at offset 3. The count changes even if the write then fails. An
     * empty id, a negative count or fewer than 128 bytes after offset 3 returns false with the
     * count unchanged.
     */
    public final boolean updateSession(String sessionId, boolean forward) {
        boolean result = false;
        if (TextUtils.isEmpty(sessionId) || eventCount < 0 || buffer == null) return result;
        final int pos = seek(SESSION_OFFSET);
        boolean ok = getRemaining() >= JSON_HEAD_SIZE;
        if (!ok) {
            return result;
        }
        JSONObject obj = new JSONObject();
        eventCount = forward ? (eventCount - 1) : (eventCount + 1);
        try {
            obj.put("sid", sessionId);
            obj.put("num", eventCount);
            String jsonStr = padToBlock(obj);
            buffer.put(jsonStr.getBytes(), 0, JSON_HEAD_SIZE);
            result = true;
        } catch (JSONException | IndexOutOfBoundsException | BufferUnderflowException e) {
            // the session header is left as it was; result stays false
        }

        getPosition();
        obj.toString();
        if (pos > SESSION_OFFSET) {
            seek(pos);
        }

        return result;
    }

    /**
     * Appends ten-character blocks of zeros until the string reaches at least 128 characters. A
     * 30-character header gets ten blocks, 130 characters, of which the caller writes the first
     * 128; a header of 128 or more characters gets none and is cut to 128 by the caller.
     */
    public static String padToBlock(JSONObject obj) {
        String jsonStr = obj.toString();
        final int pad = Math.min(jsonStr.length(), JSON_HEAD_SIZE);
        StringBuilder padded = new StringBuilder(jsonStr);
        for(int i = pad; i < JSON_HEAD_SIZE; i += 10){
            padded.append("0000000000");
        }

        return padded.toString();
    }
}
