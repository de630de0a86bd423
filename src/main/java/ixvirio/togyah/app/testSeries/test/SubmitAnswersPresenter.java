/*
 * Holds a list of answers and an answer sheet id from construction. When started, it runs the base
 * start and then passes both to the view's submitAnswers, unless a registered patch replaces the
 * start.
 */
package ixvirio.togyah.app.testSeries.test;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class SubmitAnswersPresenter extends BasePresenter<SubmitAnswersView>{
    private ArrayList<String> answers;
    private String sheetId;

    /**
     * Keeps the given list reference itself, so later changes by the caller show up in what is
     * submitted.
     */
    public SubmitAnswersPresenter(ArrayList<String> answers, String sheetId) {
        this.answers = answers;
        this.sheetId = sheetId;
    }

    @Override
    public void onStart() {
        // With a patch registered, this method returns inside the branch and never reaches
        // submitAnswers below; when the base start runs there, it submits inside the branch.
        Patch patch = EvdezoCrashReporter.getPatch(SubmitAnswersPresenter.class, "a", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            } else {
                super.onStart();
                getView().submitAnswers(answers, sheetId);
                return;
            }
        } else {
            super.onStart();
        }
        getView().submitAnswers(answers, sheetId);
    }
}
