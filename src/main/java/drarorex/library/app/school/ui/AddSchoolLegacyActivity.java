/*
 * Shows the add-school layout in an activity that ignores outside touches. Unlike
 * AddSchoolActivity, it creates no view model and adds no fragment, and initViews does nothing.
 */
package drarorex.library.app.school.ui;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import drarorex.library.R;
import drarorex.library.app.school.presenter.SchoolSearchViewModel;
import drarorex.library.ui.base.ViewModelActivity;

public final class AddSchoolLegacyActivity extends ViewModelActivity<SchoolSearchViewModel> {
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_school);
        setFinishOnTouchOutside(false);
        initViews();
    }

    private final void initViews() {
    }

    /**
     * Uses the same lazy findViewById cache as AddSchoolActivity; null results are stored but
     * looked up again on the next call.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), foundView);
        return foundView;
    }
}
