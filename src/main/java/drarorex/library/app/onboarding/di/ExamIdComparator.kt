/*
 * Orders exams by ascending id, following the usual Comparator sign convention.
 */
package drarorex.library.app.onboarding.di

import java.util.Comparator

public class ExamIdComparator : Comparator<drarorex.library.onboarding.models.Exam> {
    override fun compare(lhs: drarorex.library.onboarding.models.Exam, rhs: drarorex.library.onboarding.models.Exam): Int {
        return compareValues(lhs.id, rhs.id)
    }
}
