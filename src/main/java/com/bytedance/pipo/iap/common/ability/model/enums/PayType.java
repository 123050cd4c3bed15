package com.bytedance.pipo.iap.common.ability.model.enums;

/**
 * Whether an order is a normal purchase or an extra one (see OrderData).
 */
public enum PayType {
    NORMAL, EXTRA
}
