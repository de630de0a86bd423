/*
 * Shows test groups as rows, each with a name and a nested vertical list of that group's tests.
 * Groups are only appended, through addGroups. Each row holder owns its own TestGroupsAdapter. A
 * tap in the nested list gives a test position, and the holder pairs it with its own group
 * position before passing both to the TestSelectListener.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.models.TestGroup;
import ixvirio.togyah.app.newDesign.tests.models.TestItem;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class TestGroupCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private List<TestGroup> groups = new ArrayList<>();
	private TestSelectListener listener;
	private Context context;

	/**
	 * Holds the tests of whichever group was bound most recently; every bind overwrites it.
	 */
	private List<TestItem> boundTests;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindGroupViewHolder((ViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createGroupViewHolder(parent, viewType);
	}

	public TestGroupCollectionAdapter(Context context, TestSelectListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void addGroups(List<TestGroup> groups) {
		// The old size is where the inserted range starts. With 3 groups and 2 added, positions 3
		// and 4 are reported as new; an empty list reports a count of 0.
		int index = this.groups.size();
		this.groups.addAll(groups);
		notifyItemRangeInserted(index, groups.size());
	}

	public TestGroup getGroup(int position) {
		return groups.get(position);
	}

	public ViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_group_collection, parent, false);
		return new ViewHolder(view, context, listener);
	}

	public void bindGroupViewHolder(ViewHolder holder, int position) {
		// The row position is passed to getTests. Handing the result to the nested adapter on
		// every bind makes a recycled holder show the new group's tests.
		boundTests = groups.get(position).getTests(position);

		holder.setTests(boundTests);
		holder.nameTv.setText(groups.get(position).getName());
	}

	@Override
	public int getItemCount() {
		return groups.size();
	}

	@EvdezoInclude
    static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tests) RecyclerView testsRv;
		@BindView(R.id.name) TextViewPlus nameTv;

        private TestSelectListener listener;
        private TestGroupsAdapter testsAdapter;
        private Context context;

        public ViewHolder(View view, Context context, final TestSelectListener listener) {
			super(view);
			ButterKnife.bind(this, view);

            this.context = context;
			this.listener = listener;

			testsRv.setLayoutManager(new LinearLayoutManager(context));
			// The looked-up margin is not applied anywhere.
			context.getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
			testsAdapter = new TestGroupsAdapter(context, new OnPageChangedListener() {
				@Override
				public void onPageChanged(int position) {
					// The group position is read when the tap happens, not when the holder is
					// built, so it stays correct after the holder is recycled for another row.
					listener.onTestSelected(getAdapterPosition(), position);
				}
			});

			testsRv.setAdapter(testsAdapter);
		}

		public void setTests(List<TestItem> tests) {
			testsAdapter.setTestGroups(tests);
		}
	}

	public interface TestSelectListener {
		void onTestSelected(int groupPosition, int testPosition);
	}
}
