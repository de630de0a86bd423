/*
 * Four answer actions, each holding a fixed lowercase string such as "answer-later" for
 * ANSWER_LATER. getAction returns that string, unless EvdezoCrashReporter finds a patch for the
 * method that supplies its own result.
 */
package ixvirio.togyah.app.v3.tests.models;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public enum AnswerAction {
    ANSWER("answer") , ANSWER_LATER("answer-later") , SKIP("skip"),
    ANSWER_REVIEW("answer-review")
    ;

    private final String action;

    AnswerAction(String action){
        this.action= action;
    }

    public final String getAction() {
        // The lookup runs on every call. A patch that is found and does not ask to call through
        // decides the return value instead of the stored string.
        Patch patch = EvdezoCrashReporter.getPatch(AnswerAction.class, "getAction", null);
        if(patch != null && ! patch.callSuper()){
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }else{
        return this.action;
    }}
}
