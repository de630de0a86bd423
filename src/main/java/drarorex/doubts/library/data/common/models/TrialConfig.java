/*
 * Gson-mapped, Serializable holder for the trial_doubt_module JSON object, readable only through
 * its getter because nothing in the class assigns it.
 */
package drarorex.doubts.library.data.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrialConfig implements Serializable {
   @SerializedName("trial_doubt_module")
   private TrialDoubtModule trialDoubtModule;

   public TrialDoubtModule getTrialDoubtModule() {
      return this.trialDoubtModule;
   }
}
