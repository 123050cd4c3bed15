/*
 * Draws a step's content into the step text view as a resumable coroutine body. invoke builds a
 * new instance through create, carrying over the content, step item, width box and holder, and
 * runs it from label 0. The first run finds the cached text view and passes the content, the step
 * item's question id and the current max width to setLatex. If that call suspends, the next resume
 * takes the label 1 branch. The result is always Unit.
 */
package com.pribelor.business.solving.chat.legacy.item;

import app.common.util.ui.view.ext.ViewUtils;
import app.latex.view.ext.LatexViewExt;
import app.solving.chat.item.detail.view.holder.ChatAnswerDetailSingleViewHolder;
import app.solving.chat.res.main.R;
import com.edu.ev.latex.android.LaTeXtView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.pribelor.business.solving.chat.legacy.item.ChatAnswerDetailSingleViewHolder$bind$1$1$1", f = "ChatAnswerDetailTagStepViewItem.kt", l = 109, m = "invokeSuspend")
public final class ChatAnswerDetailSingleBindContentLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final String content;
    public final ChatAnswerDetailStepViewItem stepItem;
    /**
     * A shared mutable box whose element is read when the body runs, not when the instance is
     * built. Any width stored in it before then is the one used.
     */
    public final Ref.IntRef laTeXMaxWidth;
    public final ChatAnswerDetailSingleViewHolder holder;
    public final ChatAnswerDetailStepViewItem model;

    public ChatAnswerDetailSingleBindContentLambda(String content, Continuation continuation, ChatAnswerDetailStepViewItem stepItem, Ref.IntRef laTeXMaxWidth, ChatAnswerDetailSingleViewHolder holder, ChatAnswerDetailStepViewItem model) {
        super(2, continuation);
        this.content = content;
        this.stepItem = stepItem;
        this.laTeXMaxWidth = laTeXMaxWidth;
        this.holder = holder;
        this.model = model;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ChatAnswerDetailSingleBindContentLambda(this.content, completion, this.stepItem, this.laTeXMaxWidth, this.holder, this.model);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ChatAnswerDetailSingleBindContentLambda) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // label is 0 before the first run and 1 after setLatex has been started; any other value
        // throws below.
        int i = this.label;
        if (i == 0) {
            ViewUtils.throwOnFailure(obj);
            LaTeXtView laTeXtView = (LaTeXtView) this.holder.findCachedViewById(R.id.chat_answer_detail_item_text_content);
            // Set first so that a resume after suspension goes straight to the result check.
            this.label = 1;
            if (LatexViewExt.setLatex(laTeXtView, this.content, this.stepItem.getQuestionId(), this.laTeXMaxWidth.element, this) == suspended) {
                return suspended;
            }
        } else if (i == 1) {
            ViewUtils.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // setLatex's own result is dropped, and both paths end with Unit.
        return Unit.INSTANCE;
    }
}
