/*
 * Gson model for one year and the exams listed under it. a(type) splits those exams by each
 * TestItem's isFirstGroup flag. Each call returns a new list that keeps the stored order. Either
 * method can be replaced by a patch registered with EvdezoCrashReporter.
 */
package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@EvdezoInclude
public class YearExams {
    public int getYear() {
        // getYear and a(int) share the key "a". The lookup tells them apart by parameter types,
        // null here and int.class in a(int).
        Patch patch = EvdezoCrashReporter.getPatch(YearExams.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.year;
    }

    @SerializedName("year")
    private int year;
    @SerializedName("exams")
    private List<TestItem> exams;

    // Type 0 keeps the exams for which isFirstGroup() holds, type 1 the others.
    public List<TestItem> a(int type) {
        Patch patch = EvdezoCrashReporter.getPatch(YearExams.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(type)}).toPatchJoinPoint());
        }
        // A new list is built on each call, so callers may change it without affecting exams, and
        // the result is never null.
        List result = (List)(new ArrayList());
        // A missing or empty exams list yields an empty result rather than an error.
        if (this.exams != null && this.exams.size() > 0) {
            Iterator iterator = this.exams.iterator();

            while(iterator.hasNext()) {
                TestItem item = (TestItem)iterator.next();
                // A type other than 0 or 1 matches neither branch, so it returns an empty list.
                if (type == 0 && item.isFirstGroup()) {
                    result.add(item);
                } else if (type == 1 && !item.isFirstGroup()) {
                    result.add(item);
                }
            }
        }

        return result;
    }
}
