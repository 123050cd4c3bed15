package com.welsato.h.model_book_copyright_people_education.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;
import java.util.List;

public final class Model_Book_Copyright_People_Education {
    private Model_Book_Copyright_People_Education() {}

    /**
     * Two optional strings, tbName under tag 1 and tbId under tag 2. equals compares both, with null
     * equal only to null.
     */
    @RpcKeep
    public static final class BookCopyrightMetaPeoplesEducation
      implements Serializable, Cloneable
    {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(id = 2)
      @NameAlias("tb_id")
      public String tbId;

      @RpcFieldTag(id = 1)
      @NameAlias("tb_name")
      public String tbName;

      @Override
      public Object clone()
        throws CloneNotSupportedException
      {
        return super.clone();
      }

      @Override
      public boolean equals(Object o)
      {
        if (o == this) {
          return true;
        }
        if (!(o instanceof Model_Book_Copyright_People_Education.BookCopyrightMetaPeoplesEducation)) {
          return super.equals(o);
        }
        Model_Book_Copyright_People_Education.BookCopyrightMetaPeoplesEducation other = (Model_Book_Copyright_People_Education.BookCopyrightMetaPeoplesEducation)o;
        String str = tbName;
        String otherStr = other.tbName;
        if (str != null)
        {
          if (!str.equals(otherStr)) {
            return false;
          }
        }
        else if (otherStr != null) {
          return false;
        }
        str = tbId;
        otherStr = other.tbId;
        if (str != null)
        {
          if (!str.equals(otherStr)) {
            return false;
          }
        }
        else if (otherStr != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode()
      {
        String str = tbName;
        int j = 0;
        int i;
        if (str != null) {
          i = str.hashCode();
        } else {
          i = 0;
        }
        str = tbId;
        if (str != null) {
          j = str.hashCode();
        }
        // Hash is hash(tbName) * 31 + hash(tbId), with nulls as 0. tbName null and tbId "a" gives 97,
        // and swapping the two strings changes the result.
        return (i + 0) * 31 + j;
      }
    }

    /**
     * Equality covers resId, tbId and gglResType in tag order; the two strings may be null.
     */
    @RpcKeep
    public static final class ParagraphCopyrightMetaGGLPictureBook
      implements Serializable, Cloneable
    {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(id = 3)
      @NameAlias("ggl_res_type")
      public long gglResType;

      @RpcFieldTag(id = 1)
      @NameAlias("res_id")
      public String resId;

      @RpcFieldTag(id = 2)
      @NameAlias("tb_id")
      public String tbId;

      @Override
      public Object clone()
        throws CloneNotSupportedException
      {
        return super.clone();
      }

      @Override
      public boolean equals(Object o)
      {
        if (o == this) {
          return true;
        }
        if (!(o instanceof Model_Book_Copyright_People_Education.ParagraphCopyrightMetaGGLPictureBook)) {
          return super.equals(o);
        }
        Model_Book_Copyright_People_Education.ParagraphCopyrightMetaGGLPictureBook other = (Model_Book_Copyright_People_Education.ParagraphCopyrightMetaGGLPictureBook)o;
        String str = resId;
        String otherStr = other.resId;
        if (str != null)
        {
          if (!str.equals(otherStr)) {
            return false;
          }
        }
        else if (otherStr != null) {
          return false;
        }
        str = tbId;
        otherStr = other.tbId;
        if (str != null)
        {
          if (!str.equals(otherStr)) {
            return false;
          }
        }
        else if (otherStr != null) {
          return false;
        }
        return gglResType == other.gglResType;
      }

      @Override
      public int hashCode()
      {
        String str = resId;
        int j;
        if (str != null) {
          j = str.hashCode();
        } else {
          j = 0;
        }
        int i = (j + 0) * 31;
        str = tbId;
        if (str != null) {
          j = str.hashCode();
        } else {
          j = 0;
        }
        long l = gglResType;
        i = (i + j) * 31;
        // The long is folded by xoring its high and low halves, as Long.hashCode does. With both
        // strings null, gglResType 1 and 4294967296 both hash to 1.
        return i + (int)(l ^ l >>> 32);
      }
    }

    /**
     * All eight fields take part in equals and hashCode. The strings and rectPosLst may be null, and
     * null equals only null.
     */
    @RpcKeep
    public static final class ParagraphCopyrightMetaPeoplesEducation
      implements Serializable, Cloneable
    {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(id = 7)
      @NameAlias("ori_tree_code")
      public String oriTreeCode;

      @RpcFieldTag(id = 8)
      @NameAlias("ori_tree_name")
      public String oriTreeName;

      @RpcFieldTag(id = 2)
      @NameAlias("page_num")
      public long pageNum;

      @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
      @NameAlias("rect_pos_lst")
      public List<Model_Book_Copyright_People_Education.RectPos> rectPosLst;

      @RpcFieldTag(id = 1)
      @NameAlias("res_id")
      public String resId;

      @RpcFieldTag(id = 3)
      @NameAlias("res_index")
      public long resIndex;

      @RpcFieldTag(id = 6)
      @NameAlias("tb_id")
      public String tbId;

      @RpcFieldTag(id = 5)
      @NameAlias("tb_name")
      public String tbName;

      @Override
      public Object clone()
        throws CloneNotSupportedException
      {
        // Shallow copy: rectPosLst and its RectPos elements are shared with the original, so changing
        // one list changes both.
        return super.clone();
      }

      @Override
      public boolean equals(Object o)
      {
        if (o == this) {
          return true;
        }
        if (!(o instanceof Model_Book_Copyright_People_Education.ParagraphCopyrightMetaPeoplesEducation)) {
          return super.equals(o);
        }
        Model_Book_Copyright_People_Education.ParagraphCopyrightMetaPeoplesEducation other = (Model_Book_Copyright_People_Education.ParagraphCopyrightMetaPeoplesEducation)o;
        String str = resId;
        String otherStr = other.resId;
        if (str != null)
        {
          if (!str.equals(otherStr)) {
            return false;
          }
        }
        else if (otherStr != null) {
          return false;
        }
        if (pageNum != other.pageNum) {
          return false;
        }
        if (resIndex != other.resIndex) {
          return false;
        }
        List<Model_Book_Copyright_People_Education.RectPos> list = rectPosLst;
        List<Model_Book_Copyright_People_Education.RectPos> otherList = other.rectPosLst;
        // List.equals is order-sensitive, so the same rectangles in another order make the objects
        // unequal.
        if (list != null)
        {
          if (!list.equals(otherList)) {
            return false;
          }
        }
        else if (otherList != null) {
          return false;
        }
        str = tbName;
        otherStr = other.tbName;
        if (str != null)
        {
          if (!str.equals(otherStr)) {
            return false;
          }
        }
        else if (otherStr != null) {
          return false;
        }
        str = tbId;
        otherStr = other.tbId;
        if (str != null)
        {
          if (!str.equals(otherStr)) {
            return false;
          }
        }
        else if (otherStr != null) {
          return false;
        }
        str = oriTreeCode;
        otherStr = other.oriTreeCode;
        if (str != null)
        {
          if (!str.equals(otherStr)) {
            return false;
          }
        }
        else if (otherStr != null) {
          return false;
        }
        str = oriTreeName;
        otherStr = other.oriTreeName;
        if (str != null)
        {
          if (!str.equals(otherStr)) {
            return false;
          }
        }
        else if (otherStr != null) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode()
      {
        // Fields fold in tag order 1 to 8, times 31 per step, with null as 0 and each long folded by
        // xoring its halves. With only pageNum 2 set, the result is 2 * 31^6 = 1775007362; pageNum 3
        // already exceeds int range and wraps negative.
        String str = resId;
        int m = 0;
        int j;
        if (str != null) {
          j = str.hashCode();
        } else {
          j = 0;
        }
        int i = (j + 0) * 31;
        long l1 = pageNum;
        long l2 = resIndex;
        j = i + (int)(l1 ^ l1 >>> 32);
        // resIndex is added before this multiply, so it carries a factor of 31^5 in the final sum and
        // pageNum carries 31^6.
        int k = (j * 31 + (int)(l2 ^ l2 >>> 32)) * 31;
        List<Model_Book_Copyright_People_Education.RectPos> list = rectPosLst;
        if (list != null) {
          i = list.hashCode();
        } else {
          i = 0;
        }
        j = (k + i) * 31;
        str = tbName;
        if (str != null) {
          i = str.hashCode();
        } else {
          i = 0;
        }
        j = (j + i) * 31;
        str = tbId;
        if (str != null) {
          i = str.hashCode();
        } else {
          i = 0;
        }
        j = (j + i) * 31;
        str = oriTreeCode;
        if (str != null) {
          i = str.hashCode();
        } else {
          i = 0;
        }
        j = (j + i) * 31;
        str = oriTreeName;
        i = m;
        if (str != null) {
          i = str.hashCode();
        }
        return j + i;
      }
    }

    @RpcKeep
    public static final class RectPos
      implements Serializable, Cloneable
    {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(id = 4)
      @NameAlias("rect_height")
      public double rectHeight;

      @RpcFieldTag(id = 1)
      @NameAlias("rect_pos_x")
      public double rectPosX;

      @RpcFieldTag(id = 2)
      @NameAlias("rect_pos_y")
      public double rectPosY;

      @RpcFieldTag(id = 3)
      @NameAlias("rect_width")
      public double rectWidth;

      @Override
      public Object clone()
        throws CloneNotSupportedException
      {
        return super.clone();
      }

      @Override
      public boolean equals(Object o)
      {
        if (o == this) {
          return true;
        }
        if (!(o instanceof Model_Book_Copyright_People_Education.RectPos)) {
          return super.equals(o);
        }
        Model_Book_Copyright_People_Education.RectPos other = (Model_Book_Copyright_People_Education.RectPos)o;
        double d1 = rectPosX;
        double d2 = other.rectPosX;
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0, which
        // matches the bit-based hash below.
        if (Double.compare(d1, d2) != 0) {
          return false;
        }
        d1 = rectPosY;
        d2 = other.rectPosY;
        if (Double.compare(d1, d2) != 0) {
          return false;
        }
        d1 = rectWidth;
        d2 = other.rectWidth;
        if (Double.compare(d1, d2) != 0) {
          return false;
        }
        d1 = rectHeight;
        d2 = other.rectHeight;
        return Double.compare(d1, d2) == 0;
      }

      @Override
      public int hashCode()
      {
        // Each double goes through doubleToLongBits and the half-xor fold, then combines times 31.
        // With every field 0.0 except rectHeight at -0.0, the hash is -2147483648, while all 0.0 gives
        // 0.
        long l = Double.doubleToLongBits(rectPosX);
        int i = 0 + (int)(l ^ l >>> 32);
        l = Double.doubleToLongBits(rectPosY);
        i = i * 31 + (int)(l ^ l >>> 32);
        l = Double.doubleToLongBits(rectWidth);
        i = i * 31 + (int)(l ^ l >>> 32);
        l = Double.doubleToLongBits(rectHeight);
        return i * 31 + (int)(l ^ l >>> 32);
      }
    }
}
