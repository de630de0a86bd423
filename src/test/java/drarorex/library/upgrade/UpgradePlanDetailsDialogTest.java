/*
 * Shows the upgrade-plan dialog in a real FragmentActivity with two modules, only one of whose ids
 * is enabled. It then lays out the module list by hand and checks the row count, the locked title
 * colour and the number of feature chips. Pressing close must remove the fragment. Main-looper
 * idles let the fragment transactions for show and dismiss complete.
 */
package drarorex.library.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import drarorex.library.MyPlan.Feature;
import drarorex.library.MyPlan.Module;
import drarorex.library.R;

/**
 * The upgrade-plan dialog lists one row per module with a chip per feature; a module whose id is
 * not among the enabled ones is drawn locked, and the close button dismisses the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradePlanDetailsDialogTest {

    /**
     * Every module gets the same two features, so each row is expected to show two chips. The id
     * is also the value matched against the enabled ids.
     */
    private static Module module(int id, String name) {
        return new Module("key" + id, name, "", "", Arrays.asList(new Feature("tests", "Tests"),
                new Feature("videos", "Videos")), "", id, name, false, "learn");
    }

    @Test
    public void listsModulesLocksTheOnesNotInThePlanAndCloses() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        UpgradePlanDetailsDialog dialog = UpgradePlanDetailsDialog.Companion.newInstance(
                new ArrayList<>(Arrays.asList("1")), new ArrayList<>(Arrays.asList(module(1, "Learn"), module(2, "Doubts"))));
        dialog.show(activity.getSupportFragmentManager(), UpgradePlanDetailsDialog.Companion.getTag());
        // Runs the pending fragment transaction so requireView returns the dialog's view.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.requireView().findViewById(R.id.rv_module_feature);
        // Measures and lays the list out by hand (1000 px wide, up to 2000 px tall) so
        // RecyclerView creates its child rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getChildCount());

        View open = list.getChildAt(0);
        View locked = list.getChildAt(1);
        assertEquals("Doubts", ((TextView) locked.findViewById(R.id.tv_module_feature_title)).getText().toString());
        // A locked module's title uses subscription_locked_color, while an enabled one stays
        // black.
        assertEquals(ContextCompat.getColor(activity, R.color.subscription_locked_color),
                ((TextView) locked.findViewById(R.id.tv_module_feature_title)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.black),
                ((TextView) open.findViewById(R.id.tv_module_feature_title)).getCurrentTextColor());
        assertEquals(2, ((ViewGroup) locked.findViewById(R.id.fl_plan_feature_details)).getChildCount());

        dialog.requireView().findViewById(R.id.iv_close_plan_details).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is gone from the manager only after the looper has run the dismissal.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(UpgradePlanDetailsDialog.Companion.getTag()));
    }
}
