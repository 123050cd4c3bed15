package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Calendar response: a per-day list and a map of packs keyed by string. Equal responses need both
 * collections equal, and baseResp too.
 */
@RpcKeep
public final class PB_Bmw$GetResourceMaterialCalendarResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   /**
    * List order matters for equality, so the same days in another order compare unequal.
    */
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<Model_Bmw$DailyMaterial> dailyMaterials;
   /**
    * Map equality ignores insertion order. Only the key set and each key's value count.
    */
   @RpcFieldTag(
      id = 2
   )
   public Map<String, Model_Bmw$ResourceMaterialPack> materials;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;

   /**
    * Shallow copy: the clone shares both collections, so mutating one is visible through the
    * other.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Bmw$GetResourceMaterialCalendarResp)) {
         return super.equals(o);
      } else {
         PB_Bmw$GetResourceMaterialCalendarResp other = (PB_Bmw$GetResourceMaterialCalendarResp)o;
         List dailyMaterials = this.dailyMaterials;
         List otherDailyMaterials = other.dailyMaterials;
         boolean fallback = false;
         boolean equal;
         if (dailyMaterials != null) {
            equal = dailyMaterials.equals(otherDailyMaterials);
         } else {
            equal = otherDailyMaterials == null;
         }

         if (!equal) {
            return false;
         } else {
            Map materials = this.materials;
            Map otherMaterials = other.materials;
            if (materials != null) {
               equal = materials.equals(otherMaterials);
            } else {
               equal = otherMaterials == null;
            }

            if (!equal) {
               return false;
            } else {
               PB_Base$BaseResp baseResp = this.baseResp;
               PB_Base$BaseResp otherBaseResp = other.baseResp;
               if (baseResp != null) {
                  equal = fallback;
                  if (baseResp.equals(otherBaseResp)) {
                     equal = true;
                  }

                  return equal;
               } else if (otherBaseResp == null) {
                  return true;
               } else {
                  return false;
               }
            }
         }
      }
   }

   public int hashCode() {
      List dailyMaterials = this.dailyMaterials;
      int baseRespHash = 0;
      int result;
      if (dailyMaterials != null) {
         result = dailyMaterials.hashCode();
      } else {
         result = 0;
      }

      result = (0 + result) * 31;
      Map materials = this.materials;
      int materialsHash;
      if (materials != null) {
         materialsHash = materials.hashCode();
      } else {
         materialsHash = 0;
      }

      // Three fields combine as (d*31 + m)*31 + b. For d=1, m=2 and b=3 this gives 1,026.
      result = (result + materialsHash) * 31;
      PB_Base$BaseResp baseResp = this.baseResp;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      }

      return result + baseRespHash;
   }
}
