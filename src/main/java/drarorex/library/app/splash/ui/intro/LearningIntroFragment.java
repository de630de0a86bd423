/*
 * Supplies the 360-degree learning page of the intro: its icon and illustration ids and two
 * strings, read by the base onViewCreated. Its own view map takes the place of the base one, and
 * the lookup and clear overrides below use only that map.
 */
package drarorex.library.app.splash.ui.intro;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import drarorex.library.R;

public final class LearningIntroFragment extends BaseIntroFragment {
    private HashMap viewCache;

    @Override
    public int getIconResId() {
        return R.drawable.ic_intro;
    }

    @Override
    public int getIllustrationResId() {
        return R.drawable.ill_360_degree_learning;
    }

    @Override
    public String getTitle() {
        String title = this.getString(R.string.intro_title_learning_360);
        Intrinsics.checkExpressionValueIsNotNull((Object) title, "getString(R.string.intro_title_learning_360)");
        return title;
    }

    @Override
    public String getSubtitle() {
        String subtitle = this.getString(R.string.intro_subtitle_learning_360);
        Intrinsics.checkExpressionValueIsNotNull((Object) subtitle, "getString(R.string.intro_subtitle_learning_360)");
        return subtitle;
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A stored null is treated as a miss, so an id missing from the layout is looked up again
        // each call.
        if (view == null) {
            View fragmentView = this.getView();
            if (fragmentView == null) {
                return null;
            }

            view = fragmentView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // The base onDestroyView already clears this map through the overridden clearViewCache;
        // this second call then finds it empty.
        super.onDestroyView();
        this.clearViewCache();
    }
}
