package com.welsato.h.kol.h5.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Asks for a withdrawal of the given price string, with the shared request header at tag 255.
 */
@RpcKeep
public final class PB_KOL_H5$KolWithdrawReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseReq")
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 1
   )
   public String price;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof PB_KOL_H5$KolWithdrawReq)) {
         return super.equals(other);
      } else {
         PB_KOL_H5$KolWithdrawReq that = (PB_KOL_H5$KolWithdrawReq)other;
         // A request with a null price equals only another with a null price. An empty string is a
         // distinct value.
         if(this.price != null) {
            if(!this.price.equals(that.price)) {
               return false;
            }
         } else if(that.price != null) {
            return false;
         }

         if(this.baseReq != null) {
            if(!this.baseReq.equals(that.baseReq)) {
               return false;
            }
         } else if(that.baseReq != null) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      byte result = 0;
      // Hash combines price first, then baseReq, in the same order equals checks them.
      int result1 = result * 31 + (this.price != null?this.price.hashCode():0);
      result1 = result1 * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
      return result1;
   }
}
