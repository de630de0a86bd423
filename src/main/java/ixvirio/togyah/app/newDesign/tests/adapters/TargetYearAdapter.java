/*
 * Shows a list of year strings and marks the one that equals the selected year, ignoring case,
 * with a visible check icon and green text; every other year gets a hidden icon and black text.
 * Each holder gets the same listener. Tapping a row reports that row's adapter position through
 * onPageChanged, and the shown code never changes the selected year or the list.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class TargetYearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * The caller's list is stored as is, not copied, and getItemCount reads its size on every
	 * call.
	 */
	private List<String> years;
	private OnPageChangedListener listener;
	private String selectedYear;
	private Context context;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindYearViewHolder((ViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createYearViewHolder(parent, viewType);
	}

	public TargetYearAdapter(Context context, String targetYear, ArrayList<String> years, OnPageChangedListener listener) {
		this.years = years;
		this.context = context;
		this.selectedYear = targetYear;
		this.listener = listener;
	}

	public ViewHolder createYearViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_target_year, parent, false);
		return new ViewHolder(view, listener);
	}

	public void bindYearViewHolder(ViewHolder holder, int position) {
        holder.yearTv.setText(years.get(position));
		// Both branches set the visibility and the color because a recycled holder keeps the state
		// of its previous item. For example, a selectedYear of "abc" matches an item "ABC".
		if (selectedYear.equalsIgnoreCase(years.get(position))) {
            holder.checkIv.setVisibility(View.VISIBLE);
			holder.yearTv.setTextColor(ContextCompat.getColor(context,R.color.chapter_progress_green));
		} else {
			holder.checkIv.setVisibility(View.GONE);
			holder.yearTv.setTextColor(ContextCompat.getColor(context,android.R.color.black));
		}
	}

	@Override
	public int getItemCount() {
		return years.size();
	}

	@EvdezoInclude
    static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.check) AppCompatImageView checkIv;
		@BindView(R.id.year) TextViewPlus yearTv;

        private OnPageChangedListener listener;

        public ViewHolder(View view, final OnPageChangedListener listener) {
			super(view);
			ButterKnife.bind(this, view);
            this.listener = listener;
		}

		@OnClick(R.id.parent)
		public void onSelectYear() {
			// getAdapterPosition is read at tap time. It is RecyclerView.NO_POSITION (-1) if the
			// holder is not attached, and that value is passed on unchanged.
			listener.onPageChanged(getAdapterPosition());
		}
	}
}
