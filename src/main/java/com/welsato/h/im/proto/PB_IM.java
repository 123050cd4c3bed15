package com.welsato.h.im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_im.proto.MODEL_IM;
import java.io.Serializable;
import java.util.List;

public final class PB_IM {
    private PB_IM() {}

    /**
     * Carries only baseReq. Two instances with null baseReq are equal and both hash to 0.
     */
    @RpcKeep
    public static final class GetIMBodyReq implements Serializable, Cloneable {

      private static final long serialVersionUID = 0l;
      @RpcFieldTag(id = 255)
      public PB_Base.BaseReq baseReq;
      /**
       * Shallow copy: the clone refers to the same baseReq object.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) { return true; }
        if (!(o instanceof PB_IM.GetIMBodyReq)) { return super.equals(o); }
        PB_IM.GetIMBodyReq other = (PB_IM.GetIMBodyReq) o;
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hash;
      }
    }

    @RpcKeep
    public static final class GetImBodyResp implements Serializable, Cloneable {

      private static final long serialVersionUID = 0l;
      /**
       * May be null. Null and empty lists compare unequal, and element order matters because
       * List.equals compares position by position.
       */
      @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
      public List<MODEL_IM.ResponseBody> bodies;

      @RpcFieldTag(id = 255)
      public PB_Base.BaseResp baseResp;

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) { return true; }
        if (!(o instanceof PB_IM.GetImBodyResp)) { return super.equals(o); }
        PB_IM.GetImBodyResp other = (PB_IM.GetImBodyResp) o;
        if (this.bodies != null ? !this.bodies.equals(other.bodies) : other.bodies != null) {
          return false;
        }
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        // With null bodies and null baseResp the hash is 0. An empty bodies list with null baseResp
        // gives 1*31 = 31.
        int hash = 0;
        hash = hash * 31 + (this.bodies != null ? this.bodies.hashCode() : 0);
        hash = hash * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return hash;
      }
    }
}
