/*
 * Installs a script patch on EVENT_TYPE.getValue and checks both of its branches. The patched
 * method returns "seen" when the constant's value field is "viewed", and otherwise runs the
 * method's own body.
 */
package io.evdezo.pebbletracesdk.codepatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.pebbletracesdk.codepatch.patch.PatchManager;
import ixvirio.togyah.app.newDesign.storyBoard.models.EVENT_TYPE;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CodePatchTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The script compares $#this.value with "viewed" and assigns "seen" to $#return on a match;
     * otherwise it invokes the super method, that is, the unpatched body.
     */
    private static final String BRANCHING_PATCH = "[{\"patch_id\":8,\"func_def\":{"
            + "\"package_name\":\"ixvirio.togyah.app.newDesign.storyBoard.models\",\"class_name\":\"EVENT_TYPE\","
            + "\"function_name\":\"getValue\",\"function_arguments\":[]},\"patch_def\":{\"statements\":[{\"if-else\":{"
            + "\"if\":{\"condition\":{\"eq\":[{\"var_alias\":{\"object_ref\":\"$#this\",\"var_name\":\"value\","
            + "\"var_type\":\"object\"}},\"viewed\"]},\"statements\":[{\"assign\":[\"$#return\",\"seen\"]}]},"
            + "\"else\":{\"statements\":[{\"invoke\":{\"method_type\":\"super\"}}]}}}]}}]";

    @After
    public void unregister() {
        // Clears the stored patches, then registers from the emptied store so later tests do not
        // run this script.
        PatchManager.clearAllPrefs(context);
        new PatchManager(context, null).registerAll();
    }

    @Test
    public void aScriptBranchesAndCallsTheOriginalBody() throws Exception {
        new PatchManager(context, null).updatePatches(new EvdezoJsonArray(BRANCHING_PATCH), true);
        // Runs what the update posted to the main looper before getValue is called.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("seen", EVENT_TYPE.VIEWED.getValue());
        // ENDED takes the else branch and returns its own value unchanged.
        assertEquals("ended", EVENT_TYPE.ENDED.getValue());
    }
}
