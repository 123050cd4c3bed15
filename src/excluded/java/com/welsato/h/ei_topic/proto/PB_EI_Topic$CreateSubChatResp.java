package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;
import java.util.List;

/**
 * Reply carrying two chat ids, two images, three texts and tags. Every field is a reference and
 * may be null, so readers must check before use.
 */
@RpcKeep
public final class PB_EI_Topic$CreateSubChatResp implements Serializable, Cloneable {

    @RpcFieldTag(id = 4)
    @NameAlias("Avatar")
    public Model_Common$Image avatar;

    @RpcFieldTag(id = 3)
    @NameAlias("Background")
    public Model_Common$Image background;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 5)
    @NameAlias("NickName")
    public String nickName;

    @RpcFieldTag(id = 7)
    @NameAlias("StartWords")
    public String startWords;

    @RpcFieldTag(id = 6)
    @NameAlias("Title")
    public String title;

    /**
     * tags may be null or empty, and equals treats these as different. In hashCode, null adds 0
     * while an empty list adds 1.
     */
    @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("Tags")
    public List<String> tags;

    @RpcFieldTag(id = 1)
    @NameAlias("MainChatId")
    public String mainChatId;

    /**
     * subChatId and mainChatId are separate Strings. Nothing here requires them to differ or to be
     * non-empty.
     */
    @RpcFieldTag(id = 2)
    @NameAlias("SubChatId")
    public String subChatId;
    private static final long serialVersionUID = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: avatar, background, tags and baseResp are shared. Adding to the clone's
        // tags list also changes the original's.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_Topic$CreateSubChatResp)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        PB_EI_Topic$CreateSubChatResp other = (PB_EI_Topic$CreateSubChatResp) obj;
        String mainChatId = this.mainChatId;
        if (mainChatId == null ? other.mainChatId != null : !mainChatId.equals(other.mainChatId)) {
            return false;
        }
        String subChatId = this.subChatId;
        if (subChatId == null ? other.subChatId != null : !subChatId.equals(other.subChatId)) {
            return false;
        }
        Model_Common$Image background = this.background;
        if (background == null ? other.background != null : !background.equals(other.background)) {
            return false;
        }
        Model_Common$Image avatar = this.avatar;
        if (avatar == null ? other.avatar != null : !avatar.equals(other.avatar)) {
            return false;
        }
        String nickName = this.nickName;
        if (nickName == null ? other.nickName != null : !nickName.equals(other.nickName)) {
            return false;
        }
        String title = this.title;
        if (title == null ? other.title != null : !title.equals(other.title)) {
            return false;
        }
        String startWords = this.startWords;
        if (startWords == null ? other.startWords != null : !startWords.equals(other.startWords)) {
            return false;
        }
        List<String> tags = this.tags;
        // List.equals compares tags element by element in order, so ["a","b"] differs from
        // ["b","a"].
        if (tags == null ? other.tags != null : !tags.equals(other.tags)) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
    }

    @Override
    public int hashCode() {
        String mainChatId = this.mainChatId;
        // Nine fields are chained with *31 at each step. int overflow wraps silently, so the sign
        // of the result carries no meaning.
        int result = (mainChatId != null ? mainChatId.hashCode() : 0) * 31;
        String subChatId = this.subChatId;
        result = (result + (subChatId != null ? subChatId.hashCode() : 0)) * 31;
        Model_Common$Image background = this.background;
        result = (result + (background != null ? background.hashCode() : 0)) * 31;
        Model_Common$Image avatar = this.avatar;
        result = (result + (avatar != null ? avatar.hashCode() : 0)) * 31;
        String nickName = this.nickName;
        result = (result + (nickName != null ? nickName.hashCode() : 0)) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String startWords = this.startWords;
        result = (result + (startWords != null ? startWords.hashCode() : 0)) * 31;
        List<String> tags = this.tags;
        result = (result + (tags != null ? tags.hashCode() : 0)) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        // baseResp is added last with no trailing multiply.
        return result + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
