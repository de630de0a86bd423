/*
 * Opens the country picker dialog over a bare FragmentActivity with two countries, reads the dial
 * code shown in the second row, taps that row and checks the result. The main looper is idled
 * after showing the dialog and again after the tap, because fragment transactions only run when
 * that looper is drained. Selections reach the test through a listener that appends to a local
 * list.
 */
package drarorex.library.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import drarorex.library.R;
import drarorex.library.TestBaseApplication;
import drarorex.library.auth.models.Country;

/**
 * The country picker lists the countries it is given, with their dial codes, and hands the tapped one to its
 * listener before it closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
public class CountryPickerDialogTest {
    @Test
    public void tappedCountryGoesToTheListenerAndTheDialogCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the dialog is shown so the dialog inflates its views against an
        // AppCompat theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        ArrayList<Country> countries = new ArrayList<>();
        countries.add(new Country("India", "+91", "IN"));
        countries.add(new Country("Nepal", "+977", "NP"));
        // Final so the anonymous listener can capture it; the list also shows how many times the
        // listener fired.
        final List<Country> picked = new ArrayList<>();
        CountryPickerDialog dialog = CountryPickerDialog.newInstance(countries, 0);
        dialog.setListener(new CountryPickerDialog.OnCountrySelectedListener() {
            @Override
            public void onCountrySelected(Country country) {
                picked.add(country);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), dialog.getDialogName());
        // Runs the pending show transaction so that getDialog and its views exist for the lines
        // below.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.getDialog().findViewById(R.id.countries_recycler);
        // The test never lays out the dialog window, and findViewHolderForAdapterPosition only
        // returns holders for rows that have been laid out, so the list is measured and laid out
        // by hand.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Position 1 is Nepal, the second country added, so its row should show "+977".
        RecyclerView.ViewHolder nepal = list.findViewHolderForAdapterPosition(1);
        assertEquals("+977", ((TextView) nepal.itemView.findViewById(R.id.country_code)).getText().toString());
        nepal.itemView.performClick();
        // The dismissal is a fragment transaction too; without this idle, isAdded could still be
        // true.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, picked.size());
        assertEquals("Nepal", picked.get(0).getName());
        assertFalse(dialog.isAdded());
    }
}
