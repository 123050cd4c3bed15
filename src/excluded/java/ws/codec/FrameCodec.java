/*
 * Converts between Wire-encoded Frame messages and WsMessage objects. decode reads each Frame
 * field, using its default when absent, and copies the headers into WsHeader pairs. It also
 * inserts the local receive time into the server timing string. encode fills a Frame builder from
 * a WsMessage and serializes it with Frame.ADAPTER. The two methods share no state, and the class
 * has no fields.
 */
package ws.codec;

import android.text.TextUtils;

import com.bytedance.common.wschannel.model.Frame;
import com.squareup.wire.Wire;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import message.WsMessage;

import okio.ByteString;

public final class FrameCodec {
    public final WsMessage decode(byte[] bytes) throws IOException {
        String stampedTiming;
        // A malformed byte array makes the adapter throw the declared IOException.
        Frame frame = Frame.ADAPTER.decode(bytes);
        // Wire.get returns the given default when a field is null, so each local below is set even
        // for a sparse frame.
        long seqId = Wire.get(frame.seqid, Frame.DEFAULT_SEQID).longValue();
        long logId = Wire.get(frame.logid, Frame.DEFAULT_LOGID).longValue();
        int service = Wire.get(frame.service, Frame.DEFAULT_SERVICE).intValue();
        int method = Wire.get(frame.method, Frame.DEFAULT_METHOD).intValue();
        List<Frame.ExtendedEntry> headers = Wire.get(frame.headers, Collections.emptyList());
        String payloadEncoding = Wire.get(frame.payload_encoding, "");
        String payloadType = Wire.get(frame.payload_type, "");
        byte[] byteArray = Wire.get(frame.payload, Frame.DEFAULT_PAYLOAD).toByteArray();
        String serverTiming = Wire.get(frame.serverTiming, "");
        String msgId = Wire.get(frame.msgId, "");
        WsMessage wsMessage = new WsMessage();
        wsMessage.logId = logId;
        wsMessage.seqId = seqId;
        wsMessage.service = service;
        wsMessage.method = method;
        // headers is never null here because Wire.get falls back to an empty list, and a size is
        // never negative. So the headers field is always replaced, with an empty list when the
        // frame has none.
        if (headers != null && headers.size() >= 0) {
            ArrayList arrayList = new ArrayList();
            for (Frame.ExtendedEntry extendedEntry : headers) {
                WsMessage.WsHeader wsHeader = new WsMessage.WsHeader();
                // A missing key or value becomes an empty string, never null.
                wsHeader.key = Wire.get(extendedEntry.key, "");
                wsHeader.value = Wire.get(extendedEntry.value, "");
                arrayList.add(wsHeader);
            }
            wsMessage.headers = arrayList;
        }
        wsMessage.payloadEncoding = payloadEncoding;
        wsMessage.payloadType = payloadType;
        wsMessage.payload = byteArray;
        // put the local receive time right after the "melveren;" entry of the server timing
        if (TextUtils.isEmpty(serverTiming)) {
            // With no timing, stampedTiming stays null so the check below keeps the original
            // value.
            stampedTiming = null;
        } else {
            StringBuilder sb = new StringBuilder(serverTiming);
            // The stamp is in epoch milliseconds and ends with a semicolon, so it reads as its own
            // entry.
            String recvTime = "recv_time=" + System.currentTimeMillis() + ";";
            // Only the first "melveren;" is stamped; 9 is its length, so "melveren;a=1" becomes
            // "melveren;recv_time=123;a=1" when the clock reads 123.
            int indexOf = sb.indexOf("melveren;");
            if (indexOf >= 0) {
                sb.insert(indexOf + 9, recvTime);
                stampedTiming = sb.toString();
            } else {
                stampedTiming = null;
            }
        }
        // An empty timing, or one without "melveren;", is passed through unchanged.
        if (!TextUtils.isEmpty(stampedTiming)) {
            serverTiming = stampedTiming;
        }
        wsMessage.serverTiming = serverTiming;
        wsMessage.msgId = msgId;
        return wsMessage;
    }

    public final byte[] encode(WsMessage wsMessage) {
        // A null payload is sent as an empty ByteString rather than left out.
        ByteString payloadBytes = wsMessage.getPayload() != null ? ByteString.of(wsMessage.getPayload()) : ByteString.EMPTY;
        // serverTiming and msgId of the message are not copied to the builder, so encode does not
        // carry them.
        Frame.a_2 builder = new Frame.a_2();
        builder.b = wsMessage.logId;
        builder.a = wsMessage.seqId;
        builder.c = wsMessage.service;
        builder.f = wsMessage.payloadEncoding;
        builder.g = wsMessage.payloadType;
        builder.h = payloadBytes;
        builder.d = wsMessage.method;
        List<WsMessage.WsHeader> list = wsMessage.headers;
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (WsMessage.WsHeader wsHeader : list) {
                // Unlike decode, a null key or value is not replaced with an empty string here.
                Frame.ExtendedEntry.a_2 entryBuilder = new Frame.ExtendedEntry.a_2();
                entryBuilder.a = wsHeader.key;
                entryBuilder.b = wsHeader.value;
                arrayList.add(entryBuilder.build());
            }
        }
        // A null or empty header list leaves the builder's header field untouched.
        if (!arrayList.isEmpty()) {
            // Wire's checkElementsNotNull throws if any element is null before the list is handed
            // to the builder.
            Internal.checkElementsNotNull(arrayList);
            builder.e = arrayList;
        }
        return Frame.ADAPTER.encode(builder.build());
    }
}
