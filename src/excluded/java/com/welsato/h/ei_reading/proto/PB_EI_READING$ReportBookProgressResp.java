package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Holds only the base response at field 255, so equality and hash depend on baseResp alone.
 */
@RpcKeep
public final class PB_EI_READING$ReportBookProgressResp implements Serializable, Cloneable {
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
        if (!(another instanceof PB_EI_READING$ReportBookProgressResp)) {
            return super.equals(another);
        }
        PB_EI_READING$ReportBookProgressResp another_ = (PB_EI_READING$ReportBookProgressResp) another;

        if (this.baseResp != null ? !this.baseResp.equals(another_.baseResp) : another_.baseResp != null) {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null baseResp contributes 0, so two responses with null baseResp are equal and both
        // hash to 0.
        result = 31 * result + ((baseResp != null) ? baseResp.hashCode() : 0);


        return result;
    }

    /**
     * The copy shares the baseResp object with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        PB_EI_READING$ReportBookProgressResp newObject = (PB_EI_READING$ReportBookProgressResp) super.clone();

        return newObject;
    }
}
