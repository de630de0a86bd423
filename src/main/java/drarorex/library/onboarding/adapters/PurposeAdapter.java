/*
 * Shows a list of Purpose items as checkable rows and keeps each item's selected flag in step with
 * taps. setPurposes stores the list, reports every already-selected index to the
 * PageNavigationListener and then redraws. onBindViewHolder paints each row's border and tick from
 * that item's flag. A tap in a holder flips the tapped item's flag, then either tells the listener
 * the page restarted (when nothing is selected) or goes through selectPurposeById and reports the
 * tapped position. notifyPurposesSelected hands the current selection to the ResultCallback on
 * demand. The Purpose objects are shared and mutable, and the adapter writes their flags directly.
 */
package drarorex.library.onboarding.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.models.Purpose;
import drarorex.library.utils.ResourcesProvider;

public final class PurposeAdapter extends RecyclerView.Adapter<PurposeAdapter.PurposeViewHolder> {

   private final ResultCallback<List<Purpose>> purposeSelectedListener;
   private final PageNavigationListener selectionListener;
   private final ResourcesProvider resourcesProvider;
   /**
    * Held by reference, not copied, so flag changes are seen by whoever passed the list in. It
    * becomes null after setPurposes(null), and every reader checks for that.
    */
   private List<Purpose> purposes;
   // true while onBindViewHolder runs, so clicks during binding are ignored
   private boolean binding;
   /**
    * Set only by setPurposes, where null counts as false. When it is true, selectPurposeById
    * leaves every flag untouched.
    */
   private boolean singleSelection;

   public PurposeAdapter(
         PageNavigationListener selectionListener,
         ResultCallback<List<Purpose>> purposeSelectedListener,
         ResourcesProvider resourcesProvider) {
      this.selectionListener = selectionListener;
      this.purposeSelectedListener = purposeSelectedListener;
      this.resourcesProvider = resourcesProvider;
      this.purposes = new ArrayList();
   }

   @NonNull
   @Override
   public PurposeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purpose, parent, false);
      return new PurposeViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return purposes != null ? purposes.size() : 0;
   }

   @Override
   public void onBindViewHolder(@NonNull PurposeViewHolder holder, final int position) {
      binding = true;
      String name = null;
      if (purposes != null) {
         Purpose purpose = purposes.get(position);
         name = purpose != null ? purpose.getPurpose() : null;
      }
      TextViewPlus displayNameTv = holder.itemView.findViewById(R.id.displayNameTv);
      displayNameTv.setText(name);

      // A row is painted selected only when its flag is exactly true; a null or false flag, or a
      // null item, paints it unselected.
      boolean isSelected = false;
      if (purposes != null) {
         Purpose purpose1 = purposes.get(position);
         Boolean selected = purpose1 != null ? purpose1.isSelected() : null;
         if (Intrinsics.areEqual(selected, true)) {
            isSelected = true;
         }
      }
      // Both branches set the background and the tick explicitly, because a recycled holder still
      // shows whatever the previous row left on it.
      if (isSelected) {
            ConstraintLayout purposeCheckBox = holder.itemView.findViewById(R.id.purposeCheckBox);
            Drawable drawable = resourcesProvider.getDrawable(R.drawable.shape_rect_rounded_corners_green_border);
            purposeCheckBox.setBackground(drawable);
            AppCompatImageView imageView = holder.itemView.findViewById(R.id.checked_iv);
            imageView.setVisibility(View.VISIBLE);
      } else {
           ConstraintLayout purposeCheckBox = holder.itemView.findViewById(R.id.purposeCheckBox);
            purposeCheckBox.setBackground(null);
           AppCompatImageView imageView = holder.itemView.findViewById(R.id.checked_iv);
            imageView.setVisibility(View.GONE);
      }
      binding = false;
   }

   /**
    * Builds a fresh list on every call and passes it to the callback. When purposes is null, the
    * callback receives null rather than an empty list. For example, flags [true, null, false] pass
    * the first two items.
    */
   public final void notifyPurposesSelected() {
      List<Purpose> selectedPurposes = null;
      if (purposes != null) {
         Iterable source = (Iterable) purposes;
         Collection destination = new ArrayList();
         for (Object element : source) {
            Purpose it = (Purpose) element;
            // purposes whose selection state is unknown count as selected
            if (!Intrinsics.areEqual(it.isSelected(), false)) {
               destination.add(element);
            }
         }
         selectedPurposes = (List) destination;
      }
      purposeSelectedListener.onResult(selectedPurposes);
   }

   /**
    * When singleSelection is false, every item whose id equals purposeId is flagged true and all
    * others false. For example, ids [3, 5, 7] with purposeId 5 become [false, true, false];
    * duplicate ids are all selected. The list is always redrawn, even when it is null.
    */
   public final void selectPurposeById(int purposeId) {
      if (purposes != null && purposes != null) {
         int index = 0;
         for (Purpose purpose : purposes) {
            ++index;
            if (index - 1 < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            if (!singleSelection) {
               purpose.setSelected(purpose.getId() == purposeId);
            }
         }
      }
      notifyDataSetChanged();
   }

   /**
    * Reports each item whose flag is true, as index - 1, before redrawing. For example, flags
    * [false, true, true] call onPageSelected(1) and then onPageSelected(2). Items with a null flag
    * are skipped.
    */
   public final void setPurposes(List<Purpose> purposes, Boolean singleSelection) {
      this.singleSelection = singleSelection != null ? singleSelection : false;
      this.purposes = purposes;
      int index = 0;
      if (purposes != null) {
         for (Purpose purpose : purposes) {
            ++index;
            if (index - 1 < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            if (purpose.isSelected() != null) {
               Boolean selected = purpose.isSelected();
               if (selected == null) {
                  Intrinsics.throwNpe();
               }
               if (selected.booleanValue()) {
                  selectionListener.onPageSelected(index - 1);
               }
            }
         }
      }
      this.notifyDataSetChanged();
   }

   /**
    * The click listener sits on the purposeCheckBox view only, not on the whole row. It reads the
    * adapter's list and binding flag at tap time.
    */
   public final class PurposeViewHolder extends RecyclerView.ViewHolder {
      public PurposeViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkParameterIsNotNull(itemView, "itemView");
         ConstraintLayout checkBoxLl = itemView.findViewById(R.id.purposeCheckBox);
         checkBoxLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

               if (!binding) {
                  List mPurposes = purposes;
                  if (mPurposes != null) {
                     // getAdapterPosition is negative while the holder has no current position,
                     // such as during a pending update, so the tap is dropped.
                     if (PurposeViewHolder.this.getAdapterPosition() >= 0) {
                        Purpose purpose = (Purpose) mPurposes.get(PurposeViewHolder.this.getAdapterPosition());
                        Boolean selected = ((Purpose) mPurposes.get(PurposeViewHolder.this.getAdapterPosition())).isSelected();
                        // A null flag flips to true, so the first tap on an item with an unknown
                        // state selects it.
                        boolean selected1 = selected != null ? !(selected) : true;
                        purpose.setSelected(selected1);
                        Iterable source = (Iterable) mPurposes;
                        Collection destination = new ArrayList();
                        for (Object element : source) {
                           Purpose it = (Purpose) element;
                           if (Intrinsics.areEqual(it.isSelected(), true)) {
                              destination.add(element);
                           }
                        }
                        // An empty result means this tap cleared the last selected item: the
                        // listener is told the page started over and the rows are redrawn.
                        // Otherwise the tapped id goes to selectPurposeById, whose effect depends
                        // on singleSelection, and its position is then reported.
                        if (((List) destination).isEmpty()) {
                           selectionListener.onPageStarted();
                           notifyDataSetChanged();
                        } else {
                           selectPurposeById(((Purpose) mPurposes.get(PurposeViewHolder.this.getAdapterPosition())).getId());
                           selectionListener.onPageSelected(PurposeViewHolder.this.getAdapterPosition());
                        }
                     }

                  }
               }
            }
         });
      }
   }
}
