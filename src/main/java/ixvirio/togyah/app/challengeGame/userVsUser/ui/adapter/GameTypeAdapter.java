/*
 * Shows a list of GameCard items as rows, each with a title and a remote icon. A tap on a row's
 * root layout is passed to an OnPageChangedListener with that row's position. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, which hand off to the two a overloads. Every entry
 * point first asks EvdezoCrashReporter.getPatch for a replacement and runs it only when callSuper
 * is false. Otherwise it runs the local body, not the superclass method. The card list is stored
 * without copying, so item count and binding reflect the list's contents at call time.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;
import ixvirio.togyah.app.newDesign.tests.models.GameImages;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;

@EvdezoInclude
public final class GameTypeAdapter extends RecyclerView.Adapter {

   /**
    * This turns a card's secondary image slug into the icon URL that the image loader fetches.
    */
   private final IconUrls remoteIconProvider;

   private final OnPageChangedListener onClickListener;

   private int selectedPosition;
   private final ArrayList<GameCard> subjectList;


   public GameTypeAdapter(ArrayList<GameCard> subjectList, IconUrls remoteIconProvider, OnPageChangedListener onClicklistener) {
      // Null arguments fail here at construction, so later binds can use these fields without
      // checks.
      Intrinsics.checkParameterIsNotNull(subjectList, "subjectList");
      Intrinsics.checkParameterIsNotNull(remoteIconProvider, "remoteIconProvider");
      Intrinsics.checkParameterIsNotNull(onClicklistener, "onClicklistener");
      this.subjectList = subjectList;
      this.remoteIconProvider = remoteIconProvider;
      this.onClickListener = onClicklistener;
      this.selectedPosition = -1;
   }

   // Gives the item click handlers access to the adapter's click listener
   public static final OnPageChangedListener a(GameTypeAdapter adapter) {
      Patch patch = EvdezoCrashReporter.getPatch(GameTypeAdapter.class, "a", new Class[]{GameTypeAdapter.class});
      // A patch with callSuper false may return a different listener, so clicks that go through
      // this accessor can be redirected.
      return patch != null && !patch.callSuper()?(OnPageChangedListener)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameTypeAdapter.class).setArguments(new Object[]{adapter}).toPatchJoinPoint()):adapter.onClickListener;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Patch patch = EvdezoCrashReporter.getPatch(GameTypeAdapter.class, "onBindViewHolder", new Class[]{RecyclerView.ViewHolder.class, int.class});
      if(patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, Integer.valueOf(position)}).toPatchJoinPoint());
      } else {
         // The cast assumes every holder was made by this adapter's a(ViewGroup, int), which
         // always returns a GameTypeViewHolder.
         this.a((GameTypeViewHolder)holder, position);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Patch patch = EvdezoCrashReporter.getPatch(GameTypeAdapter.class, "onCreateViewHolder", new Class[]{ViewGroup.class, int.class});
      return patch != null && !patch.callSuper()?(RecyclerView.ViewHolder)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint()):this.a(parent, viewType);
   }

   public void a(GameTypeAdapter.GameTypeViewHolder holder, final int position) {
      Patch patch = EvdezoCrashReporter.getPatch(GameTypeAdapter.class, "a", new Class[]{GameTypeAdapter.GameTypeViewHolder.class, int.class});
      if(patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, Integer.valueOf(position)}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(holder, "holder");
         ArrayList<GameCard> cards = this.subjectList;
         if(cards == null) {
            Intrinsics.throwNpe();
         }

         // A position at or beyond the list size throws IndexOutOfBoundsException. This can happen
         // if the list shrinks without the adapter being notified.
         Object item = cards.get(position);
         Intrinsics.checkExpressionValueIsNotNull(item, "subjectList!![position]");
         GameCard card = (GameCard)item;
         ((TextViewPlus)holder.itemView.findViewById(R.id.subject_name)).setText((CharSequence)card.getTitle());
         // A new ImageLoader is built on every bind, using the row's context.
         ImageLoader imageLoader = new ImageLoader(holder.itemView.getContext());
         View iconView = holder.itemView.findViewById(R.id.subject_icon);
         GameImages images = card.getImages();
         // When the card has no images, getGameIconUrl gets null. The same loading drawable is
         // used as both placeholder and error image, so a failed load still looks like loading.
         imageLoader.loadWithPlaceholderAndError((AppCompatImageView)iconView, this.remoteIconProvider.getGameIconUrl(images != null ? images.getSecondarySlug() : null), R.drawable.ic_loading_games, R.drawable.ic_loading_games);
         // The listener keeps the position from bind time. If rows move without a rebind, a tap
         // reports that old position.
         View itemView = holder.itemView;
         Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
         ((LinearLayout)itemView.findViewById(R.id.root_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               // Patches for this handler are keyed on the listener's own class
               Patch clickPatch = EvdezoCrashReporter.getPatch(getClass(), "onClick", new Class[]{View.class});
               if(clickPatch != null && !clickPatch.callSuper()) {
                  clickPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(clickPatch.getClassForPatch()).setMethod(clickPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
               } else {
                  // The listener is fetched through the static accessor rather than the field, so
                  // a patch on that accessor also applies to clicks.
                  GameTypeAdapter.a(GameTypeAdapter.this).onPageChanged(position);
               }
            }
         });
      }
   }

   public GameTypeAdapter.GameTypeViewHolder a(ViewGroup parent, int viewType) {
      Patch patch = EvdezoCrashReporter.getPatch(GameTypeAdapter.class, "a", new Class[]{ViewGroup.class, int.class});
      if(patch != null && !patch.callSuper()) {
         return (GameTypeAdapter.GameTypeViewHolder)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint());
      }
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // attachToRoot is false because RecyclerView adds the row view to the parent itself;
      // attaching it here as well would fail.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_type, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      return new GameTypeAdapter.GameTypeViewHolder(view);
   }

   @Override
   public int getItemCount() {
      Patch patch = EvdezoCrashReporter.getPatch(GameTypeAdapter.class, "getItemCount", (Class[])null);
      int count;
      if(patch != null && !patch.callSuper()) {
         // The patch result is unboxed by Conversions.intValue.
         count = Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
      } else {
         ArrayList<GameCard> cards = this.subjectList;
         if(cards == null) {
            Intrinsics.throwNpe();
         }

         // The count is read live, so changes to the shared list show up on the next layout once
         // the adapter is notified.
         count = cards.size();
      }

      return count;
   }

   /**
    * The holder stores no views, so each bind looks up the title, icon and root layout with
    * findViewById.
    */
   @EvdezoInclude
   public static final class GameTypeViewHolder extends RecyclerView.ViewHolder {

      public GameTypeViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      }
   }
}
