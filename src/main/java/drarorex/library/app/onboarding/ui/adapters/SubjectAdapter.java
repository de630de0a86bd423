/*
 * Shows the subjects the user can pick and records which are chosen in two places: each Subject's
 * selected flag and the ordered selectedPositions list. setSubjects installs a list and rebuilds
 * selectedPositions from the flags. Each row tap reaches onSelected through the holder, which
 * toggles both records, refreshes that row and informs the PageNavigationListener. submitSelection
 * then passes the locked subjects plus the chosen ones to the ResultCallback. Locked subjects are
 * drawn with the tick and green border and cannot be toggled.
 */
package drarorex.library.app.onboarding.ui.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.domain.interactor.onboarding.models.Subject;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.IntSelectionListener;
import drarorex.library.utils.ResourcesProvider;

public final class SubjectAdapter extends RecyclerView.Adapter implements IntSelectionListener {

   private List<Subject> subjects;
   /**
    * Positions of unlocked subjects the user has chosen, in the order they were picked, and
    * submitSelection reports them in that order. These are indices into subjects and only match
    * the list last passed to setSubjects, which is why setSubjects clears and rebuilds them.
    */
   private final List<Integer> selectedPositions;
   private final PageNavigationListener selectionListener;
   /**
    * Receives the combined list that submitSelection builds.
    */
   private final ResultCallback<List<Subject>> selectedListener;
   private final ResourcesProvider resourcesProvider;
   private final IconUrls remoteIconProvider;
   private final ImageLoader glideDelegate;
   private static final int subjectViewType = 13;
   public static final Companion Companion;

   @Override
   public void onSelected(int position) {
      // Clicks without an adapter position are ignored
      if (this.subjects != null && position != -1) {
         List<Subject> list = this.subjects;
         if (list == null) {
            Intrinsics.throwNpe();
         }

         // getIsLocked returns a Boolean that may be null. Comparing it with true through areEqual
         // treats null as unlocked.
         Boolean isLocked = list.get(position).getIsLocked();
         // Only unlocked subjects can be toggled
         if (!Intrinsics.areEqual(isLocked, true)) {
            // Picking rows 3 and then 1 leaves [3, 1], and onPageSelected receives the row just
            // picked.
            if (!this.selectedPositions.contains(position)) {
               this.selectedPositions.add(position);
               list = this.subjects;
               if (list == null) {
                  Intrinsics.throwNpe();
               }

               list.get(position).setSelected(true);
               this.notifyItemChanged(position);
               PageNavigationListener listener = this.selectionListener;
               listener.onPageSelected(position);
            } else {
               list = this.subjects;
               if (list == null) {
                  Intrinsics.throwNpe();
               }

               list.get(position).setSelected(false);
               this.notifyItemChanged(position);
               // List<Integer>.remove(int) removes by index, not by value, so the entry's index is
               // found first. With [3, 1], deselecting row 1 gives indexOf 1, which removes index
               // 1 and leaves [3].
               this.selectedPositions.remove(this.selectedPositions.indexOf(position));
               // Deselecting reports onPageStarted instead of a position.
               this.selectionListener.onPageStarted();
            }
         } else {
            PageNavigationListener listener = this.selectionListener;
            // A tap on a locked subject changes nothing and reports -1 instead of a position.
            listener.onPageSelected(-1);
         }
      }

   }

   /**
    * Stores the given list itself, so later toggles write setSelected into the caller's Subject
    * objects.
    */
   public final void setSubjects(List<Subject> subjectsList) {
      Intrinsics.checkParameterIsNotNull(subjectsList, "subjectslist");
      this.subjects = subjectsList;
      List<Integer> positions = this.selectedPositions;
      if (positions != null) {
         positions.clear();
      }

      if (this.subjects != null) {
         List<Subject> list = this.subjects;
         if (list == null) {
            Intrinsics.throwNpe();
         }

         int size = list.size();
         int index = 0;

         while(index < size) {
            List<Subject> current = this.subjects;
            if (current == null) {
               Intrinsics.throwNpe();
            }

            Subject subject = current.get(index);
            // Restores the selection from each subject's own flag and skips locked subjects, which
            // submitSelection adds separately. The contains check stops an index from being added
            // twice. Positions come out in list order: flags set on rows 2 and 5 give [2, 5].
            if (!Intrinsics.areEqual(subject.getIsLocked(), true) && Intrinsics.areEqual(subject.getIsSelected(), true) && !this.selectedPositions.contains(index)) {
               this.selectedPositions.add(index);
            }

            ++index;
         }
      }

      this.notifyDataSetChanged();
   }

   // Reports the locked subjects followed by the ones the user picked
   public final void submitSelection() {
      List<Subject> result = new ArrayList<>();
      if (this.subjects != null) {
         List<Subject> list = this.subjects;
         if (list == null) {
            Intrinsics.throwNpe();
         }

         int size = list.size();
         int index = 0;

         while(index < size) {
            list = this.subjects;
            if (list == null) {
               Intrinsics.throwNpe();
            }

            Subject subject = list.get(index);
            // First pass: every locked subject, in list order.
            if (Intrinsics.areEqual(subject.getIsLocked(), true)) {
               result.add(subject);
            }

            ++index;
         }

         index = 0;

         // Second pass: the chosen subjects, in the order they were picked. If row 0 is locked and
         // the user picked 3 and then 1, the result is [s0, s3, s1]. Only unlocked positions are
         // ever added to selectedPositions, so the two passes do not overlap.
         for(size = this.selectedPositions.size(); index < size; ++index) {
            list = this.subjects;
            if (list == null) {
               Intrinsics.throwNpe();
            }

            result.add(list.get(this.selectedPositions.get(index)));
         }

         // Runs only when subjects is non-null. An empty list produces an empty result.
         this.selectedListener.onResult(result);
      }

   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindViewHolder((SubjectAdapter.SubjectViewHolder)holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.inflateViewHolder(parent, viewType);
   }

   public SubjectAdapter.SubjectViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_new, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      // The adapter itself is the click target, so every row tap ends up in onSelected.
      IntSelectionListener listener = this;
      return new SubjectAdapter.SubjectViewHolder(view, listener);
   }

   public void bindViewHolder(SubjectAdapter.SubjectViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      List<Subject> list = this.subjects;
      if (list == null) {
         Intrinsics.throwNpe();
      }

      holder.bind(list.get(position));
   }

   @Override
   public int getItemCount() {
      List<Subject> list = this.subjects;
      // Returns 0 instead of failing while no list is set.
      return list != null ? list.size() : 0;
   }

   static {
      Companion = new Companion((DefaultConstructorMarker)null);
   }

   /**
    * All five collaborators are required. subjects starts empty, so getItemCount is 0 until
    * setSubjects is called.
    */
   public SubjectAdapter(PageNavigationListener selectionListener, ResultCallback<List<Subject>> selectedListener, ResourcesProvider resourcesProvider, IconUrls remoteIconProvider, ImageLoader glideDelegate) {
      super();
      Intrinsics.checkParameterIsNotNull(selectionListener, "selectionListener");
      Intrinsics.checkParameterIsNotNull(selectedListener, "selectedListener");
      Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
      Intrinsics.checkParameterIsNotNull(remoteIconProvider, "remoteIconProvider");
      Intrinsics.checkParameterIsNotNull(glideDelegate, "glideDelegate");
      this.selectionListener = selectionListener;
      this.selectedListener = selectedListener;
      this.resourcesProvider = resourcesProvider;
      this.remoteIconProvider = remoteIconProvider;
      this.glideDelegate = glideDelegate;
      this.subjects = new ArrayList<>();
      this.selectedPositions = new ArrayList<>();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public final class SubjectViewHolder extends RecyclerView.ViewHolder {
      private final IntSelectionListener clickListener;

      public final void bind(Subject subject) {
         Intrinsics.checkParameterIsNotNull(subject, "subject");
         View itemView = this.itemView;
         if (itemView != null) {
            // Prefer the icon identifier, fall back to the slug
            String iconKey = subject.getIconIdentifier() != null && !StringsKt.equals(subject.getIconIdentifier(), "", true) ? subject.getIconIdentifier() : subject.getSlug();
            // The remote SVG URL is built from iconKey and passed to loadSvg together with
            // AppUtils.getDefaultSubjectIcon().
            SubjectAdapter.this.glideDelegate.loadSvg((AppCompatImageView)itemView.findViewById(R.id.logo_iv), SubjectAdapter.this.remoteIconProvider.getSubjectIconSvgUrl(iconKey), AppUtils.getDefaultSubjectIcon());
            Drawable background = SubjectAdapter.this.resourcesProvider.getDrawable(R.drawable.shape_circle_white_radius_40);
            // The circle behind the logo is tinted with a colour derived from the subject name.
            // SRC_ATOP paints the colour only over the shape's opaque pixels. Color.parseColor
            // throws IllegalArgumentException if the derived string is not a colour it can parse.
            background.setColorFilter(Color.parseColor(AppUtils.normalizeSubjectKey(subject.getSubjectName())), PorterDuff.Mode.SRC_ATOP);
            RelativeLayout imageBackground = (RelativeLayout)itemView.findViewById(R.id.image_bgrv);
            if (imageBackground != null) {
               imageBackground.setBackground(background);
            }

            TextViewPlus nameView = (TextViewPlus)itemView.findViewById(R.id.displayNameTv);
            if (nameView != null) {
               nameView.setText((CharSequence)subject.getSubjectName());
            }

            AppCompatImageView checkView = (AppCompatImageView)itemView.findViewById(R.id.lockedSubjectIv);
            if (checkView != null) {
               // The tick image is set on every bind; the branches below only decide whether it is
               // visible.
               checkView.setImageResource(R.drawable.ic_round_green_checkbox);
            }

            // There are three states. Locked rows get the tick and green border and are made
            // non-clickable. Selected rows get the tick and green border. All other rows hide the
            // tick and get a grey border (0 is View.VISIBLE and 8 is View.GONE). Each branch sets
            // both visibility and border because a recycled holder keeps whatever the previous row
            // set.
            if (Intrinsics.areEqual(subject.getIsLocked(), true)) {
               ConstraintLayout parentLayout = (ConstraintLayout)itemView.findViewById(R.id.parent_layout);
               if (parentLayout != null) {
                  parentLayout.setClickable(false);
               }

               AppCompatImageView lockedView = (AppCompatImageView)itemView.findViewById(R.id.lockedSubjectIv);
               if (lockedView != null) {
                  lockedView.setVisibility(0);
               }

               ConstraintLayout borderLayout = (ConstraintLayout)itemView.findViewById(R.id.parent_layout);
               if (borderLayout != null) {
                  borderLayout.setBackground(SubjectAdapter.this.resourcesProvider.getDrawable(R.drawable.shape_rect_rounded_green_border));
               }
            } else if (Intrinsics.areEqual(subject.getIsSelected(), true)) {
               AppCompatImageView lockedView = (AppCompatImageView)itemView.findViewById(R.id.lockedSubjectIv);
               if (lockedView != null) {
                  lockedView.setVisibility(0);
               }

               ConstraintLayout parentLayout = (ConstraintLayout)itemView.findViewById(R.id.parent_layout);
               if (parentLayout == null) {
                  Intrinsics.throwNpe();
               }

               parentLayout.setBackground(SubjectAdapter.this.resourcesProvider.getDrawable(R.drawable.shape_rect_rounded_green_border));
            } else {
               AppCompatImageView lockedView = (AppCompatImageView)itemView.findViewById(R.id.lockedSubjectIv);
               if (lockedView != null) {
                  lockedView.setVisibility(8);
               }

               ConstraintLayout parentLayout = (ConstraintLayout)itemView.findViewById(R.id.parent_layout);
               if (parentLayout == null) {
                  Intrinsics.throwNpe();
               }

               parentLayout.setBackground(SubjectAdapter.this.resourcesProvider.getDrawable(R.drawable.shape_rect_rounded_grey_border));
            }
         }

      }

      public SubjectViewHolder(View itemView, IntSelectionListener recyclerviewOnClicklistener) {
         super(itemView);
         Intrinsics.checkParameterIsNotNull(itemView, "itemView");
         Intrinsics.checkParameterIsNotNull(recyclerviewOnClicklistener, "recyclerviewOnClicklistener");
         this.clickListener = recyclerviewOnClicklistener;
         itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               // Passes the position even when it is -1, and onSelected ignores that value.
               SubjectViewHolder.this.clickListener.onSelected(SubjectViewHolder.this.getAdapterPosition());
            }
         });
      }
   }
}
