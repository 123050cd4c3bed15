package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Search filter with paging. Every field, primitives included, takes part in equality, so the same
 * filter asking for another page is a different option. The fields are public and mutable, so
 * changing one while the object is a hash key loses it.
 */
@RpcKeep
public final class Model_Bmw$ResourceMaterialSearchOption implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public int pageNumber;
   @RpcFieldTag(
      id = 2
   )
   public int pageSize;
   @RpcFieldTag(
      id = 3
   )
   public int appID;
   @RpcFieldTag(
      id = 4
   )
   public String metaKey;
   @RpcFieldTag(
      id = 5
   )
   public String name;
   @RpcFieldTag(
      id = 6,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<String> ids;
   @RpcFieldTag(
      id = 7,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<Integer> statuses;
   @RpcFieldTag(
      id = 8
   )
   public String keyword;
   @RpcFieldTag(
      id = 9,
      tag = RpcFieldTag.Tag.REPEATED
   )
   public List<Model_Bmw$OrderByOption> orderBys;
   @RpcFieldTag(
      id = 10
   )
   public boolean onlyMine;
   @RpcFieldTag(
      id = 11
   )
   public long startTime;
   @RpcFieldTag(
      id = 12
   )
   public long endTime;

   /**
    * Shallow copy: ids, statuses and orderBys are the same list objects in both copies.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof Model_Bmw$ResourceMaterialSearchOption)) {
         return super.equals(o);
      } else {
         Model_Bmw$ResourceMaterialSearchOption other = (Model_Bmw$ResourceMaterialSearchOption)o;
         if (this.pageNumber != other.pageNumber) {
            return false;
         } else if (this.pageSize != other.pageSize) {
            return false;
         } else if (this.appID != other.appID) {
            return false;
         } else {
            if (this.metaKey != null) {
               if (!this.metaKey.equals(other.metaKey)) {
                  return false;
               }
            } else if (other.metaKey != null) {
               return false;
            }

            if (this.name != null) {
               if (!this.name.equals(other.name)) {
                  return false;
               }
            } else if (other.name != null) {
               return false;
            }

            if (this.ids != null) {
               if (!this.ids.equals(other.ids)) {
                  return false;
               }
            } else if (other.ids != null) {
               return false;
            }

            if (this.statuses != null) {
               if (!this.statuses.equals(other.statuses)) {
                  return false;
               }
            } else if (other.statuses != null) {
               return false;
            }

            if (this.keyword != null) {
               if (!this.keyword.equals(other.keyword)) {
                  return false;
               }
            } else if (other.keyword != null) {
               return false;
            }

            // Sort options compare in list order, so the same keys reordered make an unequal
            // option.
            if (this.orderBys != null) {
               if (!this.orderBys.equals(other.orderBys)) {
                  return false;
               }
            } else if (other.orderBys != null) {
               return false;
            }

            if (this.onlyMine != other.onlyMine) {
               return false;
            } else if (this.startTime != other.startTime) {
               return false;
            } else {
               return this.endTime == other.endTime;
            }
         }
      }
   }

   /**
    * With pageNumber 1, pageSize 20 and appID 0, the hash runs 1, then 1*31+20=51, then
    * 51*31+0=1581, before the object fields mix in.
    */
   public int hashCode() {
      int seed = 0;
      int hash = seed * 31 + this.pageNumber;
      hash = hash * 31 + this.pageSize;
      hash = hash * 31 + this.appID;
      hash = hash * 31 + (this.metaKey != null ? this.metaKey.hashCode() : 0);
      hash = hash * 31 + (this.name != null ? this.name.hashCode() : 0);
      hash = hash * 31 + (this.ids != null ? this.ids.hashCode() : 0);
      hash = hash * 31 + (this.statuses != null ? this.statuses.hashCode() : 0);
      hash = hash * 31 + (this.keyword != null ? this.keyword.hashCode() : 0);
      hash = hash * 31 + (this.orderBys != null ? this.orderBys.hashCode() : 0);
      hash = hash * 31 + (this.onlyMine ? 1 : 0);
      // Folds the 64-bit time to 32 bits by XOR of its halves, as Long.hashCode does, so bits
      // above 31 still count.
      hash = hash * 31 + (int)(this.startTime ^ this.startTime >>> 32);
      hash = hash * 31 + (int)(this.endTime ^ this.endTime >>> 32);
      return hash;
   }
}
