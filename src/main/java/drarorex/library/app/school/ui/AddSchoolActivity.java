/*
 * Hosts the add-school screen. On creation it builds a SchoolSearchViewModel from the injected
 * factory, sets it to not loading, and slides a SchoolDetailsFragment up from the bottom into the
 * school container, passing along the launching Intent's "data" Bundle. viewModelFactory has to be
 * assigned, as AddSchoolActivityInjector does, before onCreate reads it. Views looked up by id are
 * kept in a lazily created map.
 */
package drarorex.library.app.school.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.R;
import drarorex.library.app.formatting.FragmentTransitionsKt;
import drarorex.library.app.school.presenter.SchoolSearchViewModel;
import drarorex.library.app.school.ui.fragment.SchoolDetailsFragment;
import drarorex.library.ui.base.BaseViewModel;
import drarorex.library.ui.base.ViewModelActivity;

public final class AddSchoolActivity extends ViewModelActivity<SchoolSearchViewModel> {
    private HashMap viewCache;

    /**
     * Assigned from outside through AddSchoolActivityInjector; onCreate is the only place that
     * reads it.
     */
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_school);
        BaseViewModel viewModel = ViewModelProviders.of((FragmentActivity) this, this.viewModelFactory).get(SchoolSearchViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…oolViewModel::class.java]");
        setViewModel((SchoolSearchViewModel) viewModel);
        setStatusBarColor(R.color.add_school_status_bar_bg);
        // Touches outside the activity's window do not finish it.
        setFinishOnTouchOutside(false);
        getViewModel().setLoading(false);
        addFragment();
    }

    private final void addFragment() {
        // When the Intent carries no "data" extra, getBundleExtra returns null and that null is
        // what newInstance receives.
        Fragment schoolDetailsFragment = SchoolDetailsFragment.Companion.newInstance(getIntent().getBundleExtra("data"));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        FragmentTransitionsKt.addAndSlideFromBottom(supportFragmentManager, schoolDetailsFragment, R.id.containerSchool, schoolDetailsFragment.getTag(), true, false);
    }

    /**
     * Caches findViewById by id in a map created on first use. A null lookup result is stored too,
     * but since get then returns null, the next call searches the hierarchy again.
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
