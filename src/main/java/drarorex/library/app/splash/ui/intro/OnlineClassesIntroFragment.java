/*
 * Online-classes page of the intro: returns its icon, illustration and two string resources to the
 * base fragment, which fills the shared layout with them in onViewCreated. View lookups go through
 * this class's own map instead of the base one.
 */
package drarorex.library.app.splash.ui.intro;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import drarorex.library.R;

public final class OnlineClassesIntroFragment extends BaseIntroFragment {
    /**
     * Lives as long as the fragment instance but is emptied on each onDestroyView, so references
     * never outlive their view.
     */
    private HashMap viewCache;

    @Override
    public int getIconResId() {
        return R.drawable.ic_online_classes;
    }

    @Override
    public int getIllustrationResId() {
        return R.drawable.ill_online_classes;
    }

    @Override
    public String getTitle() {
        String title = this.getString(R.string.intro_title_online_classes);
        Intrinsics.checkExpressionValueIsNotNull((Object) title, "getString(R.string.intro_title_online_classes)");
        // Non-null is checked here so the base class can set the text without its own null test.
        return title;
    }

    @Override
    public String getSubtitle() {
        String subtitle = this.getString(R.string.intro_subtitle_online_classes);
        Intrinsics.checkExpressionValueIsNotNull((Object) subtitle, "getString(R.string.intro_subtitle_online_classes)");
        return subtitle;
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View fragmentView = this.getView();
            if (fragmentView == null) {
                // Before onCreateView or after destroy there is no root, so null returns uncached.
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
        super.onDestroyView();
        this.clearViewCache();
    }
}
