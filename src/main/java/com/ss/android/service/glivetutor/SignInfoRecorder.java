package com.ss.android.service.glivetutor;

/**
 * Declares no methods, so it is only a type. It differs from SignInInfo, which AccountService uses.
 */
public interface SignInfoRecorder {
}
