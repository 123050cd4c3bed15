package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * eventType is a plain int, so an unset value reads as 0 and cannot be told apart from an explicit
 * 0.
 */
@RpcKeep
public final class PB_EI_READING$ReportReadingEventReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * field ID: 1
     */
    @RpcFieldTag(id = 1)
    public int eventType;

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof PB_EI_READING$ReportReadingEventReq)) {
            return super.equals(another);
        }
        PB_EI_READING$ReportReadingEventReq another_ = (PB_EI_READING$ReportReadingEventReq) another;

        if (this.eventType != another_.eventType) {
            return false;
        }
        if (this.baseReq != null ? !this.baseReq.equals(another_.baseReq) : another_.baseReq != null) {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: eventType 3 with a null baseReq hashes to 3*31 = 93.
        result = 31 * result + eventType;
        result = 31 * result + ((baseReq != null) ? baseReq.hashCode() : 0);


        return result;
    }

    /**
     * Shallow copy: baseReq is shared, not duplicated.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        PB_EI_READING$ReportReadingEventReq newObject = (PB_EI_READING$ReportReadingEventReq) super.clone();

        return newObject;
    }
}
