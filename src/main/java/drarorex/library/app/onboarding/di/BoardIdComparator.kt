/*
 * Orders boards by ascending id, following the usual Comparator sign convention.
 */
package drarorex.library.app.onboarding.di

import java.util.Comparator

public class BoardIdComparator : Comparator<drarorex.library.onboarding.models.Board> {
    override fun compare(lhs: drarorex.library.onboarding.models.Board, rhs: drarorex.library.onboarding.models.Board): Int {
        return compareValues(lhs.id, rhs.id)
    }
}
