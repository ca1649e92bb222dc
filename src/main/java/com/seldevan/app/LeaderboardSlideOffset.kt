/*
 * Returns the full height unchanged as a slide offset, so 300 gives 300.
 */
package com.seldevan.app

internal object LeaderboardSlideOffset : Function1<Int, Int> {
    override fun invoke(fullHeight: Int): Int {
        return fullHeight
    }
}
