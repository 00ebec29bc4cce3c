/*
 * Lists the home screen's tabs in declaration order, which ordinal and entries follow, each with
 * the string resource of its title.
 */
package com.example.dr1_draw_sketch.screen.home

import androidx.annotation.StringRes
import com.norletor.ar.drawing.drawsketch.paint.R

/** The home screen's tabs, each with its title. */
enum class TabHome(@StringRes val textId: Int) {
    TOTAL(R.string.tab_total),
    KPOP(R.string.tab_kpop),
    MARVEL(R.string.tab_marvel),
    TRANSPORTATION(R.string.tab_transportation),
    CARTOON(R.string.tab_cartoon),
    GAME(R.string.tab_game),
    SPORT(R.string.tab_sport),
}
