/*
 * Picks the mock case to report for each of six page solve error kinds. Every getter runs the same
 * steps: it calls the test-mode check inside a try block, turns a thrown error into a Kotlin
 * Result failure value, treats anything but a Boolean true as disabled, then reads one field from
 * the shared mockSettings object and falls back to the matching default when that field is NONE.
 * No call order is needed, and each call reads mockSettings afresh, so a new options object takes
 * effect on the next lookup.
 */
package com.pribelor.business.fullpage.pagesolve.data;

import com.ss.android.common.utility.utils.ChannelUtils;

import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;

/**
 * Resolves the mock cases for page solve errors. Each lookup yields NONE unless
 * {@link ChannelUtils#isAppTestMode()} reports true; a configured override wins over the default.
 */
public final class PageSolveMockCases
{
    @NotNull
    public static final PageSolveMockCases instance = new PageSolveMockCases();

    /**
     * Volatile so an options object assigned on one thread is seen by lookups on another; each
     * getter reads this field once per call, so swapping it mid-lookup cannot mix two objects
     * within one result.
     */
    @NotNull
    public static volatile PageSolveMockOptions mockSettings =
            new PageSolveMockOptions();

    /**
     * All six defaults are NONE, so the fallback after a NONE override still yields NONE; only a
     * changed default here would make a lookup return something other than NONE with no override
     * set, and even then only in test mode.
     */
    @NotNull
    public static final PageSolveRequestErrorMockCase defaultSolveRequestError =
            PageSolveRequestErrorMockCase.NONE;

    @NotNull
    public static final PageSolvePageQuestionErrorMockCase defaultPageSolvePageQuestionError =
            PageSolvePageQuestionErrorMockCase.NONE;

    @NotNull
    public static final FullPagePageFailInfoMockCase defaultFullPagePageFailInfo =
            FullPagePageFailInfoMockCase.NONE;

    @NotNull
    public static final FullPageQuestionFailInfoMockCase defaultFullPageQuestionFailInfo =
            FullPageQuestionFailInfoMockCase.NONE;

    @NotNull
    public static final PageQuestionSolvePageQuestionErrorMockCase defaultPageQuestionSolvePageQuestionError =
            PageQuestionSolvePageQuestionErrorMockCase.NONE;

    @NotNull
    public static final PageQuestionSolveTransportErrorMockCase defaultPageQuestionSolveTransportError =
            PageQuestionSolveTransportErrorMockCase.NONE;

    /**
     * In test mode, returns the history fail info case from mockSettings: a stored non-NONE case X
     * comes back as X, while a stored NONE becomes null and then the NONE default.
     */
    @NotNull
    public static FullPageQuestionFailInfoMockCase getFullPageQuestionFailInfoMock()
    {
        Object result;
        // The try covers only the test-mode call; if it throws, result holds a Result failure
        // object instead of a Boolean.
        try
        {
            Result.Companion companion = Result.Companion;
            result = ChannelUtils.isAppTestMode();
        }
        catch(Throwable throwable)
        {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(throwable);
        }
        // A failure object fails the instanceof test, so a throwing test-mode check counts as
        // disabled and the method returns NONE rather than passing the error on.
        Object enabled = (result instanceof Boolean) && ((Boolean)result).booleanValue();
        if(!((Boolean)enabled).booleanValue())
        {
            return FullPageQuestionFailInfoMockCase.NONE;
        }
        FullPageQuestionFailInfoMockCase historyFailInfo = PageSolveMockCases.mockSettings.getHistoryFailInfoMockCase();
        boolean isSet = historyFailInfo != FullPageQuestionFailInfoMockCase.NONE;
        if(!isSet)
        {
            // Mapping NONE to null lets the next step substitute the default, so NONE acts as not
            // set in the options object.
            historyFailInfo = null;
        }
        FullPageQuestionFailInfoMockCase selected = historyFailInfo;
        return selected == null ? PageSolveMockCases.defaultFullPageQuestionFailInfo : selected;
    }

    /**
     * Same steps as the getter above, reading the history page fail info case instead.
     */
    @NotNull
    public static FullPagePageFailInfoMockCase getFullPagePageFailInfoMock()
    {
        Object result;
        try
        {
            Result.Companion companion = Result.Companion;
            result = ChannelUtils.isAppTestMode();
        }
        catch(Throwable throwable)
        {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(throwable);
        }
        Object enabled = (result instanceof Boolean) && ((Boolean)result).booleanValue();
        if(!((Boolean)enabled).booleanValue())
        {
            return FullPagePageFailInfoMockCase.NONE;
        }
        FullPagePageFailInfoMockCase historyPageFailInfo = PageSolveMockCases.mockSettings.getHistoryPageFailInfoMockCase();
        boolean isSet = historyPageFailInfo != FullPagePageFailInfoMockCase.NONE;
        if(!isSet)
        {
            historyPageFailInfo = null;
        }
        FullPagePageFailInfoMockCase selected = historyPageFailInfo;
        return selected == null ? PageSolveMockCases.defaultFullPagePageFailInfo : selected;
    }

    /**
     * Reads the page question error case from mockSettings; with test mode off, or the stored case
     * NONE, the result is NONE.
     */
    @NotNull
    public static PageSolvePageQuestionErrorMockCase getPageSolvePageQuestionErrorMock()
    {
        Object result;
        try
        {
            Result.Companion companion = Result.Companion;
            result = ChannelUtils.isAppTestMode();
        }
        catch(Throwable throwable)
        {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(throwable);
        }
        Object enabled = (result instanceof Boolean) && ((Boolean)result).booleanValue();
        if(!((Boolean)enabled).booleanValue())
        {
            return PageSolvePageQuestionErrorMockCase.NONE;
        }
        PageSolvePageQuestionErrorMockCase pageQuestionError = PageSolveMockCases.mockSettings.getPageQuestionErrorMockCase();
        boolean isSet = pageQuestionError != PageSolvePageQuestionErrorMockCase.NONE;
        if(!isSet)
        {
            pageQuestionError = null;
        }
        PageSolvePageQuestionErrorMockCase selected = pageQuestionError;
        return selected == null ? PageSolveMockCases.defaultPageSolvePageQuestionError : selected;
    }

    /**
     * Reads the page question solve error case; a stored NONE falls through to the NONE default.
     */
    @NotNull
    public static PageQuestionSolvePageQuestionErrorMockCase getPageQuestionSolvePageQuestionErrorMock()
    {
        Object result;
        try
        {
            Result.Companion companion = Result.Companion;
            result = ChannelUtils.isAppTestMode();
        }
        catch(Throwable throwable)
        {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(throwable);
        }
        Object enabled = (result instanceof Boolean) && ((Boolean)result).booleanValue();
        if(!((Boolean)enabled).booleanValue())
        {
            return PageQuestionSolvePageQuestionErrorMockCase.NONE;
        }
        PageQuestionSolvePageQuestionErrorMockCase pageQuestionSolveError = PageSolveMockCases.mockSettings.getPageQuestionSolveErrorMockCase();
        boolean isSet = pageQuestionSolveError != PageQuestionSolvePageQuestionErrorMockCase.NONE;
        if(!isSet)
        {
            pageQuestionSolveError = null;
        }
        PageQuestionSolvePageQuestionErrorMockCase selected = pageQuestionSolveError;
        return selected == null ? PageSolveMockCases.defaultPageQuestionSolvePageQuestionError : selected;
    }

    /**
     * Reads the page question solve transport error case, with the same test-mode gate and NONE
     * fallback.
     */
    @NotNull
    public static PageQuestionSolveTransportErrorMockCase getPageQuestionSolveTransportErrorMock()
    {
        Object result;
        try
        {
            Result.Companion companion = Result.Companion;
            result = ChannelUtils.isAppTestMode();
        }
        catch(Throwable throwable)
        {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(throwable);
        }
        Object enabled = (result instanceof Boolean) && ((Boolean)result).booleanValue();
        if(!((Boolean)enabled).booleanValue())
        {
            return PageQuestionSolveTransportErrorMockCase.NONE;
        }
        PageQuestionSolveTransportErrorMockCase pageQuestionSolveTransportError = PageSolveMockCases.mockSettings.getPageQuestionSolveTransportErrorMockCase();
        boolean isSet = pageQuestionSolveTransportError != PageQuestionSolveTransportErrorMockCase.NONE;
        if(!isSet)
        {
            pageQuestionSolveTransportError = null;
        }
        PageQuestionSolveTransportErrorMockCase selected = pageQuestionSolveTransportError;
        return selected == null ? PageSolveMockCases.defaultPageQuestionSolveTransportError : selected;
    }

    /**
     * Reads the request error case; for example, test mode on with a stored NONE returns
     * defaultSolveRequestError, which is NONE.
     */
    @NotNull
    public static PageSolveRequestErrorMockCase getPageSolveRequestErrorMock()
    {
        Object result;
        try
        {
            Result.Companion companion = Result.Companion;
            result = ChannelUtils.isAppTestMode();
        }
        catch(Throwable throwable)
        {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(throwable);
        }
        Object enabled = (result instanceof Boolean) && ((Boolean)result).booleanValue();
        if(!((Boolean)enabled).booleanValue())
        {
            return PageSolveRequestErrorMockCase.NONE;
        }
        PageSolveRequestErrorMockCase requestError = PageSolveMockCases.mockSettings.getRequestErrorMockCase();
        boolean isSet = requestError != PageSolveRequestErrorMockCase.NONE;
        if(!isSet)
        {
            requestError = null;
        }
        PageSolveRequestErrorMockCase selected = requestError;
        return selected == null ? PageSolveMockCases.defaultSolveRequestError : selected;
    }
}
