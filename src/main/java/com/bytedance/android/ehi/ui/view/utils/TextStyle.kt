/*
 * Names each text style and the integer that the style attribute carries for it; readAttributes
 * picks the first entry whose styleValue equals the attribute.
 */
package com.bytedance.android.ehi.ui.view.utils

/**
 * styleValue is a var, so changing it at run time changes which attribute value selects that style
 * in every later lookup.
 */
enum class TextStyle(var styleValue: Int) {
    Extra_large_title1_heavy(1),
    Extra_large_title1_bold(2),
    Extra_large_title1_regular(3),

    Extra_large_title2_bold(4),
    Extra_large_title2_semi_bold(5),
    Extra_large_title2_regular(6),

    Large_title1_bold(11),
    Large_title1_semi_bold(12),
    Large_title1_regular(13),

    Large_title2_bold(21),
    Large_title2_semi_bold(22),
    Large_title2_regular(23),

    H1_bold(31),
    H1_semi_bold(32),
    H1_regular(33),

    H2_bold(34),
    H2_semi_bold(35),
    H2_regular(36),

    H3_bold(41),
    H3_semi_bold(42),
    H3_regular(43),

    H4_bold(44),
    H4_semi_bold(45),
    H4_regular(46),

    H5_bold(51),
    H5_semi_bold(52),
    H5_regular(53),

    H6_bold(61),
    H6_semi_bold(62),
    H6_regular(63),

    H7_bold(64),
    H7_semi_bold(65),
    H7_regular(66),

    P1_bold(81),
    P1_semi_bold(82),
    P1_regular(83),
    P1_medium(84),

    P2_bold(101),
    P2_semi_bold(102),
    P2_regular(103),

    Small_bold(121),
    Small_semi_bold(122),
    Small_regular(123),

    /**
     * These three have no entry in styleSpecs, so applyTextStyle leaves the text unchanged for
     * them.
     */
    t3_medium(131),
    t4_medium(141),
    t4_regular(142)

}
