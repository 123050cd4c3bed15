/*
 * Handles a tap on a step image. It starts ImagePreviewActivity with a single URL built from the
 * image, then logs a step_picture_click event. The event carries the step item's question id, step
 * index and option index plus the image's key, and each is added only when it is not null. The
 * image is held in a shared box and read at click time, so whichever image is current then is both
 * shown and logged.
 */
package com.pribelor.business.solving.chat.legacy.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import app.common.util.ui.view.ext.ViewUtils;
import app.solving.chat.item.detail.view.holder.ChatAnswerDetailSingleViewHolder;
import app.track.event.builder.EventBuilder;
import com.pribelor.business.solving.imageviewer.ImagePreviewActivity;
import com.welsato.common.track.EventLogger;
import com.ss.android.service.model.TosImage;
import com.ss.commonbusiness.context.BaseActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ChatAnswerDetailSingleBindImageLambda extends Lambda implements Function1 {
    public final Ref.ObjectRef chatImage;
    public final ChatAnswerDetailSingleViewHolder holder;
    public final ChatAnswerDetailStepViewItem model;

    public ChatAnswerDetailSingleBindImageLambda(Ref.ObjectRef chatImage, ChatAnswerDetailSingleViewHolder holder, ChatAnswerDetailStepViewItem model) {
        super(1);
        this.chatImage = chatImage;
        this.holder = holder;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Context context = this.holder.context;
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // element is cast to TosImage. The key lookup below calls a method on it, so it must be
        // non-null when the tap arrives.
        TosImage image = (TosImage) this.chatImage.element;
        context.startActivity(intent.putStringArrayListExtra("imageList", ViewUtils.arrayListOf(new String[]{TosImage.getImageUrl(image, 0, 1)})));
        // The context must be a BaseActivity or null. Any other Context type throws
        // ClassCastException here, after the preview has already started.
        BaseActivity baseActivity = (BaseActivity) this.holder.context;
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair<>("question_id", this.model.getQuestionId());
        pairs[1] = new Pair<>("step_index", this.model.getStepIndex());
        pairs[2] = new Pair<>("option_index", this.model.getOptionIndex());
        TosImage clickedImage = (TosImage) this.chatImage.element;
        pairs[3] = new Pair<>("exp_img_id", clickedImage.getImageTosKey());
        EventBuilder event = EventBuilder.create("step_picture_click");
        // null values are left out of the event
        for (int i = 0; i < pairs.length; i++) {
            Pair pair = pairs[i];
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value != null) {
                event.params.put(key, value);
            }
        }
        // With an activity, the event is logged through EventLogger.Companion.log with that
        // activity; otherwise it goes through the static log.
        if (baseActivity != null) {
            EventLogger.Companion.log(baseActivity, event);
        } else {
            EventLogger.log(event);
        }
    }
}
