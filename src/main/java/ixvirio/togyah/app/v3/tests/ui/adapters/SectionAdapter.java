/*
 * Drives a RecyclerView of subject report rows grouped under subject headers. It also serves as
 * the SectionDecoration callback that decides where headers go and how they look. While loading is
 * true, which is the starting state, it reports ten placeholder rows of the LOADING view type and
 * binds no data to them. Once setLoading(false) is called, it shows one ReportViewHolder per
 * ReportItemSubject. Row binding and the header callbacks index the same items list, so a header
 * position is a row position. Items should be set before loading is switched off, because the
 * count then comes straight from items.size().
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.chapter.ui.adapter2.ItemViewHolder;
import ixvirio.togyah.app.v3.chapter.ui.list.LoadState;
import ixvirio.togyah.app.v3.chapter.ui.list.SectionDecoration;
import ixvirio.togyah.app.v3.domain.tests.models.ReportItemSubject;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class SectionAdapter extends RecyclerView.Adapter implements SectionDecoration.SectionCallback {
    /**
     * Rows of the same subject must be adjacent, because a header starts at every change of
     * subject. For example, [Physics, Chemistry, Physics] would show three headers.
     */
    private ArrayList<ReportItemSubject> items = new ArrayList<>();
    private boolean loading = true;

    public final void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored: the old items stay and no refresh is sent.
     */
    public final void setItems(List<ReportItemSubject> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The ten placeholder rows are independent of items, so they show even when items is
        // empty.
        return loading ? 10 : items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every position has the same view type at any given moment, and inflateHolder picks the
        // layout by this value.
        return loading ? LoadState.LOADING.ordinal() : LoadState.COMPLETED.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public BaseViewHolder<Object> inflateHolder(ViewGroup parent, int viewType) {
        if (viewType == LoadState.LOADING.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_playlist_video_loading, parent, false);

            return (BaseViewHolder) new ItemViewHolder(view);
        } else {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_subject_report, parent, false);
            // The adapter passes itself as the holder's section callback.
            return new ReportViewHolder(view, this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder<Object>) holder, position);
    }

    public void bindItem(BaseViewHolder<Object> holder, int position) {
        // Placeholder holders receive no item. The guard also keeps items from being indexed while
        // it may be empty.
        if (!loading)
            holder.setItem(items.get(position));
    }

    @Override
    public boolean isHeaderPosition(int position) {

        if (loading) {
            return false;
        }
        // Example: for subjects [Physics, Physics, Chemistry], position 0 is a header, position 1
        // is not, and position 2 is a header because Chemistry differs from Physics.
        if (position == 0) return true;
        // a new header starts wherever the subject changes
        return !TextUtils.equals(items.get(position - 1).getSubjectName(),
                items.get(position).getSubjectName());
    }

    @Override
    public void bindHeader(View view, int position) {
        // The title uses the same subject-to-colour normalization as the row icons, so a header
        // matches its rows' tint.
        TextView titleTv = view.findViewById(R.id.titleTv);
        if (titleTv != null)
            titleTv.setTextColor(Color.parseColor(AppUtils.normalizeSubjectKey(items.get(position).getSubjectName())));
        // The first header's separator goes through remove, and every later header's separator
        // through show2, so the top section is drawn differently from those below it.
        if (position == 0) {
            View separator = view.findViewById(R.id.view_syllabus);
            if (separator != null)
                ExtensionsKt.remove(separator);

        } else {
            View separator = view.findViewById(R.id.view_syllabus);
            if (separator != null)
                ExtensionsKt.show2(separator);

        }
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.item_header_syllabus;
    }

    @Override
    public CharSequence getHeaderTitle(int position) {
        // While loading, an empty title is returned instead of indexing items, which may hold no
        // rows yet.
        return loading ? "" : items.get(position).getSubjectName();
    }

    @Override
    public Drawable getHeaderBackground() {
        // Uses the background defined by default in SectionCallback rather than a custom one.
        return SectionDecoration.SectionCallback.DefaultImpls.getHeaderBackground(this);
    }

}
