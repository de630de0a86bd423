/*
 * Base for each intro page: it inflates a shared layout, then in onViewCreated fills the top icon,
 * centre illustration, title and subtitle from four abstract getters that subclasses supply. Views
 * come through findCachedView, a lookup memoised by id that onDestroyView empties, so a recreated
 * view is searched afresh.
 */
package drarorex.library.app.splash.ui.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;

public abstract class BaseIntroFragment extends Fragment {
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.base_intro_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatImageView)this.findCachedView(R.id.iv_intro_top_icon)).setImageResource(this.getIconResId());
        ((AppCompatImageView)this.findCachedView(R.id.iv_intro_center)).setImageResource(this.getIllustrationResId());
        // A layout lacking this id fails here with an exception naming tv_intro_title.
        TextViewPlus tv_intro_title = (TextViewPlus)this.findCachedView(R.id.tv_intro_title);
        Intrinsics.checkExpressionValueIsNotNull(tv_intro_title, "tv_intro_title");
        tv_intro_title.setText((CharSequence)this.getTitle());
        TextViewPlus tv_intro_subtitle = (TextViewPlus)this.findCachedView(R.id.tv_intro_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(tv_intro_subtitle, "tv_intro_subtitle");
        tv_intro_subtitle.setText((CharSequence)this.getSubtitle());
    }

    public abstract int getIconResId();

    // Looks a view up by id once and keeps it until the view is destroyed
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A cached null is a miss, so an id absent from the layout is searched again on every
        // call.
        if (view == null) {
            View root = this.getView();
            // Before onCreateView returns or after the view is destroyed there is no root; null
            // comes back and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public abstract int getIllustrationResId();

    public abstract String getTitle();

    public abstract String getSubtitle();

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Done after super so the next view created starts from an empty map.
        this.clearViewCache();
    }
}
