/*
 * Holds the select-history screen's question list, paging cursors and selection, and publishes
 * them through LiveData. loadQuestions posts Loading and sends one page request with the current
 * cursors; ScanQuestionsCallback receives this view model to handle the reply.
 * updateReAskCountDown reads the questions list and publishes whether any entry needs a re-ask
 * countdown.
 */
package com.pribelor.business.solving.history.select;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pribelor.commonbusiness.history.HistoryQuestionWrapper;
import com.welsato.h.question.proto.PB_QUESTION;
import com.welsato.h.service.proto.Pb_I_Service;
import com.ss.commonbusiness.context.load.CommonLoadState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SelectHistoryViewModel extends ViewModel {
    public long cursor;
    @NotNull
    public final MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Boolean> hasReAskLiveData = new MutableLiveData<>();
    /**
     * Starts true and is never changed in this class.
     */
    public boolean hasMore = true;
    @NotNull
    public final MutableLiveData<CommonLoadState> loadStateLiveData = new MutableLiveData<>();
    public long pageCursor;
    /**
     * Each request asks for at most 15 questions.
     */
    public final int pageLimit = 15;
    @NotNull
    public final ArrayList<HistoryQuestionWrapper> questions = new ArrayList<>();
    @NotNull
    public final MutableLiveData<List<HistoryQuestionWrapper>> questionsLiveData = new MutableLiveData<>();
    /**
     * Starts at -1, which is not a valid list index.
     */
    public int selectedIndex = -1;
    @NotNull
    public final MutableLiveData reAskCountDownLiveData = this.hasReAskLiveData;

    /**
     * Stops at the first question needing a countdown. An empty list gives false. setValue must
     * run on the main thread.
     */
    public final void updateReAskCountDown() {
        boolean z;
        Iterator<HistoryQuestionWrapper> it = this.questions.iterator();
        while (true) {
            if (!it.hasNext()) {
                z = false;
                break;
            } else if (it.next().needShowReAskCountDown()) {
                z = true;
                break;
            }
        }
        this.hasReAskLiveData.setValue(Boolean.valueOf(z));
    }

    public final void loadQuestions() {
        // postValue can be called from any thread.
        this.loadStateLiveData.postValue(CommonLoadState.Loading);
        PB_QUESTION.ScanQuestionsV3Req pB_QUESTION$ScanQuestionsV3Req = new PB_QUESTION.ScanQuestionsV3Req();
        // On the first call both cursors are still 0, so the request starts from the beginning.
        pB_QUESTION$ScanQuestionsV3Req.cursor = this.cursor;
        pB_QUESTION$ScanQuestionsV3Req.pageCursor = this.pageCursor;
        pB_QUESTION$ScanQuestionsV3Req.limit = this.pageLimit;
        pB_QUESTION$ScanQuestionsV3Req.scanScene = 1;
        Pb_I_Service.scanQuestionV3Async(pB_QUESTION$ScanQuestionsV3Req, new ScanQuestionsCallback(this));
    }
}
