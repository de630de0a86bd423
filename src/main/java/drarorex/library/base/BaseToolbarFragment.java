/*
 * Ties a presenter to a fragment's view: onCreate runs setup, then getPresenter; onViewCreated
 * attaches the presenter, runs the onDetach2 hook and starts it; onDestroyView finishes the
 * presenter, then detaches it. A helper also sets up a toolbar whose back arrow returns through an
 * activity.
 */
package drarorex.library.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import drarorex.library.R;

public abstract class BaseToolbarFragment<P extends BasePresenter> extends VisibleFragment implements BaseView<P> {

    private P presenter;

    public BaseToolbarFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before getPresenter, so the presenter factory can rely on what setup prepares.
        this.setup();

        this.presenter = this.getPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getPresenter3().attachView(this);
        onDetach2();
        this.getPresenter3().onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.getPresenter3().onDestroy();
        this.getPresenter3().detachView();
    }

    @Override
    public boolean isViewActive() {
        // Active only while the fragment is added and its activity exists and is not finishing.
        return this.getActivity() != null && !this.getActivity().isFinishing() && this.isAdded();
    }

    public final P getPresenter3() {
        return this.presenter;
    }

    /**
     * Sets the title from a string resource and a back-arrow icon; tapping the arrow forwards to
     * onBackPressed of the activity passed in.
     */
    public void setupToolbar(final Activity activity, Toolbar toolbar, int title) {

        toolbar.setTitle(title);
        toolbar.setTitleTextColor(-1);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                activity.onBackPressed();
            }
        });
    }

    public void setup() {
    }

    /**
     * Runs once the presenter is attached; by default the view setup of {@link #initViews()}.
     */
    @Override
    public void onDetach2() {
        initViews();
    }

    public void initViews() {
    }
}
