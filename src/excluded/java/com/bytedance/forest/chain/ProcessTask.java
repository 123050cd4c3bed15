/*
 * Wraps one processing request as a Runnable so an executor can run it later. run() first moves
 * the request's settings from FETCHING to PROCESSING, then passes the response, target class,
 * tags, callback and async flag to the chain's process method. All fields are final and set once
 * in the constructor.
 */
package com.bytedance.forest.chain;

import android.os.SystemClock;

import com.bytedance.forest.chain.data.ProcessResult;
import com.bytedance.forest.model.LynxSettings;
import com.bytedance.forest.model.Response;
import com.bytedance.forest.model.Status;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProcessTask implements Runnable {
    public final Response response;
    public final ResourceProcessChain chain;
    public final boolean async;
    public final LinkedList<String> tags;
    public final Class<?> targetClass;
    public final Function1<ProcessResult<?>, Unit> callback;
    
    @Override
    public final void run() {
        LynxSettings lynxSettings = this.response.request.lynxSettings;
        // The settings object may be absent. Only a FETCHING status is advanced, so a request
        // already past fetching keeps its status.
        if (lynxSettings != null && lynxSettings.status == Status.FETCHING) {
            lynxSettings.status = Status.PROCESSING;
            SystemClock.elapsedRealtime();
        }
        ResourceProcessChain resourceProcessChain = this.chain;
        boolean z = this.async;
        Response response = this.response;
        LinkedList<String> linkedList = this.tags;
        // The async flag is passed last, after the callback, matching the order of the process
        // method's parameters.
        resourceProcessChain.process(response, this.targetClass, linkedList, this.callback, z);
    }
    
    public ProcessTask(Response response, ResourceProcessChain resourceProcessChain, boolean z, LinkedList<String> linkedList, Class<?> cls,
            Function1<? super ProcessResult<?>, Unit> function1) {
        this.response = response;
        this.chain = resourceProcessChain;
        this.async = z;
        this.tags = linkedList;
        this.targetClass = cls;
        // The double cast only narrows the callback's declared wildcard type; the same function
        // object is stored.
        this.callback = (Function1<ProcessResult<?>, Unit>) (Function1) function1;
    }
}
