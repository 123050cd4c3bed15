package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request keyed by a single videoID string. A null videoID matches only another null videoID.
 */
@RpcKeep
public final class pb_i_web$GetVideoDetailReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String videoID;
   @NameAlias("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof pb_i_web$GetVideoDetailReq)) {
         return super.equals(other);
      } else {
         pb_i_web$GetVideoDetailReq req = (pb_i_web$GetVideoDetailReq)other;
         if(this.videoID != null) {
            if(!this.videoID.equals(req.videoID)) {
               return false;
            }
         } else if(req.videoID != null) {
            return false;
         }

         if(this.baseReq != null) {
            if(!this.baseReq.equals(req.baseReq)) {
               return false;
            }
         } else if(req.baseReq != null) {
            return false;
         }

         return true;
      }
   }

   /**
    * With both fields null the result is 0*31 + 0 = 0, the same as any other all-null request,
    * which matches equals treating them as equal.
    */
   @Override
   public int hashCode() {
      byte seed = 0;
      int result = seed * 31 + (this.videoID != null?this.videoID.hashCode():0);
      result = result * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
      return result;
   }
}
