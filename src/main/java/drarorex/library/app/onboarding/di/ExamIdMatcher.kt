/*
 * Predicate that accepts only exams whose id equals the given id.
 */
package drarorex.library.app.onboarding.di

import drarorex.library.onboarding.models.Exam

internal class ExamIdMatcher(val id: Int) : (Exam) -> Boolean {
    override fun invoke(exam: Exam): Boolean {
        return exam.id.equals(id)
    }
}
