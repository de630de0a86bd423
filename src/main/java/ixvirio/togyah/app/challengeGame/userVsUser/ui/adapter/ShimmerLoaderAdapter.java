/*
 * Fills a list with exactly three placeholder rows and starts the shimmer animation on each row as
 * it is bound. The type string given at construction picks the row layout. "loading-type-game"
 * selects the game-type loader layout, and any other value selects the online-opponent loader
 * layout. The overridden RecyclerView methods each check EvdezoCrashReporter.getPatch first and
 * run the patch when callSuper is false; otherwise they call the matching a overload.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ShimmerLoaderAdapter extends RecyclerView.Adapter {

   /**
    * The constructor checks this for null, so the equals call in a(ViewGroup, int) never hits a
    * null receiver.
    */
   private final String type;


   public ShimmerLoaderAdapter(String type) {
      Intrinsics.checkParameterIsNotNull(type, "type");
      this.type = type;
   }

   // Bit 1 of mask replaces the type with its default value
   public ShimmerLoaderAdapter(String type, int mask, DefaultConstructorMarker marker) {
      // The default value is the empty string, which does not match "loading-type-game", so a
      // default instance shows the online-opponent loader.
      this((mask & 1) != 0 ? "" : type);
   }

   public ShimmerLoaderAdapter() {
      // Example: mask 1 sets bit 1, so the null argument becomes "" and the type is never null.
      this((String)null, 1, (DefaultConstructorMarker)null);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Patch patch = EvdezoCrashReporter.getPatch(ShimmerLoaderAdapter.class, "onBindViewHolder", new Class[]{RecyclerView.ViewHolder.class, int.class});
      if(patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, Integer.valueOf(position)}).toPatchJoinPoint());
      } else {
         // The cast holds because a(ViewGroup, int) always creates a LoaderViewHolder.
         this.a((ShimmerLoaderAdapter.LoaderViewHolder)holder, position);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Patch patch = EvdezoCrashReporter.getPatch(ShimmerLoaderAdapter.class, "onCreateViewHolder", new Class[]{ViewGroup.class, int.class});
      return patch != null && !patch.callSuper()?(RecyclerView.ViewHolder)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint()):this.a(parent, viewType);
   }

   public ShimmerLoaderAdapter.LoaderViewHolder a(ViewGroup parent, int viewType) {
      Patch patch = EvdezoCrashReporter.getPatch(ShimmerLoaderAdapter.class, "a", new Class[]{ViewGroup.class, int.class});
      if(patch != null && !patch.callSuper()) {
         return (ShimmerLoaderAdapter.LoaderViewHolder)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint());
      }
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      String loaderType = this.type;
      View view;
      // The match is exact and case-sensitive. For example, "Loading-Type-Game" or an added space
      // falls through to the opponent loader layout.
      if(!loaderType.equals("loading-type-game")) {
         view = inflater.inflate(R.layout.item_online_opponent_loader, parent, false);
      } else {
         view = inflater.inflate(R.layout.item_game_type_loader, parent, false);
      }
      // inflate is given attachToRoot false, so the row is returned unattached for RecyclerView to
      // add.
      Intrinsics.checkExpressionValueIsNotNull(view, "v");
      return new ShimmerLoaderAdapter.LoaderViewHolder(view);
   }

   public void a(ShimmerLoaderAdapter.LoaderViewHolder holder, int position) {
      Patch patch = EvdezoCrashReporter.getPatch(ShimmerLoaderAdapter.class, "a", new Class[]{ShimmerLoaderAdapter.LoaderViewHolder.class, int.class});
      if(patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, Integer.valueOf(position)}).toPatchJoinPoint());
      } else {
         Intrinsics.checkParameterIsNotNull(holder, "holder");
         // Both inflated layouts must contain a shimmer_view_container of type ShimmerFrameLayout,
         // or the cast and the call fail.
         View itemView = holder.itemView;
         Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
         ((ShimmerFrameLayout)itemView.findViewById(R.id.shimmer_view_container)).startShimmer();
      }
   }

   @Override
   public int getItemCount() {
      Patch patch = EvdezoCrashReporter.getPatch(ShimmerLoaderAdapter.class, "getItemCount", (Class[])null);
      // The unpatched count is fixed at 3 whatever the type is, so positions 0 to 2 are the only
      // ones bound.
      return patch != null && !patch.callSuper()?Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())):3;
   }

   /**
    * LoaderViewHolder is a non-static inner class, so each holder keeps a reference to the adapter
    * that created it.
    */
   @EvdezoInclude
   public final class LoaderViewHolder extends RecyclerView.ViewHolder {

      public LoaderViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      }
   }
}
