package com.welsato.h.kol.h5.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response holding only the common base response; it has no payload fields of its own.
 */
@RpcKeep
public final class PB_KOL_H5$KolSaveVideoResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof PB_KOL_H5$KolSaveVideoResp)) {
         return super.equals(other);
      } else {
         PB_KOL_H5$KolSaveVideoResp that = (PB_KOL_H5$KolSaveVideoResp)other;
         if(this.baseResp != null) {
            if(!this.baseResp.equals(that.baseResp)) {
               return false;
            }
         } else if(that.baseResp != null) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      byte result = 0;
      // With baseResp null the hash is 0, the same as any other response whose baseResp is null.
      int result1 = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
      return result1;
   }
}
