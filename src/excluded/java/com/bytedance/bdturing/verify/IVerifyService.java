/*
 * Verification service contract: isProcess answers for a scene, and execute runs a request that
 * reports through the callback.
 */
package com.bytedance.bdturing.verify;

import com.bytedance.bdturing.BdTuringCallback;

import sdk.core.turing.verify.request.VerifyRequest;

public interface IVerifyService {

    boolean isProcess(int scene);

    boolean execute(VerifyRequest request, BdTuringCallback callback);
}
