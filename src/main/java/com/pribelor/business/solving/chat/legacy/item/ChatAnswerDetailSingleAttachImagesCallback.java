/*
 * A stateless callback for a list of bitmaps, shared through INSTANCE. The generic invoke casts
 * its argument to List and returns Unit. The typed invoke only calls isEmpty, so a null list
 * throws NullPointerException.
 */
package com.pribelor.business.solving.chat.legacy.item;

import android.graphics.Bitmap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChatAnswerDetailSingleAttachImagesCallback extends Lambda implements Function1 {
    public static final ChatAnswerDetailSingleAttachImagesCallback INSTANCE = new ChatAnswerDetailSingleAttachImagesCallback();

    public ChatAnswerDetailSingleAttachImagesCallback() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((List) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(List<Bitmap> bitmaps) {
        bitmaps.isEmpty();
    }
}
