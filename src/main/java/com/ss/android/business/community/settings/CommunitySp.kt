/*
 * Keeps community feature settings, drafts and one-time UI flags in the preference store named
 * "community_config". Each property reads and writes its value through a delegate or through
 * get/put under a fixed key. The three drafts each span three keys, handled by DraftDelegate.
 * selectBestAnswer and selectFirstApprove add the current user id to their keys. communitySwitch
 * is built once from three other stored values.
 */
package com.ss.android.business.community.settings

import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.android.business.community.config.CommunitySwitch
import com.ss.android.business.community.model.DraftDelegate
import com.ss.android.business.community.draft.PostDraft
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import kotlin.LazyThreadSafetyMode

/**
 * Every delegate key is fixed when this object first initializes; the two per-user keys are built
 * on each access from the user id at that moment.
 */
object CommunitySp : HSharedPreferences("community_config") {

    // read on each access; "null" when no user is logged in
    private val userId get() = AccountProvider.userInfo?.userId.toString()

    /**
     * The answer draft is stored as a text key followed by two picture keys. None of the keys
     * include userId, so a saved draft is not tied to the account that wrote it.
     */
    var answerDraft: PostDraft? by DraftDelegate(
        this,
        "edit_answer_text",
        "edit_answer_pic_real_url",
        "edit_answer_pic_url"
    )

    /**
     * The edit_answer_comment_ prefix keeps these keys apart from answerDraft's edit_answer_ keys,
     * so an answer draft and a comment draft can both be held at the same time.
     */
    var commentDraft: PostDraft? by DraftDelegate(
        this,
        "edit_answer_comment_text",
        "edit_answer_comment_pic_url",
        "edit_answer_comment_pic_json"
    )

    /**
     * The question draft uses post_question_text for its text but post_answer_ keys for its
     * pictures; all three keys differ from those of the other two drafts.
     */
    var postDraft: PostDraft? by DraftDelegate(
        this,
        "post_question_text",
        "post_answer_pic_real_url",
        "post_answer_pic_url"
    )

    //边玩边学灰度开关
    var grayPercent: Int by SharedPreferenceDelegate(this, "community_percent", 0)

    //边玩边学轮播图
    var banners: String by SharedPreferenceDelegate(this, "community_banner", "")

    //边玩边学推荐位
    var communityRecommend: Boolean by SharedPreferenceDelegate(this, "community_recommend", false)

    // 按用户区分的键
    var selectBestAnswer: Long
        get() = get(0L, "select_best_answer_$userId")
        set(value) = put(value, "select_best_answer_$userId")

    // 按用户区分的键
    var selectFirstApprove: Boolean
        get() = get(true, "select_first_vote_$userId")
        set(value) = put(value, "select_first_vote_$userId")

    /**
     * Unlike selectBestAnswer, this key is not scoped by userId.
     */
    var editAnswerPostId: String by SharedPreferenceDelegate(
        this,
        "edit_answer_postid_new",
        ""
    )

    var editAnswerCommentId: String by SharedPreferenceDelegate(
        this,
        "edit_answer_comment_postid_new",
        ""
    )

    // 边玩边学开关（把灰度开关跟另外两个放到一起）
    val communitySwitch: CommunitySwitch by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The switch is built from grayPercent, banners and communityRecommend on the first read
        // of communitySwitch. Later writes to those three properties do not reach it, because lazy
        // never builds it again. SYNCHRONIZED means concurrent first reads still build only one
        // instance.
        CommunitySwitch(
            grayPercent,
            banners,
            communityRecommend
        )
    }
    // 边玩边学小币配置
    var coinSwitch: Boolean by SharedPreferenceDelegate(this, "coin_switch", false)
    // 问题文字字数限制
    var postSizeLimit: Int by SharedPreferenceDelegate(this, "post_size_limit", 1000)
    // 悬赏金额
    var createPostCoins: Int by SharedPreferenceDelegate(this, "create_post_coins", 20)
    // 回答文字字数限制
    var commentSizeLimit: Int by SharedPreferenceDelegate(this, "comment_size_limit", 1000)
    // 边玩边学每屏展示问题数
    var feedPostNum: Int by SharedPreferenceDelegate(this, "feed_post_num", 10)
    // 展开内容行数限制
    var showLineLimit: String by SharedPreferenceDelegate(this, "show_line_limit", "")
    // 选择最佳回答的确认提示是否已展示
    var chooseConfirmTopTipsHasShow: Boolean by SharedPreferenceDelegate(
        this,
        "choose_best_answer_bottom_tips",
        false
    )
    /**
     * This flag is separate from chooseConfirmTopTipsHasShow, so the post-detail tip and the
     * bottom tip are tracked independently.
     */
    var chooseConfirmOnPostDetailTipsHasShow: Boolean by SharedPreferenceDelegate(
        this,
        "choose_post_detail_tips",
        false
    )
    // 贴问题默认私密
    var postQuestionIsPrivate: Boolean by SharedPreferenceDelegate(this, "post_question_private", false)
    //第一次添加赞取气泡
    var approveBubbleShowed: Boolean by SharedPreferenceDelegate(this, "approveBubbleShowed", false)
    //第一次添加赞取弹窗
    var approveFirstShowDialog: Boolean by SharedPreferenceDelegate(this, "approveFirstShowDialog", true)
    var showEditPriceTips: Boolean by SharedPreferenceDelegate(this, "showEditPriceTips", true)
    // 引导只展示一次
    var hasShowCommunityGuide: Boolean by SharedPreferenceDelegate(this, "hasShowCommunityGuide", false)
    var lastNewestBadge: Int by SharedPreferenceDelegate(this, "lastNewestBadge", 0)
    // 奖励规则弹窗上次展示时间
    // 免费试用的消耗方式、奖励剩余天数
    var consumeType: Int by SharedPreferenceDelegate(this, "consume_type", 0)
    /**
     * This is the reward remaining-days value named in the comment above consumeType.
     */
    var awardLeftDays: Int by SharedPreferenceDelegate(this, "award_left_days", 0)
    /**
     * The comment about the reward-rule dialog's last show time, placed above consumeType, refers
     * to this property.
     */
    var lastRewardDialogShowTime: Long by SharedPreferenceDelegate(this, "last_reward_dialog_show_time", 0L)
    // 选择最佳回答时是否弹确认框
    var showBestAnswerDialog: Boolean by SharedPreferenceDelegate(this, "show_best_answer_dialog", true)
}
