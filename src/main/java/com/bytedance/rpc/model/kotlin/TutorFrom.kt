/*
 * Assigns each source constant a fixed integer code from 0 to 13, repeated as text in its
 * NameAlias, and findByValue maps a code back to its constant.
 */
package com.bytedance.rpc.model.kotlin

import app.binding3.NameAlias
import com.bytedance.rpc.annotation.RpcKeep

@RpcKeep
enum class TutorFrom(val value: Int) {
    /**
     * Default has code 0, which findByValue returns like any other listed code; null means only
     * that the code is unlisted.
     */
    @NameAlias("0") Default(0),
    @NameAlias("1") IndependentTab(1),
    @NameAlias("2") IndependentTabExample(2),
    @NameAlias("3") Tutor27TabScene(3),
    @NameAlias("4") Chat(4),
    @NameAlias("5") HomepageRedesignHome(5),
    @NameAlias("6") TabTagMod(6),
    @NameAlias("7") TabRecommend(7),
    @NameAlias("8") HomepageRedesignTab(8),
    @NameAlias("9") AITutorChatUpgrade(9),
    @NameAlias("10") HomepageAITutorChatUpgrade(10),
    @NameAlias("11") WithoutHistoryHomeCard(11),
    @NameAlias("12") WithoutHistoryHomeKeyboard(12),
    @NameAlias("13") HistoryQATab(13), //问答历史tab
    ;

    companion object {
        @JvmStatic
        fun findByValue(value: Int): TutorFrom? {
            // Each constant needs its own branch here; a constant added without one is never
            // returned, and unlisted codes such as 14 or -1 give null.
            return when (value) {
                0 -> Default
                1 -> IndependentTab
                2 -> IndependentTabExample
                3 -> Tutor27TabScene
                4 -> Chat
                5 -> HomepageRedesignHome
                6 -> TabTagMod
                7 -> TabRecommend
                8 -> HomepageRedesignTab
                9 -> AITutorChatUpgrade
                10 -> HomepageAITutorChatUpgrade
                11 -> WithoutHistoryHomeCard
                12 -> WithoutHistoryHomeKeyboard
                13 -> HistoryQATab
                else -> null
            }
        }
    }
}
