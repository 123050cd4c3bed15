/*
 * Holds a table, filled once when the class initializes, that turns a PageQuestionUiPhase
 * constant's ordinal into a case label: INIT 1, LOADING 2, STREAMING 3, COMPLETED 4, ERROR 5,
 * MODEL_SWITCHING 6, LOCKED 7.
 */
package com.pribelor.business.fullpage.pagesolve.ui;

/**
 * Maps {@link PageQuestionUiPhase} constants to the case labels used by switches over them.
 */
public final class PageQuestionUiPhaseSwitchMap
{
    public static final int[] $SwitchMap$com$pribelor$business$fullpage$pagesolve$ui$PageQuestionUiPhase;

    static
    {
        // Sized from the enum's current constant count, so any constant not listed below keeps 0.
        int[] switchMap = new int[PageQuestionUiPhase.values().length];
        // Each assignment has its own catch, so a listed constant missing from the enum at run
        // time leaves its slot at 0 instead of failing class initialization.
        try
        {
            switchMap[PageQuestionUiPhase.INIT.ordinal()] = 1;
        }
        catch(NoSuchFieldError e)
        {
        }
        try
        {
            switchMap[PageQuestionUiPhase.LOADING.ordinal()] = 2;
        }
        catch(NoSuchFieldError e)
        {
        }
        try
        {
            switchMap[PageQuestionUiPhase.STREAMING.ordinal()] = 3;
        }
        catch(NoSuchFieldError e)
        {
        }
        try
        {
            switchMap[PageQuestionUiPhase.COMPLETED.ordinal()] = 4;
        }
        catch(NoSuchFieldError e)
        {
        }
        try
        {
            switchMap[PageQuestionUiPhase.ERROR.ordinal()] = 5;
        }
        catch(NoSuchFieldError e)
        {
        }
        try
        {
            switchMap[PageQuestionUiPhase.MODEL_SWITCHING.ordinal()] = 6;
        }
        catch(NoSuchFieldError e)
        {
        }
        try
        {
            switchMap[PageQuestionUiPhase.LOCKED.ordinal()] = 7;
        }
        catch(NoSuchFieldError e)
        {
        }
        $SwitchMap$com$pribelor$business$fullpage$pagesolve$ui$PageQuestionUiPhase = switchMap;
    }
}
