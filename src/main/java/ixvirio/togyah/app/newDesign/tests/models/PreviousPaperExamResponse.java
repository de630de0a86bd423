/*
 * Models a previous-year exam response that Gson fills from JSON. The "data" object carries the
 * exam-level parts (paper list, counts by question type, sections) beside the paged parts (current
 * page, questions, page info). A field the response leaves out stays null, or 0 for a number, so
 * callers check before use.
 */
package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.newDesign.questionSets.models.Question;
import ixvirio.togyah.app.newDesign.tests.models.previouspaper.ChildPaperTest;

import java.util.List;

/**
 * A previous-year exam: its papers, the question counts by type, and its sections; for one paper's
 * page also the questions of that page, the page number and the paging info.
 */
public class PreviousPaperExamResponse {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("paper_list")
        private PaperList paperList;
        @SerializedName("type_counts")
        private TypeCounts typeCounts;
        /**
         * Reuses the section shape of PaperSectionsResponse, so each entry gives an id, a name and
         * a count.
         */
        @SerializedName("sections")
        private List<PaperSectionsResponse.PaperSection> sections;
        /**
         * A plain int, so an absent page number reads 0 and can't be told apart from a real 0.
         */
        @SerializedName("current_page")
        private int currentPage;
        @SerializedName("questions")
        private List<Question> questions;
        @SerializedName("page_info")
        private PageInfo pageInfo;

        public PaperList getPaperList() {
            return paperList;
        }

        public TypeCounts getTypeCounts() {
            return typeCounts;
        }

        public List<PaperSectionsResponse.PaperSection> getSections() {
            return sections;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public List<Question> getQuestions() {
            return questions;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }
    }

    public static class PaperList {
        /**
         * Papers sit one level down, under "items"; callers reach them through getPaperList, which
         * is null when "paper_list" is absent.
         */
        @SerializedName("items")
        private List<ChildPaperTest> items;

        public List<ChildPaperTest> getItems() {
            return items;
        }
    }

    public static class TypeCounts {
        /**
         * Each count defaults to 0 when its key is missing, so the response need not send all
         * three counts.
         */
        @SerializedName("single_correct")
        private int singleCorrectCount;
        @SerializedName("multiple_correct")
        private int multipleCorrectCount;
        @SerializedName("true_false")
        private int trueFalseCount;

        public int getSingleCorrectCount() {
            return singleCorrectCount;
        }

        public int getMultipleCorrectCount() {
            return multipleCorrectCount;
        }

        public int getTrueFalseCount() {
            return trueFalseCount;
        }
    }

    public static class PageInfo {
        @SerializedName("total_count")
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }
    }
}
