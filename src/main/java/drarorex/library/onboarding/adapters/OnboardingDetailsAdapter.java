/*
 * Lists label and value pairs from OnboardingItem objects, each with an icon chosen by the item's
 * key. setItems replaces the list and redraws it. bindHolder adjusts a few labels and values by
 * name before display. Row taps go straight to the click listener given to the constructor.
 */
package drarorex.library.onboarding.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.R;
import drarorex.library.onboarding.models.OnboardingItem;
import drarorex.library.utils.IntSelectionListener;

public class OnboardingDetailsAdapter extends RecyclerView.Adapter {
    private int selectedPosition = -1;
    private List<OnboardingItem> items = new ArrayList<>();
    private drarorex.library.utils.IntSelectionListener clickListener;
    /**
     * Used only to load the icon drawables.
     */
    private Context context;

    public OnboardingDetailsAdapter(Context context, IntSelectionListener clickListener) {
        this.clickListener = clickListener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_onboarding_details, parent, false);

        return new ViewHolder(itemView, clickListener);
    }

    /**
     * Example: the label "Class" with the value "10" shows "Class 10", and the label "Subject" is
     * shown as "subjects". Both checks ignore case and throw if the label is null.
     */
    public void bindHolder(OnboardingDetailsAdapter.ViewHolder holder, int position) {

        holder.labelTv.setText(items.get(position).getLabel());
        String value = items.get(position).getValue();
        if(items.get(position).getLabel().equalsIgnoreCase("class")) {
            value = "Class " + value;
        }
        if(items.get(position).getLabel().equalsIgnoreCase("subject")) {
            holder.labelTv.setText("subjects");
        }
        holder.valueTv.setText(value);
        holder.iconIv.setImageDrawable(getIconForKey(items.get(position).getKey()));
    }

    /**
     * Unknown keys and "klass" both get the university icon. Matching ignores case, so "Board"
     * also picks the board icon.
     */
    private Drawable getIconForKey(String key) {
        int resID = R.drawable.ic_male_university;

        if(key.equalsIgnoreCase("klass")) {
            resID = R.drawable.ic_male_university;
        } else if(key.equalsIgnoreCase("board")) {
            resID = R.drawable.ic_board;
        } else if(key.equalsIgnoreCase("discipline")) {
            resID = R.drawable.ic_stream;
        } else if(key.equalsIgnoreCase("exams")) {
            resID = R.drawable.ic_exams;
        } else if(key.equalsIgnoreCase("subject")) {
            resID = R.drawable.ic_subjects;
        }
        return ContextCompat.getDrawable(context, resID);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the given list by reference and redraws all rows.
     */
    public void setItems(List<OnboardingItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private drarorex.library.utils.IntSelectionListener clickListener;
        @BindView(R.id.item_title)
        TextView labelTv;
        @BindView(R.id.item_value)
        TextView valueTv;
        @BindView(R.id.icon_iv)
        ImageView iconIv;

        public ViewHolder(View itemView, IntSelectionListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.clickListener = clickListener;
            // The click target is the view with id parent inside the row, found here rather than
            // through the binding.
            itemView.findViewById(R.id.parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps that arrive while the row has no adapter position.
                    if (getAdapterPosition() != -1) {
                        clickListener.onSelected(getAdapterPosition());
                    }
                }
            });
        }
    }
}
