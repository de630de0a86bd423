/*
 * Shows a read-only list of onboarding choices, one row per OnboardingItem, with a title, a value
 * and an icon on each row. Items build up through setItems, which appends to the list the
 * constructor creates. RecyclerView reaches inflateViewHolder and bindViewHolder through the
 * standard overrides. Each holder formats its row in bind, using the item's label for the text and
 * its key for the icon through the adapter's resolveIcon. A tap on a row sends that row's adapter
 * position to the IntSelectionListener given to the constructor.
 */
package drarorex.library.app.onboarding.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.onboarding.models.OnboardingItem;
import drarorex.library.utils.animation.ExtensionsKt;
import drarorex.library.utils.IntSelectionListener;

public final class OnboardingAdapter extends RecyclerView.Adapter {

   /**
    * Every holder this adapter creates gets this same listener, so taps on all rows report to one
    * place.
    */
   private final IntSelectionListener clickListener;
   /**
    * The constructor sets this to an empty list and setItems only adds to it, so the null checks
    * in getItemCount and bindViewHolder do not trigger for an adapter built here.
    */
   private List<OnboardingItem> items;


   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindViewHolder((OnboardingAdapter.OnboardingViewHolder)holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.inflateViewHolder(parent, viewType);
   }

   @Override
   public int getItemCount() {
      List<OnboardingItem> list = this.items;
      if (list == null) {
         Intrinsics.throwNpe();
      }

      return list.size();
   }

   /**
    * Appends rather than replaces: two calls with two items each leave four rows. It then redraws
    * every row with notifyDataSetChanged, because it does not track which range of rows changed.
    */
   public final void setItems(List<? extends OnboardingItem> items) {
      Intrinsics.checkParameterIsNotNull(items, "items");
      List<OnboardingItem> current = this.items;
      if (current != null) {
         current.addAll(items);
      }
      this.notifyDataSetChanged();
   }

   public OnboardingAdapter(IntSelectionListener recyclerviewOnClicklistener) {
      super();
      Intrinsics.checkParameterIsNotNull(recyclerviewOnClicklistener, "recyclerviewOnClicklistener");
      this.clickListener = recyclerviewOnClicklistener;
      this.items = new ArrayList<>();
   }

   public OnboardingAdapter.OnboardingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // attachToRoot is false so RecyclerView adds the row itself. The parent is still passed so
      // the layout params declared in the row layout take effect.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onboarding_details, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      IntSelectionListener listener = this.clickListener;
      return new OnboardingAdapter.OnboardingViewHolder(view, listener);
   }

   public void bindViewHolder(OnboardingAdapter.OnboardingViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      List<OnboardingItem> list = this.items;
      if (list == null) {
         Intrinsics.throwNpe();
      }

      // RecyclerView supplies a position below getItemCount; any other index makes List.get throw.
      holder.bind(list.get(position));
   }

   // Maps an onboarding item key to its icon, defaulting to the board icon
   private final Integer resolveIcon(String key) {
        Integer icon;
        // Matching ignores case, so "Exams" and "EXAMS" both pick the exam icon.
        if (StringsKt.equals(key, "klass", true)) {
            icon = Integer.valueOf(R.drawable.ic_syllabus_class);
        } else if (StringsKt.equals(key, "board", true)) {
            icon = Integer.valueOf(R.drawable.ic_syllabus_board);
        } else if (StringsKt.equals(key, "discipline", true)) {
            icon =  Integer.valueOf(R.drawable.ic_syllabus_stream);
        } else if (StringsKt.equals(key, "exams", true)) {
            icon =  Integer.valueOf(R.drawable.ic_syllabus_exam);
        } else if (StringsKt.equals(key, "subject", true)) {
            icon =  Integer.valueOf(R.drawable.ic_syllabus_subjects);
        } else {
            icon = Integer.valueOf(R.drawable.ic_syllabus_board);
        }
        return icon;
    }


   public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
      private final IntSelectionListener clickListener;


      public OnboardingViewHolder(View itemView, IntSelectionListener recyclerviewOnClicklistener) {
         super(itemView);
         Intrinsics.checkParameterIsNotNull(itemView, "itemView");
         Intrinsics.checkParameterIsNotNull(recyclerviewOnClicklistener, "recyclerviewOnClicklistener");
         this.clickListener = recyclerviewOnClicklistener;
         // The click handler sits on the child view with id parent rather than on itemView, so
         // taps outside that child do nothing.
         itemView.findViewById(R.id.parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               // -1 is RecyclerView's NO_POSITION. It is returned while the holder is not tied to
               // a row, for example during a layout pass after a data change, and such taps are
               // dropped.
               if (OnboardingViewHolder.this.getAdapterPosition() != -1) {
                  IntSelectionListener listener = OnboardingViewHolder.this.clickListener;
                  listener.onSelected(OnboardingViewHolder.this.getAdapterPosition());
               }

            }
         });
      }

      public final void bind(OnboardingItem item) {
         if (item != null) {
            View itemView = this.itemView;
            if (itemView != null) {
               View divider;
               // Rows are recycled, so both branches are needed: a holder that showed row 0 with
               // its divider removed must get the divider shown again when it is later bound to
               // another position.
               if (this.getAdapterPosition() == 0) {
                  divider = itemView.findViewById(R.id.view);
                  if (divider != null) {
                     ExtensionsKt.remove(divider);
                  }
               } else {
                  divider = itemView.findViewById(R.id.view);
                  if (divider != null) {
                     ExtensionsKt.show(divider);
                  }
               }

               TextViewPlus textView = (TextViewPlus)itemView.findViewById(R.id.item_title);
               if (textView != null) {
                  String label = item.getLabel();
                  textView.setText((CharSequence)label);
               }

               String value = item.getValue();
               // The label decides how the text is formatted, while the key decides the icon. A
               // label of "Class" with the value "10" shows "Class 10".
               if (StringsKt.equals(item.getLabel(), "class", true)) {
                  value = "Class " + value;
               }

               // This overwrites the title set just above, so a "subject" label is displayed as
               // "subjects".
               if (StringsKt.equals(item.getLabel(), "subject", true)) {
                  textView = (TextViewPlus)itemView.findViewById(R.id.item_title);
                  if (textView != null) {
                     textView.setText((CharSequence)"subjects");
                  }
               }

               textView = (TextViewPlus)itemView.findViewById(R.id.item_value);
               if (textView != null) {
                  textView.setText((CharSequence)value);
               }

               AppCompatImageView iconView = (AppCompatImageView)itemView.findViewById(R.id.icon_iv);
               if (iconView != null) {
                  String key = item.getKey();
                  Intrinsics.checkExpressionValueIsNotNull(key, "onboardingItem.key");
                  // resolveIcon already falls back to the board icon, so any key other than the
                  // five it matches shows that icon.
                  Integer icon = OnboardingAdapter.this.resolveIcon(key);
                  int iconRes;
                  if (icon != null) {
                     iconRes = icon.intValue();
                  } else {
                     iconRes = R.drawable.ic_syllabus_board;
                  }

                  iconView.setImageResource(iconRes);
               }
            }

         }
      }
   }
}
