/*
 * Expands a call with default arguments into a full sendUserSignal call on the given controller.
 */
package app.ws;

import com.bytedance.rpc.model.kotlin.ControlAction;
import com.bytedance.rpc.model.kotlin.DataType;
import com.bytedance.rpc.model.kotlin.SignalType;
import com.bytedance.rpc.model.kotlin.TutorFrom;
import com.bytedance.rpc.model.kotlin.TutorType;

import com.pribelor.business.glivetutor.basecore.controller.GWsSignalingController;

import java.util.List;

import kotlin.collections.EmptyList;

public final class TutorSignalKt {
    // Each set bit of the mask replaces the matching argument with its default.
    public static void sendSignal$default(GWsSignalingController controller, SignalType signalType, ControlAction action, Long index, String content, TutorType tutorType, TutorFrom tutorFrom, Long sessionId, String extra, Float value, DataType dataType, List letters, int i) {
        // The signal type is always passed as given, and the fifth argument is always null. The
        // defaults are null except for a sessionId of 0, a value of 1.0, a dataType of TEXT and an
        // empty letters list. Example: mask 0x82 sends a null action and session 0 and keeps every
        // other argument.
        controller.sendUserSignal(signalType, (i & 2) != 0 ? null : action, (i & 4) != 0 ? null : index, (i & 8) != 0 ? null : content, null,
                (i & 0x20) != 0 ? null : tutorType, (i & 0x40) != 0 ? null : tutorFrom, (i & 0x80) != 0 ? Long.valueOf(0L) : sessionId,
                (i & 0x100) != 0 ? null : extra, (i & 0x200) != 0 ? Float.valueOf(1.0F) : value,
                (i & 0x400) != 0 ? DataType.TEXT : dataType, (i & 0x800) != 0 ? EmptyList.INSTANCE : letters);
    }
}
