package com.welsato.h.ei_guide.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;

public final class PB_Guide {
    private PB_Guide() {}

    /**
     * Carries only baseReq at field id 255, so equality and hash depend on it alone.
     */
    @RpcKeep
    public static final class ShowDemoReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_Guide.ShowDemoReq)) {
             return super.equals(other);
          } else {
             PB_Guide.ShowDemoReq that = (PB_Guide.ShowDemoReq)other;
             PB_Base.BaseReq myBaseReq = this.baseReq;
             PB_Base.BaseReq theirBaseReq = that.baseReq;
             // Two requests whose baseReq is null are equal, which agrees with both hashing to 0.
             if (myBaseReq == null) {
                if (theirBaseReq == null) {
                   return true;
                }

                return false;
             } else {
                return myBaseReq.equals(theirBaseReq);
             }
          }
       }

       @Override
       public int hashCode() {
          PB_Base.BaseReq base = this.baseReq;
          int baseHash = 0;
          if (base != null) {
             baseHash = base.hashCode();
          }

          // With no other fields, the hash is baseReq's hash, or 0 when it is null.
          return 0 + baseHash;
       }
    }

    /**
     * Reply carrying one flag at field id 1 and baseResp at field id 255.
     */
    @RpcKeep
    public static final class ShowDemoResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public boolean show;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       /**
        * Shallow copy: baseResp is shared with the original.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          // Identity short-cut first. Other types fall back to Object identity and so compare unequal.
          if (other != this) {
             if (!(other instanceof PB_Guide.ShowDemoResp)) {
                return super.equals(other);
             } else {
                PB_Guide.ShowDemoResp that = (PB_Guide.ShowDemoResp)other;
                if (this.show != that.show) {
                   return false;
                } else {
                   PB_Base.BaseResp myBaseResp = this.baseResp;
                   PB_Base.BaseResp theirBaseResp = that.baseResp;
                   if (myBaseResp == null) {
                      if (theirBaseResp == null) {
                         return true;
                      }

                      return false;
                   } else {
                      return myBaseResp.equals(theirBaseResp);
                   }
                }
             }
          } else {
             return true;
          }
       }

       @Override
       public int hashCode() {
          int hash;
          // show contributes 1 or 0, not Boolean.hashCode's 1231/1237. For example, show true with a
          // null baseResp hashes to 31.
          if (this.show) {
             hash = 1;
          } else {
             hash = 0;
          }

          hash = (hash + 0) * 31;
          PB_Base.BaseResp base = this.baseResp;
          int baseHash = 0;
          if (base != null) {
             baseHash = base.hashCode();
          }

          return hash + baseHash;
       }
    }
}
