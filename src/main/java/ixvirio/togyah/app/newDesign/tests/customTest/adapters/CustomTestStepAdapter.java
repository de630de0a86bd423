/*
 * Shows a list of CustomTestStep items in a RecyclerView, one row per step with an icon, a title
 * and a description. The adapter starts with an empty list, so nothing shows until setSteps
 * supplies steps and redraws the whole list. Each view holder sets a click handler on the row's
 * parent_view that reports the row's current adapter position to the IntSelectionListener given to
 * the adapter, which all rows share.
 */
package ixvirio.togyah.app.newDesign.tests.customTest.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.customTest.models.CustomTestStep;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import drarorex.library.utils.IntSelectionListener;

@EvdezoInclude
public final class CustomTestStepAdapter extends RecyclerView.Adapter<CustomTestStepAdapter.CustomTestStepViewHolder> {

    private final IntSelectionListener clickListener;
    private List<CustomTestStep> steps;

    public CustomTestStepAdapter(IntSelectionListener recyclerviewOnClicklistener) {
        super();
        this.clickListener = recyclerviewOnClicklistener;
        this.steps = kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public CustomTestStepAdapter.CustomTestStepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row gets layout params that fit it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_test_step, parent, false);

        return new CustomTestStepAdapter.CustomTestStepViewHolder(view, this.clickListener);
    }

    @Override
    public void onBindViewHolder(CustomTestStepAdapter.CustomTestStepViewHolder holder, int position) {
        holder.bind(this.steps.get(position));
    }

    @Override
    public int getItemCount() {
        return this.steps.size();
    }

    public final void setSteps(List<CustomTestStep> value) {
        this.steps = value;
        // Rebinds every visible row, since the old and new lists are not compared.
        this.notifyDataSetChanged();
    }

    @EvdezoInclude
    public static final class CustomTestStepViewHolder extends RecyclerView.ViewHolder {

        private final IntSelectionListener clickListener;

        public CustomTestStepViewHolder(View itemView, IntSelectionListener recyclerviewOnClicklistener) {
            super(itemView);
            clickListener = recyclerviewOnClicklistener;
            ((ConstraintLayout) itemView.findViewById(R.id.parent_view)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // -1 is RecyclerView.NO_POSITION, returned when the holder has no position,
                    // for example while its row is being removed; such clicks are ignored.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition != -1) {
                        getClickListener().onSelected(adapterPosition);
                    }
                }
            });
        }

        public final IntSelectionListener getClickListener() {
            return this.clickListener;
        }

        public final void bind(CustomTestStep step) {
            View itemView = this.itemView;
            ((AppCompatImageView) itemView.findViewById(R.id.icon)).setImageResource(step.getIcon());

            TextViewPlus title = (TextViewPlus) itemView.findViewById(R.id.title);
            title.setText(step.getTitle());

            TextViewPlus description = (TextViewPlus) itemView.findViewById(R.id.description);
            description.setText(step.getDescription());
        }
    }

}
