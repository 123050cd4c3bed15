package com.welsato.h.ei_music.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Player configuration: a switch, background media, two guide page lists and interaction words.
 * Fields are declared alphabetically, not by tag, so a new field needs an unused id rather than
 * the next position.
 */
@RpcKeep
public final class PB_EI_MUSIC$GetMusicPlayerConfigResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 3)
    public Model_Common$Image backgroundImg;
    @RpcFieldTag(id = 2)
    public String backgroundVideo;
    @RpcFieldTag(id = 7)
    public String backgroundVideoUri;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_MUSIC$GuidePage> focusGuidePages;
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> interactionWords;
    @RpcFieldTag(id = 1)
    public boolean musicPlayerSwitch;
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_MUSIC$GuidePage> widgetGuidePages;

    /**
     * Shallow copy: both guide page lists, the words list and the background image are shared with
     * the original.
     */
    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_EI_MUSIC$GetMusicPlayerConfigResp)) {
            return super.equals(o);
        }
        PB_EI_MUSIC$GetMusicPlayerConfigResp response = (PB_EI_MUSIC$GetMusicPlayerConfigResp) o;
        // Every field takes part here. A field added to the class must be added both here and in
        // hashCode, or equal objects could hash differently.
        if (this.musicPlayerSwitch == response.musicPlayerSwitch && (this.backgroundVideo == null ? response.backgroundVideo == null : this.backgroundVideo.equals(response.backgroundVideo)) && (this.backgroundImg == null ? response.backgroundImg == null : this.backgroundImg.equals(response.backgroundImg)) && (this.focusGuidePages == null ? response.focusGuidePages == null : this.focusGuidePages.equals(response.focusGuidePages)) && (this.widgetGuidePages == null ? response.widgetGuidePages == null : this.widgetGuidePages.equals(response.widgetGuidePages)) && (this.interactionWords == null ? response.interactionWords == null : this.interactionWords.equals(response.interactionWords)) && (this.backgroundVideoUri == null ? response.backgroundVideoUri == null : this.backgroundVideoUri.equals(response.backgroundVideoUri)) && (this.baseResp == null ? response.baseResp == null : this.baseResp.equals(response.baseResp))) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A true switch seeds the hash with 1 and false with 0. Each later field multiplies by 31
        // and adds its own hash, wrapping on int overflow.
        int hash = 0 + (this.musicPlayerSwitch ? 1 : 0);
        int hash2 = (hash * 31) + (this.backgroundVideo != null ? this.backgroundVideo.hashCode() : 0);
        int hash3 = (hash2 * 31) + (this.backgroundImg != null ? this.backgroundImg.hashCode() : 0);
        int hash4 = (hash3 * 31) + (this.focusGuidePages != null ? this.focusGuidePages.hashCode() : 0);
        int hash5 = (hash4 * 31) + (this.widgetGuidePages != null ? this.widgetGuidePages.hashCode() : 0);
        int hash6 = (hash5 * 31) + (this.interactionWords != null ? this.interactionWords.hashCode() : 0);
        int hash7 = (hash6 * 31) + (this.backgroundVideoUri != null ? this.backgroundVideoUri.hashCode() : 0);
        return (hash7 * 31) + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    }
}
