/*
 * Holds the fixed set of bookmark categories, each tied to a lowercase string, and exposes one
 * stateless INSTANCE. Reading or writing that string first asks the crash reporter for a
 * replacement body, and uses the field only when none applies.
 */
package ixvirio.togyah.app.bookmarks;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class BookmarkTypes {
    public static final BookmarkTypes INSTANCE = new BookmarkTypes();

    private BookmarkTypes() {
    }

    @EvdezoInclude
    public enum BookmarkType {
        /**
         * Constant names and their strings do not always match: Previous_paper gives
         * "previous_papers" and Challenges gives "challenge", so name() and getValue() differ for
         * those constants.
         */
        Test_Series("test_series"),
        Assessment("assessment"),
        Previous_paper("previous_papers"),
        Custom_Test("custom_test"),
        Question_Sets("question_sets"),
        Habits("habits"),
        Answer_Key("answer_key"),
        Challenges("challenge"),
        Bookmark_Page("bookmark_page");

        /**
         * This field is mutable, and each enum constant is shared across the process, so setValue
         * changes the string that every later caller of that constant sees.
         */
        private String value;
        private BookmarkType(String value) {
            this.value = value;
        }

        public final String getValue() {
            Patch patch = EvdezoCrashReporter.getPatch(BookmarkType.class, "getValue", null);
            return patch == null || patch.callSuper()?this.value:(String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        public final void setValue(String value) {
            Patch patch = EvdezoCrashReporter.getPatch(BookmarkType.class, "setValue", new Class[]{String.class});
            if(patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
            } else {
                Intrinsics.checkParameterIsNotNull(value, "<set-?>");
                this.value = value;
            }
        }
    }
}
