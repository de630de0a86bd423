/*
 * Predicate that accepts only boards whose id equals the given id.
 */
package drarorex.library.app.onboarding.di

import drarorex.library.onboarding.models.Board

internal class BoardIdMatcher(val id: Int) : (Board) -> Boolean {
    override fun invoke(board: Board): Boolean {
        return board.id.equals(id)
    }
}
