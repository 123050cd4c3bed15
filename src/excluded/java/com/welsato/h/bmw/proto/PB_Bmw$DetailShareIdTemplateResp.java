package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response with a detail list in field 1, search info in field 2 and BaseResp in field 255.
 */
@RpcKeep
public final class PB_Bmw$DetailShareIdTemplateResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @NameAlias("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<Model_Bmw$ShareIdTemplateDetailInfo> detailInfoList;
   @RpcFieldTag(
      id = 2
   )
   public Model_Bmw$SearchInfo searchInfo;

   /**
    * The clone is shallow, so the detail list is shared, and adding to one copy's list shows in
    * the other.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_Bmw$DetailShareIdTemplateResp)) {
         // Identity was already ruled out, so this gives false for null and other types.
         return super.equals(other);
      } else {
         PB_Bmw$DetailShareIdTemplateResp resp = (PB_Bmw$DetailShareIdTemplateResp)other;
         List detailInfoList = this.detailInfoList;
         // Lists match only with equal elements in the same order. An empty list never equals a
         // null one.
         if (detailInfoList != null) {
            if (!detailInfoList.equals(resp.detailInfoList)) {
               return false;
            }
         } else if (resp.detailInfoList != null) {
            return false;
         }

         Model_Bmw$SearchInfo searchInfo = this.searchInfo;
         Model_Bmw$SearchInfo otherSearchInfo = resp.searchInfo;
         if (searchInfo != null) {
            if (!searchInfo.equals(otherSearchInfo)) {
               return false;
            }
         } else if (otherSearchInfo != null) {
            return false;
         }

         PB_Base$BaseResp baseResp = this.baseResp;
         PB_Base$BaseResp otherBaseResp = resp.baseResp;
         if (baseResp != null) {
            if (!baseResp.equals(otherBaseResp)) {
               return false;
            }
         } else if (otherBaseResp != null) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      List detailInfoList = this.detailInfoList;
      int hash;
      if (detailInfoList != null) {
         hash = detailInfoList.hashCode();
      } else {
         hash = 0;
      }

      // The three terms fold as ((list * 31) + searchInfo) * 31 + baseResp, with 0 for nulls.
      // Example: an empty list (hash 1) with the other fields null gives 961.
      int result = (hash + 0) * 31;
      Model_Bmw$SearchInfo searchInfo = this.searchInfo;
      int searchInfoHash;
      if (searchInfo != null) {
         searchInfoHash = searchInfo.hashCode();
      } else {
         searchInfoHash = 0;
      }

      // Changing the order of these steps changes every hash value, though equality stays the
      // same.
      hash = (result + searchInfoHash) * 31;
      PB_Base$BaseResp baseResp = this.baseResp;
      int baseRespHash;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      } else {
         baseRespHash = 0;
      }

      return hash + baseRespHash;
   }
}
