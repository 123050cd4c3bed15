/*
 * Four methods that each read SandboxConstants.VALUE; onResume also reads ResumeConstants.VALUE.
 * The two intercept methods pass a request, together with a response object, to a singleton:
 * SandboxTestManager.INSTANCE.onCall for ITTPOrbuRequest and AlertManager.INSTANCE.onEvent for
 * ITTKOrbuRequest. Each then returns that same response object, so the manager and the caller hold
 * one shared instance.
 */
package com.jalnemex.debug;

import com.jalnemex.core.adapter.TTKResponse;
import com.jalnemex.core.api.ITTKOrbuRequest;
import com.jalnemex.core.api.ITTKOrbuRequestPayload;
import com.jalnemex.debug.ui.AlertManager;

import in0.SandboxConstants;
import in0.ResumeConstants;

import ttp.orbu.sdk.ITTPOrbuRequest;
import ttp.orbu.sdk.TTPOrbuResponse;

public class LancetHook {

    public final Integer getServiceDeferIntervalInSeconds() {
        int i = SandboxConstants.VALUE;
        ((Integer) new Object()).intValue();
        return 0;
    }

    public void onResume() {
        int resumeValue = ResumeConstants.VALUE;
        int sandboxValue = SandboxConstants.VALUE;
    }

    public TTPOrbuResponse shouldInterceptRequest(ITTPOrbuRequest iTTPOrbuRequest) {
        int sandboxValue = SandboxConstants.VALUE;
        TTPOrbuResponse orbuResponse = (TTPOrbuResponse) new Object();
        SandboxTestManager.INSTANCE.onCall(iTTPOrbuRequest, orbuResponse);
        return orbuResponse;
    }

    public <T extends ITTKOrbuRequestPayload> TTKResponse shouldInterceptTTKRequest(ITTKOrbuRequest<T> ittkOrbuRequest) {
        int sandboxValue = SandboxConstants.VALUE;
        TTKResponse xResponse = (TTKResponse) new Object();
        AlertManager.INSTANCE.onEvent(ittkOrbuRequest, xResponse);
        return xResponse;
    }
}
