package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Equality and hash cover all six fields, so two bodies that differ only in cursor or limit are
 * distinct.
 */
@RpcKeep
public final class MODEL_IM$GetBlockListRequestBody implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long cursor;

    @RpcFieldTag(id = 2)
    public int limit;

    @RpcFieldTag(id = 3)
    @NameAlias("block_type")
    public boolean blockType;

    @RpcFieldTag(id = 4)
    @NameAlias("conv_type")
    public int convType;

    @RpcFieldTag(id = 5)
    @NameAlias("conv_short_id")
    public long convShortId;

    @RpcFieldTag(id = 6)
    @NameAlias("conv_id")
    public String convId;

    @Override
    public boolean equals(Object oth) {
        if (oth == this) {
            return true;
        }
        if (!(oth instanceof MODEL_IM$GetBlockListRequestBody)) {
            return super.equals(oth);
        }
        MODEL_IM$GetBlockListRequestBody oth_ = (MODEL_IM$GetBlockListRequestBody) oth;
        if (this.cursor != oth_.cursor) {
            return false;
        }
        if (this.limit != oth_.limit) {
            return false;
        }
        if (this.blockType != oth_.blockType) {
            return false;
        }
        if (this.convType != oth_.convType) {
            return false;
        }
        if (this.convShortId != oth_.convShortId) {
            return false;
        }
        if (this.convId == null ? oth_.convId != null : !this.convId.equals(oth_.convId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int r = 0;
        // cursor is a long, folded by xoring its high and low 32 bits; e.g. a cursor of 5
        // contributes 5.
        r = r * 31 + (int) (this.cursor ^ (this.cursor >>> 32));
        r = r * 31 + this.limit;
        // The boolean blockType adds 1 when true and 0 when false.
        r = r * 31 + (this.blockType ? 1 : 0);
        r = r * 31 + this.convType;
        r = r * 31 + (int) (this.convShortId ^ (this.convShortId >>> 32));
        // A null convId adds 0; equals still tells null apart from any String.
        r = r * 31 + (this.convId != null ? this.convId.hashCode() : 0);
        return r;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
