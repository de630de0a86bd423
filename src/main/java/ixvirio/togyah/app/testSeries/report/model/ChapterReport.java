/*
 * Holds one chapter's result, filled by Gson from the JSON keys named in the key constants, and
 * turns it into six display rows of ChapterStat on first request. Because it implements
 * Serializable, chapter lists inside PartReport can be passed as Intent extras between the report
 * screens.
 */
package ixvirio.togyah.app.testSeries.report.model;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
@SuppressWarnings("unused")
public class ChapterReport implements Serializable {
    final String keyName = "name";
    final String keyScore = "score";
    final String keyMaxScore = "max_score";
    final String keyAttemptedQs = "attempted_qs";
    final String keyTotalQs = "total_qs";
    final String keyCorrectQs = "correct_qs";
    final String keyWrongQs = "wrong_qs";
    final String keyAccuracy = "accuracy";
    final String keyQsPerHour = "qs_per_hr";

    @SerializedName(keyName)
    String chapterName;

    @SerializedName(keyScore)
    String score;

    @SerializedName(keyMaxScore)
    String maxScore;

    @SerializedName(keyAttemptedQs)
    int attemptedQs;

    @SerializedName(keyTotalQs)
    int totalQs;

    @SerializedName(keyCorrectQs)
    int correctQs;

    @SerializedName(keyWrongQs)
    int wrongQs;

    @SerializedName(keyAccuracy)
    double accuracy;

    @SerializedName(keyQsPerHour)
    String speedPerHour;

    /**
     * Not mapped by any annotation key; it is filled by getRows and kept as a cache.
     */
    List<ChapterStat> rows;



    public List<ChapterStat> getRows() {
        // Evdezo hot-patch hook: an active patch replaces the body below
        Patch patch = EvdezoCrashReporter.getPatch(ChapterReport.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The rows are built on the first call and cached, so later changes to the fields do not
        // show. They come in a fixed order: marks, attempted, correct, wrong, accuracy, speed. For
        // example, score "8" with maxScore "10" gives "8" and " / 10", and accuracy 75.0 gives
        // "75.0" and " %". A null score shows as "null", while a null speedPerHour is passed on as
        // null.
        if (rows == null) {
            rows = new ArrayList<>();
            rows.add(new ChapterStat(R.string.report_overview_marks_title, R.drawable.ic_badge_center_star_red, String.valueOf(score), " / " + maxScore));
            rows.add(new ChapterStat(R.string.attempted, R.drawable.ic_ques_attempted, String.valueOf(attemptedQs), " / " + String.valueOf(totalQs)));
            rows.add(new ChapterStat(R.string.correct, R.drawable.ic_correct_answers, String.valueOf(correctQs), ""));
            rows.add(new ChapterStat(R.string.wrong, R.drawable.ic_wrong_answers, String.valueOf(wrongQs), ""));
            rows.add(new ChapterStat(R.string.accuracy,R.drawable.ic_accuracy, String.valueOf(accuracy), " %"));
            rows.add(new ChapterStat(R.string.speed, R.drawable.ic_avg_speed, speedPerHour, " Q/ hr"));
        }
        return rows;
    }

    public String getChapterName() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterReport.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return chapterName;
    }
}
