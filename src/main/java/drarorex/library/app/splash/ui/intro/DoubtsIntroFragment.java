/*
 * Fills the base intro layout with the doubts icon, the live-doubts illustration and the
 * intro_title_doc and intro_subtitle_doc strings. It also overrides the view cache with its own
 * map, which the base onViewCreated reaches through dynamic dispatch.
 */
package drarorex.library.app.splash.ui.intro;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import drarorex.library.R;

public final class DoubtsIntroFragment extends BaseIntroFragment {
    /**
     * Separate from the base class's private map; only the overrides below read or clear it.
     */
    private HashMap viewCache;

    @Override
    public int getIconResId() {
        return R.drawable.ic_doubts;
    }

    @Override
    public int getIllustrationResId() {
        return R.drawable.ill_live_doubts;
    }

    @Override
    public String getTitle() {
        String title = this.getString(R.string.intro_title_doc);
        // Throws, naming the expression, if getString returns null, so the title view never gets
        // null.
        Intrinsics.checkExpressionValueIsNotNull((Object) title, "getString(R.string.intro_title_doc)");
        return title;
    }

    @Override
    public String getSubtitle() {
        String subtitle = this.getString(R.string.intro_subtitle_doc);
        Intrinsics.checkExpressionValueIsNotNull((Object) subtitle, "getString(R.string.intro_subtitle_doc)");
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
            // No view yet or already destroyed: null is returned and nothing is cached.
            if (fragmentView == null) {
                return null;
            }

            View parent = fragmentView;
            view = parent.findViewById(id);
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
