/*
 * Merges a chapter's step list with its progress list into one list of StepProgress pairs, used as
 * the combining function of the presenter's zip. apply casts the two zipped values and delegates
 * to combine. combine keeps the order of the steps response and attaches progress by matching step
 * ids. Steps with no matching entry keep null progress, which findFirstIncomplete treats as
 * incomplete.
 */
package ixvirio.togyah.app.newDesign.lessons.presenter;

import android.util.Log;

import ixvirio.togyah.app.newDesign.lessons.model.Step;
import ixvirio.togyah.app.newDesign.lessons.model.StepProgress;
import ixvirio.togyah.app.newDesign.lessons.model.StepProgressItem;
import ixvirio.togyah.app.newDesign.lessons.model.StepProgressResponse;
import ixvirio.togyah.app.newDesign.lessons.model.StepResponse;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Iterator;

@EvdezoInclude
public final class StepsZipper implements BiFunction {
   /**
    * Package-private, so only classes in this package can create it.
    */
   StepsZipper() {
   }

   @Override
   public Object apply(Object stepsResult, Object progressResult) {
      Patch patch = EvdezoCrashReporter.getPatch(StepsZipper.class, "a", Object.class, Object.class);
      if (patch != null && !patch.callSuper()) {
         return (Object) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{stepsResult, progressResult}).toPatchJoinPoint());
      } else {
         // The argument order follows the zip: steps first, progress second.
         return this.combine((StepResponse)stepsResult, (StepProgressResponse)progressResult);
      }
   }

   // Pairs every step with its progress entry (matched by step id), logging each step's completion
   public ArrayList<StepProgress> combine(StepResponse stepsResponse, StepProgressResponse stepProgressResponse) {
      Patch patch = EvdezoCrashReporter.getPatch(StepsZipper.class, "a", StepResponse.class, StepProgressResponse.class);
      if (patch != null && !patch.callSuper()) {
         Object result = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{stepsResponse, stepProgressResponse}).toPatchJoinPoint());
         return (ArrayList)result;
      } else {
         ArrayList<StepProgress> combined = new ArrayList<>();
         ArrayList<Step> steps = stepsResponse.getData().getSteps();
         ArrayList<StepProgress> progressList = stepProgressResponse.getData().getStepsProgress();
         Iterator<Step> stepIterator = steps.iterator();

         while(stepIterator.hasNext()) {
            Step step = stepIterator.next();
            // Starts with null progress, so a step missing from the progress list still appears in
            // the result.
            StepProgress stepProgress = new StepProgress((StepProgressItem)null, step);
            Iterator<StepProgress> progressIterator = progressList.iterator();

            // The scan does not stop at a match, so if several entries share a step id the last
            // one wins. The cost grows with the number of steps times the number of progress
            // entries.
            while(progressIterator.hasNext()) {
               StepProgress progress = progressIterator.next();
               // For example, steps with ids 5 and 7 and progress only for 7 give step 5 with null
               // progress, then step 7 with its progress.
               if (step.getStepId() == progress.getStep().getStepId()) {
                  stepProgress.setProgress(progress.getProgress());
               }
            }

            combined.add(stepProgress);
         }

         Iterator<StepProgress> combinedIterator = combined.iterator();

         while(combinedIterator.hasNext()) {
            StepProgress item = combinedIterator.next();
            StringBuilder builder = (new StringBuilder()).append(item.getStep().getName()).append(",");
            StepProgressItem progress = item.getProgress();
            // Logs one line per step, such as "name,true", or "name,null" when no progress was
            // matched.
            Log.d("lesson", builder.append(progress != null ? Boolean.valueOf(progress.isComplete()) : null).toString());
         }

         return combined;
      }
   }
}
