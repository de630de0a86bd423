/*
 * Shows referral steps in a RecyclerView, one row per ReferralStep held in an internal list.
 * setSteps copies the caller's steps into that list, and getItemCount reports its size.
 * onBindViewHolder hands the step at each position to StepViewHolder.bind, which fills in the step
 * text and the amount, then loads an icon with Glide from a URL that IconUrls builds.
 */
package drarorex.library.referAndEarn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.referAndEarn.model.ReferralStep;
import drarorex.library.utils.IconUrls;

public final class StepsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new StepViewHolder(LayoutInflater.from(parent.getContext()).inflate(drarorex.library.R.layout.item_referal_steps, parent, false));
  }

  @Override
  public int getItemCount() {
    return arraySteps.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof StepViewHolder) {
      ((StepViewHolder) holder).bind(arraySteps.get(position));
    }
  }

  /**
   * Holds its own references to the steps passed to setSteps, so later changes to the caller's
   * list do not reach the adapter.
   */
  private ArrayList<ReferralStep> arraySteps = new ArrayList<>();

  /**
   * A null argument leaves the current steps untouched, while an empty list clears them.
   */
  public void setSteps(List<? extends ReferralStep> steps) {
    if (steps != null) {
      arraySteps.clear();
      arraySteps.addAll(steps);
    }
  }

  private static final class StepViewHolder extends RecyclerView.ViewHolder {

    public StepViewHolder(View itemView) {
      super(itemView);
    }

    public final void bind(ReferralStep step) {
      Context context = itemView.getContext();
      // The server sends the rupee sign as a literal escape sequence.
      ((TextViewPlus) itemView.findViewById(drarorex.library.R.id.step_text)).setText(step.getStep() != null ? step.getStep().replace("\\u20B9", "₹") : null);
      ((TextViewPlus) itemView.findViewById(drarorex.library.R.id.step_amount)).setText(step.getAmount() != null ? step.getAmount().replace("\\u20B9", "₹") : null);

      // Built on the application context for each bind; IconUrls turns the step's icon slug into
      // the referral icon URL, and a missing slug is passed on as null.
      drarorex.library.utils.ResourcesProvider resourcesProvider = new drarorex.library.utils.ResourcesProvider(context.getApplicationContext());
      IconUrls iconUrls = new IconUrls(resourcesProvider);

      // dontAnimate turns off Glide's transition, so the icon appears without a fade when a row is
      // bound.
      Glide.with(context)
          .load(iconUrls.getReferralIconUrl(step.getIconSlug() != null ? step.getIconSlug().toString() : null))
          .dontAnimate()
          .into((AppCompatImageView) itemView.findViewById(drarorex.library.R.id.step_image));
    }
  }
}
