/*
 * Text-edit callback that turns edit start and edit end into click-report actions named
 * question_see_all and question_less, each with an empty second argument and 4, sent through the
 * supplied function.
 */
package com.pribelor.business.fullpage.query.view;

import app.dispatch.ViewAction;

import com.pribelor.business.fullpage.query.uilayer.contract.UIAction;
import com.ss.android.ui_standard.textview.TextEditCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuestionActionListener implements TextEditCallback {
    @Override
    public final void onEditStart() {
        this.callback.invoke(new UIAction.ReportClickButtonAction("question_see_all", "", 4));
    }

    @Override
    public final void onEditEnd() {
        this.callback.invoke(new UIAction.ReportClickButtonAction("question_less", "", 4));
    }

    public QuestionActionListener(Function1<? super ViewAction, Unit> callback) {
        super();
        // An unchecked cast narrows the wildcard parameter to Function1<ViewAction, Unit>, the
        // type both report actions are passed as.
        this.callback = (Function1<ViewAction, Unit>) callback;
    }

    public final Function1<ViewAction, Unit> callback;
}
