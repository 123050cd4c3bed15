/*
 * Builds b0_2 instances once, in a static initializer. Each one uses RobotoFontHolder's shared
 * family, one u_2 weight constant and two values from s1.u_2.c, with 0L, c(0) and a fixed 16645977
 * filling the other arguments. The numbers run in rows from 48 down to 10. Each row builds three
 * instances that share the same pair of numbers and differ only in the weight constant. Nine of
 * these instances are stored in public final fields named after their number and weight, and each
 * field is set exactly once when the class initializes.
 */
package com.bytedance.android.ehi.ui.view.utils;

import androidx.compose.ui.text.b0_2;
import androidx.compose.ui.text.font.m_2;
import androidx.compose.ui.text.font.u_2;

import org.jetbrains.annotations.NotNull;

public final class TextStyles {

    /**
     * Built from the 14 row (14 paired with 21) with u_2.g, the constant that RobotoFontHolder
     * pairs with the medium resource.
     */
    @NotNull
    public static final b0_2 body14Medium;

    /**
     * Same 14/21 pair as body14Medium but with u_2.e, the regular constant, so it is constructed
     * as (0L, c(14), u_2.e, family, c(0), c(21), 16645977).
     */
    @NotNull
    public static final b0_2 body14Regular;

    /**
     * Built from 15 paired with 21 with u_2.g; it shares its second value with the 14 row, so only
     * the first number differs.
     */
    @NotNull
    public static final b0_2 body15Medium;

    /**
     * Built from 16 paired with 23 with u_2.g.
     */
    @NotNull
    public static final b0_2 body16Medium;

    /**
     * Built from 16 paired with 23 with u_2.e, differing from body16Medium only in that constant.
     */
    @NotNull
    public static final b0_2 body16Regular;

    /**
     * Built from 18 paired with 25 with u_2.h, the constant paired with the bold resource.
     */
    @NotNull
    public static final b0_2 body18Bold;

    /**
     * Built from 18 paired with 25 with u_2.g.
     */
    @NotNull
    public static final b0_2 body18Medium;

    /**
     * Built from 12 paired with 18 with u_2.e.
     */
    @NotNull
    public static final b0_2 caption12Regular;

    /**
     * Built from 22 paired with 28 with u_2.h; it is the largest number stored in a field.
     */
    @NotNull
    public static final b0_2 title22Bold;

    static {
        // Every construction below reuses this one family, so each stored instance draws on the
        // four Roboto resources registered in RobotoFontHolder.
        m_2 m_2Var = RobotoFontHolder.robotoFontFamily;
        // RobotoFontHolder pairs u_2.e with regular, u_2.g with medium, u_2.h with bold and u_2.i
        // with black; the 48 row uses i, h and e, while every later row uses h, g and e in that
        // order.
        u_2 u_2Var = u_2.i;
        long unboxed = s1.u_2.c(48);
        long unboxed2 = s1.u_2.c(62);
        long unboxed3 = s1.u_2.c(0);
        // Argument order is 0L, the first c value, the weight constant, the family, c(0), the
        // paired c value, then 16645977; the same shape repeats for every construction below.
        new b0_2(0L, unboxed, u_2Var, m_2Var, unboxed3, unboxed2, 16645977);
        u_2 u_2Var2 = u_2.h;
        long unboxed4 = s1.u_2.c(48);
        long unboxed5 = s1.u_2.c(62);
        long unboxed6 = s1.u_2.c(0);
        new b0_2(0L, unboxed4, u_2Var2, m_2Var, unboxed6, unboxed5, 16645977);
        u_2 u_2Var3 = u_2.e;
        long unboxed7 = s1.u_2.c(48);
        long unboxed8 = s1.u_2.c(62);
        long unboxed9 = s1.u_2.c(0);
        new b0_2(0L, unboxed7, u_2Var3, m_2Var, unboxed9, unboxed8, 16645977);
        // The 36 row, paired with 46; from here on the weights come from u_2Var2, u_2Var4 and
        // u_2Var3, which hold h, g and e.
        long unboxed10 = s1.u_2.c(36);
        long unboxed11 = s1.u_2.c(46);
        long unboxed12 = s1.u_2.c(0);
        new b0_2(0L, unboxed10, u_2Var2, m_2Var, unboxed12, unboxed11, 16645977);
        u_2 u_2Var4 = u_2.g;
        long unboxed13 = s1.u_2.c(36);
        long unboxed14 = s1.u_2.c(46);
        long unboxed15 = s1.u_2.c(0);
        new b0_2(0L, unboxed13, u_2Var4, m_2Var, unboxed15, unboxed14, 16645977);
        long unboxed16 = s1.u_2.c(36);
        long unboxed17 = s1.u_2.c(46);
        long unboxed18 = s1.u_2.c(0);
        new b0_2(0L, unboxed16, u_2Var3, m_2Var, unboxed18, unboxed17, 16645977);
        long unboxed19 = s1.u_2.c(32);
        long unboxed20 = s1.u_2.c(41);
        long unboxed21 = s1.u_2.c(0);
        new b0_2(0L, unboxed19, u_2Var2, m_2Var, unboxed21, unboxed20, 16645977);
        long unboxed22 = s1.u_2.c(32);
        long unboxed23 = s1.u_2.c(41);
        long unboxed24 = s1.u_2.c(0);
        new b0_2(0L, unboxed22, u_2Var4, m_2Var, unboxed24, unboxed23, 16645977);
        long unboxed25 = s1.u_2.c(32);
        long unboxed26 = s1.u_2.c(41);
        long unboxed27 = s1.u_2.c(0);
        new b0_2(0L, unboxed25, u_2Var3, m_2Var, unboxed27, unboxed26, 16645977);
        long unboxed28 = s1.u_2.c(28);
        long unboxed29 = s1.u_2.c(36);
        long unboxed30 = s1.u_2.c(0);
        new b0_2(0L, unboxed28, u_2Var2, m_2Var, unboxed30, unboxed29, 16645977);
        long unboxed31 = s1.u_2.c(28);
        long unboxed32 = s1.u_2.c(36);
        long unboxed33 = s1.u_2.c(0);
        new b0_2(0L, unboxed31, u_2Var4, m_2Var, unboxed33, unboxed32, 16645977);
        long unboxed34 = s1.u_2.c(28);
        long unboxed35 = s1.u_2.c(36);
        long unboxed36 = s1.u_2.c(0);
        new b0_2(0L, unboxed34, u_2Var3, m_2Var, unboxed36, unboxed35, 16645977);
        long unboxed37 = s1.u_2.c(24);
        long unboxed38 = s1.u_2.c(31);
        long unboxed39 = s1.u_2.c(0);
        new b0_2(0L, unboxed37, u_2Var2, m_2Var, unboxed39, unboxed38, 16645977);
        long unboxed40 = s1.u_2.c(24);
        long unboxed41 = s1.u_2.c(31);
        long unboxed42 = s1.u_2.c(0);
        new b0_2(0L, unboxed40, u_2Var4, m_2Var, unboxed42, unboxed41, 16645977);
        long unboxed43 = s1.u_2.c(24);
        long unboxed44 = s1.u_2.c(31);
        long unboxed45 = s1.u_2.c(0);
        new b0_2(0L, unboxed43, u_2Var3, m_2Var, unboxed45, unboxed44, 16645977);
        // The 22 row, paired with 28, is the first row with a stored instance.
        long unboxed46 = s1.u_2.c(22);
        long unboxed47 = s1.u_2.c(28);
        long unboxed48 = s1.u_2.c(0);
        // Only the h variant of the 22 row is stored, giving title22Bold.
        title22Bold = new b0_2(0L, unboxed46, u_2Var2, m_2Var, unboxed48, unboxed47, 16645977);
        long unboxed49 = s1.u_2.c(22);
        long unboxed50 = s1.u_2.c(28);
        long unboxed51 = s1.u_2.c(0);
        new b0_2(0L, unboxed49, u_2Var4, m_2Var, unboxed51, unboxed50, 16645977);
        long unboxed52 = s1.u_2.c(22);
        long unboxed53 = s1.u_2.c(28);
        long unboxed54 = s1.u_2.c(0);
        new b0_2(0L, unboxed52, u_2Var3, m_2Var, unboxed54, unboxed53, 16645977);
        long unboxed55 = s1.u_2.c(20);
        long unboxed56 = s1.u_2.c(26);
        long unboxed57 = s1.u_2.c(0);
        new b0_2(0L, unboxed55, u_2Var2, m_2Var, unboxed57, unboxed56, 16645977);
        long unboxed58 = s1.u_2.c(20);
        long unboxed59 = s1.u_2.c(26);
        long unboxed60 = s1.u_2.c(0);
        new b0_2(0L, unboxed58, u_2Var4, m_2Var, unboxed60, unboxed59, 16645977);
        long unboxed61 = s1.u_2.c(20);
        long unboxed62 = s1.u_2.c(26);
        long unboxed63 = s1.u_2.c(0);
        new b0_2(0L, unboxed61, u_2Var3, m_2Var, unboxed63, unboxed62, 16645977);
        // The 18 row, paired with 25, stores both its h and g variants.
        long unboxed64 = s1.u_2.c(18);
        long unboxed65 = s1.u_2.c(25);
        long unboxed66 = s1.u_2.c(0);
        body18Bold = new b0_2(0L, unboxed64, u_2Var2, m_2Var, unboxed66, unboxed65, 16645977);
        long unboxed67 = s1.u_2.c(18);
        long unboxed68 = s1.u_2.c(25);
        long unboxed69 = s1.u_2.c(0);
        body18Medium = new b0_2(0L, unboxed67, u_2Var4, m_2Var, unboxed69, unboxed68, 16645977);
        long unboxed70 = s1.u_2.c(18);
        long unboxed71 = s1.u_2.c(25);
        long unboxed72 = s1.u_2.c(0);
        new b0_2(0L, unboxed70, u_2Var3, m_2Var, unboxed72, unboxed71, 16645977);
        long unboxed73 = s1.u_2.c(17);
        long unboxed74 = s1.u_2.c(24);
        long unboxed75 = s1.u_2.c(0);
        new b0_2(0L, unboxed73, u_2Var2, m_2Var, unboxed75, unboxed74, 16645977);
        long unboxed76 = s1.u_2.c(17);
        long unboxed77 = s1.u_2.c(24);
        long unboxed78 = s1.u_2.c(0);
        new b0_2(0L, unboxed76, u_2Var4, m_2Var, unboxed78, unboxed77, 16645977);
        long unboxed79 = s1.u_2.c(17);
        long unboxed80 = s1.u_2.c(24);
        long unboxed81 = s1.u_2.c(0);
        new b0_2(0L, unboxed79, u_2Var3, m_2Var, unboxed81, unboxed80, 16645977);
        // The 16 row, paired with 23, stores its g and e variants.
        long unboxed82 = s1.u_2.c(16);
        long unboxed83 = s1.u_2.c(23);
        long unboxed84 = s1.u_2.c(0);
        new b0_2(0L, unboxed82, u_2Var2, m_2Var, unboxed84, unboxed83, 16645977);
        long unboxed85 = s1.u_2.c(16);
        long unboxed86 = s1.u_2.c(23);
        long unboxed87 = s1.u_2.c(0);
        body16Medium = new b0_2(0L, unboxed85, u_2Var4, m_2Var, unboxed87, unboxed86, 16645977);
        long unboxed88 = s1.u_2.c(16);
        long unboxed89 = s1.u_2.c(23);
        long unboxed90 = s1.u_2.c(0);
        body16Regular = new b0_2(0L, unboxed88, u_2Var3, m_2Var, unboxed90, unboxed89, 16645977);
        long unboxed91 = s1.u_2.c(15);
        long unboxed92 = s1.u_2.c(21);
        long unboxed93 = s1.u_2.c(0);
        new b0_2(0L, unboxed91, u_2Var2, m_2Var, unboxed93, unboxed92, 16645977);
        long unboxed94 = s1.u_2.c(15);
        long unboxed95 = s1.u_2.c(21);
        long unboxed96 = s1.u_2.c(0);
        body15Medium = new b0_2(0L, unboxed94, u_2Var4, m_2Var, unboxed96, unboxed95, 16645977);
        long unboxed97 = s1.u_2.c(15);
        long unboxed98 = s1.u_2.c(21);
        long unboxed99 = s1.u_2.c(0);
        new b0_2(0L, unboxed97, u_2Var3, m_2Var, unboxed99, unboxed98, 16645977);
        // The 14 row shares its paired value 21 with the 15 row, so the two rows differ only in
        // the first number.
        long unboxed100 = s1.u_2.c(14);
        long unboxed101 = s1.u_2.c(21);
        long unboxed102 = s1.u_2.c(0);
        new b0_2(0L, unboxed100, u_2Var2, m_2Var, unboxed102, unboxed101, 16645977);
        long unboxed103 = s1.u_2.c(14);
        long unboxed104 = s1.u_2.c(21);
        long unboxed105 = s1.u_2.c(0);
        body14Medium = new b0_2(0L, unboxed103, u_2Var4, m_2Var, unboxed105, unboxed104, 16645977);
        long unboxed106 = s1.u_2.c(14);
        long unboxed107 = s1.u_2.c(21);
        long unboxed108 = s1.u_2.c(0);
        body14Regular = new b0_2(0L, unboxed106, u_2Var3, m_2Var, unboxed108, unboxed107, 16645977);
        // The 12 row, paired with 18, stores only its e variant, caption12Regular.
        long unboxed109 = s1.u_2.c(12);
        long unboxed110 = s1.u_2.c(18);
        long unboxed111 = s1.u_2.c(0);
        new b0_2(0L, unboxed109, u_2Var2, m_2Var, unboxed111, unboxed110, 16645977);
        long unboxed112 = s1.u_2.c(12);
        long unboxed113 = s1.u_2.c(18);
        long unboxed114 = s1.u_2.c(0);
        new b0_2(0L, unboxed112, u_2Var4, m_2Var, unboxed114, unboxed113, 16645977);
        long unboxed115 = s1.u_2.c(12);
        long unboxed116 = s1.u_2.c(18);
        long unboxed117 = s1.u_2.c(0);
        caption12Regular = new b0_2(0L, unboxed115, u_2Var3, m_2Var, unboxed117, unboxed116, 16645977);
        // The 10 row, paired with 15, closes the table with the same h, g, e order.
        long unboxed118 = s1.u_2.c(10);
        long unboxed119 = s1.u_2.c(15);
        long unboxed120 = s1.u_2.c(0);
        new b0_2(0L, unboxed118, u_2Var2, m_2Var, unboxed120, unboxed119, 16645977);
        long unboxed121 = s1.u_2.c(10);
        long unboxed122 = s1.u_2.c(15);
        long unboxed123 = s1.u_2.c(0);
        new b0_2(0L, unboxed121, u_2Var4, m_2Var, unboxed123, unboxed122, 16645977);
        long unboxed124 = s1.u_2.c(10);
        long unboxed125 = s1.u_2.c(15);
        long unboxed126 = s1.u_2.c(0);
        new b0_2(0L, unboxed124, u_2Var3, m_2Var, unboxed126, unboxed125, 16645977);
    }
}
