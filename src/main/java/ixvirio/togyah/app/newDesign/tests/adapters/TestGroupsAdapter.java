/*
 * Lists test groups, each row showing an icon, name and test-count line. setTestGroups swaps in a
 * new list and redraws. Until it is called the adapter reports zero rows. Rows are built by
 * ViewHolder, whose views ButterKnife fills in. Tapping a row sends the row's adapter position to
 * the OnPageChangedListener given to the constructor.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.models.TestItem;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.IconUrls;

@EvdezoInclude
public class TestGroupsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Object> items = new ArrayList<>();
    private List<TestItem> testGroups;
    private OnPageChangedListener clickListener;

    public TestGroupsAdapter(Context context, OnPageChangedListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;

    }

    /**
     * Keeps the caller's list object itself, so later changes to it show only after another notify
     * call.
     */
    public void setTestGroups(List<TestItem> testGroups) {
        this.testGroups = testGroups;
        notifyDataSetChanged();
    }


    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTestGroupViewHolder(parent, viewType); }


    /**
     * viewType is unused; every row inflates item_test_group and shares the adapter's click
     * listener.
     */
    public ViewHolder createTestGroupViewHolder(ViewGroup parent, int viewType) { ViewHolder viewHolder = null;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_group, parent, false);
        viewHolder = new ViewHolder(itemView,clickListener);
        return viewHolder; }


    @Override
    public  void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position); }


    public  void bindViewHolder(ViewHolder holder, int position) {

         // Chooses singular or plural. For example, a count of 1 gives "1 Test", and 0 also gives
         // "0 Test" since it is below 2. A count of 3 gives "3 Tests".
         if (testGroups.get(position).getTestCount() < 2) {
            holder.subTitle.setText(String.valueOf(testGroups.get(position).getTestCount()) + " Test");
        } else {
            holder.subTitle.setText(String.valueOf(testGroups.get(position).getTestCount()) + " Tests");
        }
        holder.name.setText(testGroups.get(position).getName());

        // Builds the icon URL from the group's image slug, creating a new IconUrls on every bind.
        String url = new IconUrls(new ResourcesProvider(context)).getExamIconUrl(testGroups.get(position).getImageSlug());

        // The user-thumb placeholder shows while loading and stays if the load fails.
        Glide.with(context).load(url)
                .placeholder(R.drawable.placeholder_user_thumb)
                .error(R.drawable.placeholder_user_thumb)
                .into(holder.icon);


    }


    @Override
    public  int getItemCount() {
         // A null list gives zero rows, so bindViewHolder is never reached before setTestGroups.
         return testGroups != null ? testGroups.size() : 0;
    }


    @EvdezoInclude

    static class ViewHolder extends RecyclerView.ViewHolder {

         @BindView(R.id.icon)
         ImageView icon;
         @BindView(R.id.name)
         TextView name;
         @BindView(R.id.sub_title)
         TextView subTitle;
         private OnPageChangedListener clickListener;

        public ViewHolder(final View itemView, OnPageChangedListener clickListener) {
            super(itemView);
            // Fills the @BindView fields and the @OnClick hook; bindViewHolder depends on icon,
            // name and subTitle being set here.
            ButterKnife.bind(this, itemView);
            this.clickListener = clickListener;
        }

        @OnClick(R.id.parent)

         public void onClickTestGroup() {
             // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
             // removed, and that value is passed on unchanged.
             clickListener.onPageChanged(getAdapterPosition());
        }
    }
}
