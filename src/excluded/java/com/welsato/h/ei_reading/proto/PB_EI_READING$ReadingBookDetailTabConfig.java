package com.welsato.h.ei_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * 详情页展示的Tab
 */
@RpcKeep
public final class PB_EI_READING$ReadingBookDetailTabConfig implements Serializable, Cloneable {
    /**
     * Fixed at 0; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 0L;

    /**
     * 分析
     * field ID: 1
     */
    @RpcFieldTag(id = 1)
    public boolean isShowAnalysisTab;

    /**
     * 名人名言
     * field ID: 2
     */
    @RpcFieldTag(id = 2)
    public boolean isShowQuotesTab;

    /**
     * 人物
     * field ID: 3
     */
    @RpcFieldTag(id = 3)
    public boolean isShowCharactersTab;

    /**
     * field ID: 4
     */
    @RpcFieldTag(id = 4)
    public boolean isShowSymbolTab;

    /**
     * 主题
     * field ID: 5
     */
    @RpcFieldTag(id = 5)
    public boolean isShowThemeTab;

    /**
     * 翻译
     * field ID: 6
     */
    @RpcFieldTag(id = 6)
    public boolean isShowTranslateTab;

    /**
     * field ID: 7
     */
    @RpcFieldTag(id = 7)
    public boolean isShowQuotesV2Tab;

    /**
     * 概述
     * field ID: 8
     */
    @RpcFieldTag(id = 8)
    public boolean isShowSummaryTab;

    /**
     * All eight flags take part here. A new flag belongs both here and in hashCode; a flag listed
     * only in hashCode would let equal configs hash differently.
     */
    @Override
    public boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof PB_EI_READING$ReadingBookDetailTabConfig)) {
            return super.equals(another);
        }
        PB_EI_READING$ReadingBookDetailTabConfig another_ = (PB_EI_READING$ReadingBookDetailTabConfig) another;

        if (this.isShowAnalysisTab != another_.isShowAnalysisTab) {
            return false;
        }
        if (this.isShowQuotesTab != another_.isShowQuotesTab) {
            return false;
        }
        if (this.isShowCharactersTab != another_.isShowCharactersTab) {
            return false;
        }
        if (this.isShowSymbolTab != another_.isShowSymbolTab) {
            return false;
        }
        if (this.isShowThemeTab != another_.isShowThemeTab) {
            return false;
        }
        if (this.isShowTranslateTab != another_.isShowTranslateTab) {
            return false;
        }
        if (this.isShowQuotesV2Tab != another_.isShowQuotesV2Tab) {
            return false;
        }
        if (this.isShowSummaryTab != another_.isShowSummaryTab) {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The order sets each flag's weight. isShowSummaryTab alone hashes to 1 and
        // isShowQuotesV2Tab alone to 31. isShowAnalysisTab alone gives 31^7, which wraps to
        // 1742810335 in int arithmetic.
        result = 31 * result + (isShowAnalysisTab? 1 : 0);
        result = 31 * result + (isShowQuotesTab? 1 : 0);
        result = 31 * result + (isShowCharactersTab? 1 : 0);
        result = 31 * result + (isShowSymbolTab? 1 : 0);
        result = 31 * result + (isShowThemeTab? 1 : 0);
        result = 31 * result + (isShowTranslateTab? 1 : 0);
        result = 31 * result + (isShowQuotesV2Tab? 1 : 0);
        result = 31 * result + (isShowSummaryTab? 1 : 0);


        return result;
    }

    /**
     * This shallow copy is complete because every field is a boolean.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        PB_EI_READING$ReadingBookDetailTabConfig newObject = (PB_EI_READING$ReadingBookDetailTabConfig) super.clone();

        return newObject;
    }
}
