/*
 * Checks how QuestionBankMapper turns a previous-papers page parsed by Gson into QuestionBankData:
 * a page without filters gets a type filter from its style counts, a subject filter from its
 * subjects, and paging, while a page that brings filters keeps them.
 */
package ixvirio.togyah.app.v3.domain.questionBank.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ixvirio.togyah.app.v3.domain.questionBank.model.PaginationData;
import ixvirio.togyah.app.v3.domain.questionBank.model.PreviousPapersQuestionSetData;
import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionBankData;

/** A previous-papers question page: default type and subject filters when the server sends none, and its paging. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankMapperTest {

    @Test
    public void pageWithoutFiltersGetsTypeAndSubjectFiltersAndItsPaging() {
        PreviousPapersQuestionSetData page = new Gson().fromJson("{\"subjects\":[{\"id\":2,\"name\":\"Physics\",\"goal_count\":5}],"
                + "\"start\":20,\"questions_per_page\":10,\"page\":3,\"n_questions\":57,\"test_type\":\"pyp\",\"questions\":[],"
                + "\"global_style_counts\":{\"single_correct\":4,\"multiple_correct\":2,\"true_false\":1}}", PreviousPapersQuestionSetData.class);
        QuestionBankMapper mapper = new QuestionBankMapper();

        QuestionBankData data = mapper.toQuestionBank(mapper.wrapWithQuestions(page, true));

        // 30 is not in the reply: it is start 20 plus 10 questions per page; 3, 57 and 10 come
        // straight from page, n_questions and questions_per_page.
        assertEquals(new PaginationData(3, 20, 30, 57, 10), data.getPagination());
        String filters = new Gson().toJson(data.getFilters());
        // Style keys become labels, single_correct as "single correct" and true_false as
        // "true-false"; a subject's id 2 becomes its key and goal_count 5 its count.
        assertTrue(filters, filters.matches(".*\"type\":\"type\".*\"key\":\"single correct\".*\"count\":4.*\"key\":\"multiple correct\".*\"count\":2.*"
                + "\"key\":\"true-false\".*\"count\":1.*\"type\":\"subject\".*\"key\":\"2\".*\"label\":\"Physics\".*\"count\":5.*"));
        // Only the two built filters, type first, in the order the pattern also checks.
        assertEquals(2, data.getFilters().size());

        // a page that came with its own filters keeps them as they are
        PreviousPapersQuestionSetData filtered = new Gson().fromJson("{\"filters\":[{\"type\":\"year\",\"title\":\"BY YEAR\",\"options\":[]}],"
                + "\"questions\":[]}", PreviousPapersQuestionSetData.class);
        assertEquals(1, mapper.toQuestionBank(mapper.wrapWithQuestions(filtered, true)).getFilters().size());
    }
}
