/*
 * Values passed to the item listener of IPointsService.showCoinsNotEnoughDialog.
 */
package com.ss.android.service.points

enum class Type {
    solve_question,
    watch_ad,
    ;
}
