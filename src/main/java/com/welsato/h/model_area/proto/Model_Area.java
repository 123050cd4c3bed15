package com.welsato.h.model_area.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;
import java.util.List;

public final class Model_Area {
    private Model_Area() {}

    /**
     * Wire fields are bound by their RpcFieldTag ids, not by declaration order, so changing an id
     * breaks compatibility with the other side.
     */
    @RpcKeep
    public static final class AreaBase
      implements Serializable, Cloneable
    {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(id = 3)
      public int areaCode;

      @RpcFieldTag(id = 2)
      public int cityCode;

      @RpcFieldTag(id = 4)
      public int currentCode;

      @RpcFieldTag(id = 6)
      public int level;

      @RpcFieldTag(id = 5)
      public String name;

      @RpcFieldTag(id = 1)
      public int provinceCode;

      @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
      public List<Model_Area.AreaBase> subArea;

      @Override
      public Object clone()
        throws CloneNotSupportedException
      {
        // Object.clone is shallow, so the clone shares the same subArea list and its nested areas.
        return super.clone();
      }

      @Override
      public boolean equals(Object o)
      {
        if (o == this) {
          return true;
        }
        if (!(o instanceof Model_Area.AreaBase)) {
          return super.equals(o);
        }
        Model_Area.AreaBase other = (Model_Area.AreaBase)o;
        if (provinceCode != other.provinceCode) {
          return false;
        }
        if (cityCode != other.cityCode) {
          return false;
        }
        if (areaCode != other.areaCode) {
          return false;
        }
        if (currentCode != other.currentCode) {
          return false;
        }
        String str = name;
        if (str != null) {
          if (!str.equals(other.name)) {
            return false;
          }
        } else if (other.name != null) {
          return false;
        }
        if (level != other.level) {
          return false;
        }
        List<Model_Area.AreaBase> list = subArea;
        List<Model_Area.AreaBase> otherList = other.subArea;
        if (list != null)
        {
          if (!list.equals(otherList)) {
            return false;
          }
        }
        else if (otherList != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode()
      {
        // Fields fold in tag id order 1 to 7, times 31 per step, with a null name or subArea adding 0.
        // With provinceCode 1 and every other field zero or null, the result is 31^6 = 887503681.
        int j = ((((provinceCode + 0) * 31 + cityCode) * 31 + areaCode) * 31 + currentCode) * 31;
        int i;
        String str = name;
        if (str != null) {
          i = str.hashCode();
        } else {
          i = 0;
        }
        j = ((j + i) * 31 + level) * 31;
        List<Model_Area.AreaBase> list = subArea;
        if (list != null) {
          i = list.hashCode();
        } else {
          i = 0;
        }
        return j + i;
      }
    }
}
