/*
 * Dialog fragment that shows the dialog_why_phone layout and gives its base class a wrap-content
 * width and a 364 dp height. When it receives a country selection, it hands its current dialog to
 * dismissSafely.
 */
package drarorex.library.auth.models;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drarorex.library.R;
import drarorex.library.auth.countries.CountryListAdapter;
import drarorex.library.base.SizedDialogFragment;
import drarorex.library.utils.AppUtils;

public class WhyPhoneDialog extends SizedDialogFragment implements CountryListAdapter.OnCountrySelectedListener {
    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        // Passes the context and 364 dp to AppUtils.dpToPx to get the height.
        return AppUtils.dpToPx(getContext(), 364);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_why_phone, container, false);
        return view;
    }

    public String getCanonicalClassName() {
        // Uses the runtime class, so a subclass reports its own name.
        return this.getClass().getCanonicalName();
    }

    @Override
    public void onCountrySelected(Country country) {
        dismissSafely(getDialog());
    }
}
