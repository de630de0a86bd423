/*
 * Connects SkillTestActivity's annotated fields to the views of its layout and routes the close
 * and back buttons to the activity's handlers, and unbind undoes all of it. The constructor runs
 * once per bind, with the inflated root as the source. The binding keeps the clicked views so that
 * their listeners can be detached later.
 */
package ixvirio.togyah.app.newDesign.skillTestQ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.skillTestQ.custom.CustomRatingBar;

public class SkillTestActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as released.
     */
    private SkillTestActivity target;

    /**
     * Held only so unbind can remove the click listeners, which capture target.
     */
    private View crossView;
    private View backView;

    public SkillTestActivity_ViewBinding(SkillTestActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view is not of the named
        // type; the quoted text names the field in that error.
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ProgressWheel.class);
        target.goalsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goals_rv, "field 'goalsRecyclerView'", RecyclerView.class);
        target.errorLayoutContainer = Utils.findRequiredViewAsType(source, R.id.error_layout_container, "field 'errorLayoutContainer'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.wrongValueTv = Utils.findRequiredViewAsType(source, R.id.wrong_value_tv, "field 'wrongValueTv'", TextView.class);
        target.correctValueTv = Utils.findRequiredViewAsType(source, R.id.correct_value_tv, "field 'correctValueTv'", TextView.class);
        target.skippedValueTv = Utils.findRequiredViewAsType(source, R.id.skipped_value_tv, "field 'skippedValueTv'", TextView.class);
        target.ratingProgressTv = Utils.findRequiredViewAsType(source, R.id.rating_progress_tv, "field 'ratingProgressTv'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingBar'", CustomRatingBar.class);
        target.chapterName = Utils.findRequiredViewAsType(source, R.id.name, "field 'chapterName'", TextView.class);

        // The close view is both a field and a click target, so it is looked up once, cast for the
        // field, and given the listener.
        View view = Utils.findRequiredView(source, R.id.close, "field 'crossBtn' and method 'onCrossClick'");
        target.crossBtn = Utils.castView(view, R.id.close, "field 'crossBtn'", ImageView.class);
        crossView = view;
        // The debouncing listener drops a click that follows another too quickly, which keeps
        // rapid taps from firing onCrossClick repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCrossClick();
            }
        });

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);

        // The back button has no field; only its click is bound, to backPressed.
        View view2 = Utils.findRequiredView(source, R.id.back_button, "method 'backPressed'");
        backView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backPressed();
            }
        });
    }

  @Override
  public void unbind() {
    SkillTestActivity target = this.target;
    // A second unbind returns here, so a repeat call does nothing.
    if (target == null) {
      return;
    }
    this.target = null;
    target.loadingView = null;
    target.goalsRecyclerView = null;
    target.errorLayoutContainer = null;
    target.scrollView = null;
    target.appBarLayout = null;
    target.wrongValueTv = null;
    target.correctValueTv = null;
    target.skippedValueTv = null;
    target.ratingProgressTv = null;
    target.ratingBar = null;
    target.chapterName = null;
    target.crossBtn = null;
    target.title = null;
    target.subTitle = null;
    // Removing the listeners releases the references they hold to the activity.
    crossView.setOnClickListener(null);
    crossView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
