package com.ss.common.interpay.service;

import app.constants.IapResult;
import app.constants.OrderInfo;

import com.ss.common.interpay.service.pay.CreateOrderError;
import com.ss.common.interpay.service.pay.PayStateManager;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Each method takes a Continuation, so Kotlin callers use them as suspending calls; createOrder
 * can also throw CreateOrderError.
 */
public interface PayApi {
    Object checkPayment(@NotNull PayStateManager payStateManager, boolean force, @NotNull OrderInfo orderInfo, @NotNull Continuation<? super IapResult> continuation);

    Object createOrder(@NotNull PayStateManager payStateManager, @NotNull String productId, @NotNull Continuation<? super OrderInfo> continuation) throws CreateOrderError;

    Object queryOrder(@NotNull PayStateManager payStateManager, @NotNull String productId, @NotNull Continuation<? super OrderInfo> continuation);
}
