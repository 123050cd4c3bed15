/*
 * Turns the start and end of text editing into click-report actions sent through the injected
 * callback.
 */
package com.pribelor.business.ppl.query.view;

import com.pribelor.business.ppl.query.uilayer.contract.UIAction;

import com.ss.android.ui_standard.textview.TextEditCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dispatch.ViewAction;

public final class QuestionExpandListener
    implements TextEditCallback {
    public final Function1<ViewAction, Unit> onAction;

    public QuestionExpandListener(Function1<? super ViewAction, Unit> function) {
        // The unchecked cast narrows the wildcard function type so it can be stored in the field
        // and invoked with a ViewAction.
        this.onAction = (Function1<ViewAction, Unit>) function;
    }

    @Override
    public final void onEditEnd() {
        // Edit end reports "question_less" and edit start reports "question_see_all"; both pass an
        // empty button type and no extra parameters.
        this.onAction.invoke(new UIAction.ReportClickButtonAction("question_less", "", java.util.Collections.emptyMap()));
    }

    @Override
    public final void onEditStart() {
        this.onAction.invoke(new UIAction.ReportClickButtonAction("question_see_all", "", java.util.Collections.emptyMap()));
    }
}
