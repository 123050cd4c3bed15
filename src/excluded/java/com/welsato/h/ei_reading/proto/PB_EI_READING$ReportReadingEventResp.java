package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Carries only baseResp at field 255, which alone decides equals and hashCode.
 */
@RpcKeep
public final class PB_EI_READING$ReportReadingEventResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        // Object.equals falls back to identity, already checked above, so null or any other type
        // is unequal.
        if (!(another instanceof PB_EI_READING$ReportReadingEventResp)) {
            return super.equals(another);
        }
        PB_EI_READING$ReportReadingEventResp another_ = (PB_EI_READING$ReportReadingEventResp) another;

        if (this.baseResp != null ? !this.baseResp.equals(another_.baseResp) : another_.baseResp != null) {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + ((baseResp != null) ? baseResp.hashCode() : 0);


        return result;
    }

    /**
     * The copy and the original share one baseResp.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        PB_EI_READING$ReportReadingEventResp newObject = (PB_EI_READING$ReportReadingEventResp) super.clone();

        return newObject;
    }
}
