package com.bytedance.pipo.iap.common.ability.enums;

/**
 * The steps of one IAP order, in the order they run; OrderData stores the ordinal.
 */
public enum PayState {
    NONE, CREATE_ORDER, IAP, PerformPay, CHECK_ORDER, ValidateReceipt, ExtraValidateReceipt, FINISH;

    public static PayState fromOrdinal(int ordinal) {
        PayState[] values = values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : NONE;
    }
}
