/*
 * Binds a presenter to the life of a dialog's view and sizes the dialog window. The presenter
 * comes from getPresenter in onCreate, after prepare; onViewCreated attaches it, runs the
 * onDetach2 hook and starts it; onDestroyView reverses this. Each onStart resizes the window to
 * the subclass's getDialogWidth and getDialogHeight.
 */
package drarorex.library.base;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment<P extends BasePresenter> extends DialogFragment implements BaseView<P> {

    private P presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before getPresenter, so the presenter factory can use whatever prepare sets up.
        this.prepare();

        this.presenter = this.getPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getCurrentPresenter().attachView(this);
        onDetach2();
        this.getCurrentPresenter().onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told to finish while still attached, and only then detached from the
        // view.
        this.getCurrentPresenter().onDestroy();
        this.getCurrentPresenter().detachView();
    }


    @Override
    public boolean isViewActive() {
        return this.getActivity() != null && !this.getActivity().isFinishing() && this.isAdded();
    }

    public final P getCurrentPresenter() {
        return this.presenter;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Layout is applied on every start, once the dialog and its window exist.
        this.updateDialogLayout();
    }

    public void updateDialogLayout() {
        int width = this.getDialogWidth();
        int height = this.getDialogHeight();
        if (this.getDialog() != null) {
            Dialog dialog = this.getDialog();

            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(1);
        return dialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // A null manager or an existing fragment with the same tag makes the call do nothing, so
        // repeated calls with one tag show no second copy.
        if (fragmentManager != null && fragmentManager.findFragmentByTag(tag) == null) {
            try {
                super.show(fragmentManager, tag);
            } catch (IllegalStateException e) {
                // The failure is logged under the tag instead of reaching the caller.
                Log.d(tag, "IllegalStateException while showing DialogFragment - " + e.getMessage());
            }

        }
    }

    public void prepare() {
    }

    protected abstract int getDialogWidth();

    protected abstract int getDialogHeight();
}
