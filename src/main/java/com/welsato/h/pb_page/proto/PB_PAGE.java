package com.welsato.h.pb_page.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_question.proto.MODEL_QUESTION;
import com.welsato.h.question.proto.PB_QUESTION;
import java.io.Serializable;
import java.util.List;

public final class PB_PAGE {
    private PB_PAGE() {}

    /**
     * Wire model of one page. The RpcFieldTag ids key each field, so keep them stable when adding or
     * renaming fields. Ids 8 and 10 to 99 are unused here.
     */
    @RpcKeep
    public static final class Page implements Serializable, Cloneable {

    	private static final long serialVersionUID = 0;

    	@RpcFieldTag(id = 1)
    	public long pageID;
    	@RpcFieldTag(id = 2)
    	public Model_Common.Image pageImage;
    	/**
    	 * 处理之后的图片
    	 */
    	@RpcFieldTag(id = 3)
    	public Model_Common.Image processedPageImg;
    	/**
    	 * page状态
    	 */
    	@RpcFieldTag(id = 4)
    	public int pageState;
    	/**
    	 * 题目信息
    	 */
    	@RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
    	public List<PB_QUESTION.Question> questions;
    	/**
    	 * 版本信息
    	 */
    	@RpcFieldTag(id = 6)
    	public long versionCode;
    	/**
    	 * 版本信息
    	 */
    	@RpcFieldTag(id = 7)
    	public String versionName;
    	/**
    	 * 页面级别的失败原因
    	 */
    	@RpcFieldTag(id = 9)
    	public MODEL_QUESTION.QuestionFailInfo failInfo;
    	/**
    	 * 创建时间
    	 */
    	@RpcFieldTag(id = 100)
    	public long createTime;
    	/**
    	 * 更新时间
    	 */
    	@RpcFieldTag(id = 101)
    	public long updateTime;

    	@Override
    	public Object clone() throws CloneNotSupportedException {
    		// Shallow copy. The clone shares pageImage, questions, failInfo and the other references
    		// with this page.
    		return super.clone();
    	}

    	@Override
    	public boolean equals(Object obj) {
    		if (obj == this) return true;
    		if (!(obj instanceof PB_PAGE.Page)) {
    			// This is Object.equals and identity was already checked, so any other type compares
    			// unequal.
    			return super.equals(obj);
    		}
    		PB_PAGE.Page other = (PB_PAGE.Page) obj;
    		return
    			this.pageID == other.pageID
    			&& (this.pageImage == null ? other.pageImage == null : this.pageImage.equals(other.pageImage))
    			&& (this.processedPageImg == null ? other.processedPageImg == null : this.processedPageImg.equals(other.processedPageImg))
    			&& this.pageState == other.pageState
    			&& (this.questions == null ? other.questions == null : this.questions.equals(other.questions))
    			&& this.versionCode == other.versionCode
    			&& (this.versionName == null ? other.versionName == null : this.versionName.equals(other.versionName))
    			&& (this.failInfo == null ? other.failInfo == null : this.failInfo.equals(other.failInfo))
    			&& this.createTime == other.createTime
    			&& this.updateTime == other.updateTime
    		;
    	}

    	@Override
    	public int hashCode() {
    		// Must cover the same fields as equals so that equal pages hash alike.
    		int result = 0;
    		// Folds the 64-bit id to an int by XORing its high and low words, e.g. 0x1_00000002
    		// becomes 3.
    		result  = result * 31 + (int) (pageID ^ (pageID >>> 32));
    		result  = result * 31 + (pageImage == null ? 0 : pageImage.hashCode());
    		result  = result * 31 + (processedPageImg == null ? 0 : processedPageImg.hashCode());
    		result  = result * 31 + pageState;
    		result  = result * 31 + (questions == null ? 0 : questions.hashCode());
    		result  = result * 31 + (int) (versionCode ^ (versionCode >>> 32));
    		result  = result * 31 + (versionName == null ? 0 : versionName.hashCode());
    		result  = result * 31 + (failInfo == null ? 0 : failInfo.hashCode());
    		result  = result * 31 + (int) (createTime ^ (createTime >>> 32));
    		result  = result * 31 + (int) (updateTime ^ (updateTime >>> 32));
    		return result;
    	}
    }
}
