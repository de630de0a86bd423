/*
 * Fills a RecyclerView with one row per order, or with three loading placeholder rows while the
 * order list is empty. getItemCount and getItemViewType decide between these from the list size.
 * a(ViewGroup, int) inflates either the order layout or the loading layout. Binding hands each
 * real row's Order to the holder, which writes date, price, status and two link buttons. The
 * overrides, the a methods and the click listeners first ask EvdezoCrashReporter for a patch keyed
 * by class, name and parameter types; when one exists and does not ask to call super, it runs
 * instead of the body, with the same arguments.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.upgrade.models.Order;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

@EvdezoInclude
public final class OrderAdapter extends RecyclerView.Adapter {
  /**
   * Stored as passed, not copied. Count, view type and binding read its current size and entries
   * on every call, so an empty list switches every row to placeholder mode.
   */
  private ArrayList<Order> orders;

  /**
   * Holds one inflated row, either the order layout or the loading layout. It keeps the link
   * buttons' original look so that a reused row can be restored.
   */
  @EvdezoInclude
  public final class OrderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Original text colours and backgrounds of the summary and invoice buttons, read from the
     * freshly inflated layout. Binding an order without a link overwrites them on the view, so
     * they must be captured here, before any bind, to put them back when this holder later shows
     * an order that has the link.
     */
    private ColorStateList summaryTextColors;
    private Drawable summaryBackground;
    private ColorStateList invoiceTextColors;
    private Drawable invoiceBackground;

    public OrderViewHolder(View view) {
      super(view);
      TextViewPlus summary = view.findViewById(R.id.view_summary);
      // findViewById returns null when the inflated layout has no view with this id; the saved
      // fields then stay null.
      if (summary != null) {
        summaryTextColors = summary.getTextColors();
        summaryBackground = summary.getBackground();
      }
      TextViewPlus invoice = view.findViewById(R.id.view_invoice);
      if (invoice != null) {
        invoiceTextColors = invoice.getTextColors();
        invoiceBackground = invoice.getBackground();
      }
    }

    /**
     * Views are looked up by id on each call rather than cached. Each branch below sets text
     * colour, background and click listener, so nothing from an order bound earlier to this
     * recycled holder carries over.
     */
    public final void a(Order order) {
      Patch patch = EvdezoCrashReporter.getPatch(OrderViewHolder.class, "a", Order.class);
      if (patch == null || patch.callSuper()) {
        // Captured by the click listeners below, which read the URL from this order at click time;
        // binding again replaces those listeners.
        final Order module = order;
        
        View itemView3 = itemView;
        TextViewPlus textViewPlus3 = itemView3.findViewById(R.id.date);
        textViewPlus3.setText(module.getDate());
        
        View itemView2 = itemView;
        TextViewPlus textViewPlus2 = itemView2.findViewById(R.id.price);
        textViewPlus2.setText(module.getPrice());
        // Without a summary link the button is shown greyed out
        if (StringUtils.isBlank(module.getSummaryUrl())) {
          
          View itemView1 = itemView;
          TextViewPlus textViewPlus6 = itemView1.findViewById(R.id.view_summary);
          
          View itemView8 = itemView;
          Context context8 = itemView8.getContext();
          // Blank-link rows get a grey text colour and a transparent background, and any earlier
          // click listener is removed.
          textViewPlus6.setTextColor(context8.getResources().getColor(R.color.profile_grey_light));
          
          View itemView7 = itemView;
          TextViewPlus textViewPlus5 = itemView7.findViewById(R.id.view_summary);
          
          View itemView6 = itemView;
          Context context7 = itemView6.getContext();
          textViewPlus5.setBackgroundColor(context7.getResources().getColor(R.color.transparent));
          // Clearing the listener stops a reused row from opening the previous order's summary.
          textViewPlus5.setOnClickListener(null);
        } else {
          
          View itemView5 = itemView;
          TextViewPlus textViewPlus4 = itemView5.findViewById(R.id.view_summary);
          // The saved colours are null when the button was not found at construction; the colour
          // is then left unchanged, while the background is reset to the saved value on this
          // branch.
          if (summaryTextColors != null) {
            textViewPlus4.setTextColor(summaryTextColors);
          }
          textViewPlus4.setBackground(summaryBackground);
          textViewPlus4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The listener looks up its own patch by its runtime class, then passes the row's
              // context and the parsed summary URL to Utils.openUri.
              Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
              if (patch == null || patch.callSuper()) {
                
                View itemView = OrderViewHolder.this.itemView;
                Context context = itemView.getContext();
                Utils.openUri(context, Uri.parse(module.getSummaryUrl()), "Error opening summary");
              } else {
                patch
                .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[] { view, })
                .toPatchJoinPoint());
              }
            }
    
          });
        }
        
        // Without an invoice link the button is shown greyed out
        if (StringUtils.isBlank(module.getInvoiceUrl())) {
          
          View itemView20 = itemView;
          TextViewPlus textViewPlus11 = itemView20.findViewById(R.id.view_invoice);
          
          View itemView22 = itemView;
          Context context14 = itemView22.getContext();
          textViewPlus11.setBackgroundColor(context14.getResources().getColor(R.color.transparent));
          
          View itemView21 = itemView;
          TextViewPlus textViewPlus12 = itemView21.findViewById(R.id.view_invoice);
          
          View itemView23 = itemView;
          Context context15 = itemView23.getContext();
          textViewPlus12.setTextColor(context15.getResources().getColor(R.color.profile_grey_light));
          // As with the summary, a reused row must not keep the previous order's invoice listener.
          textViewPlus12.setOnClickListener(null);
        } else {
          
          View itemView19 = itemView;
          TextViewPlus textViewPlus10 = itemView19.findViewById(R.id.view_invoice);
          if (invoiceTextColors != null) {
            textViewPlus10.setTextColor(invoiceTextColors);
          }
          // Restores the look saved at construction, undoing any grey-out from an earlier bind of
          // this holder.
          textViewPlus10.setBackground(invoiceBackground);
          textViewPlus10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
              if (patch == null || patch.callSuper()) {
                
                View itemView = OrderViewHolder.this.itemView;
                Context context = itemView.getContext();
                // Opens the invoice URL of the order captured at bind time.
                Utils.openUri(context, Uri.parse(module.getInvoiceUrl()), "Error opening summary");
              } else {
                patch
                .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[] { view, })
                .toPatchJoinPoint());
              }
            }
    
          });
        }
        
        
        View itemView22 = itemView;
        TextViewPlus textViewPlus4 = itemView22.findViewById(R.id.status);
        textViewPlus4.setText(module.getStatus());
        
        View itemView24 = itemView;
        
        TextViewPlus textViewPlus8 = itemView24.findViewById(R.id.status);
        String string2 = module.getStatusColor();
        
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it cannot parse, so a bad status colour fails the
        // bind. Example: "#FF0000" gives opaque red, 0xFFFF0000.
        int int3 = Color.parseColor(string2);
        textViewPlus8.setTextColor(int3);
        
        View itemView25 = itemView;
        
        TextViewPlus textViewPlus9 = itemView25.findViewById(R.id.status);
        // The returned int is used as a drawable resource id and replaces the status view's
        // background.
        int int1 = module.getStatusBackground();
        textViewPlus9.setBackgroundResource(int1);
      } else {
        // Patched path: the patch receives this holder and the order in place of the built-in
        // bind.
        patch
        .apply(new PatchJoinPoint.PatchJoinPointBuilder()
        .setClassOfMethod(patch.getClassForPatch())
        .setMethod(patch.getMethodForPatch()).setTarget(this)
        .setArguments(new Object[] { order, })
        .toPatchJoinPoint());
      }
    }

  }


  public OrderAdapter(ArrayList<Order> arrayList) {
        this.orders = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      // The actual inflation is in a(ViewGroup, int), which has its own patch lookup, so either
      // method can be replaced on its own.
      Patch patch = EvdezoCrashReporter.getPatch(OrderAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
      if (patch == null || patch.callSuper()) {
        return a(viewGroup, i);
      } else {
        return (RecyclerView.ViewHolder) patch
        .apply(new PatchJoinPoint.PatchJoinPointBuilder()
        .setClassOfMethod(patch.getClassForPatch())
        .setMethod(patch.getMethodForPatch()).setTarget(this)
        .setArguments(new Object[] { viewGroup, Integer.valueOf(i), })
        .toPatchJoinPoint());
      }
    }

    public OrderViewHolder a(ViewGroup viewGroup, int i) {
      Patch patch = EvdezoCrashReporter.getPatch(OrderAdapter.class, "a", ViewGroup.class, int.class);
      if (patch == null || patch.callSuper()) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // -1 is produced by getItemViewType only while the list is empty. Any other type,
        // including the base type 0 used for real orders, gets the order row.
        if (i != -1) {
          // attachToRoot is false because RecyclerView adds the view itself, while the parent
          // still supplies the layout params.
          View inflate = from.inflate(R.layout.item_my_order, viewGroup, false);
          return new OrderViewHolder(inflate);
        }
        // View type -1 is the loading placeholder
        View inflate2 = from.inflate(R.layout.item_my_order_loading, viewGroup, false);
        return new OrderViewHolder(inflate2);
      } else {
        return (OrderViewHolder) patch
        .apply(new PatchJoinPoint.PatchJoinPointBuilder()
        .setClassOfMethod(patch.getClassForPatch())
        .setMethod(patch.getMethodForPatch()).setTarget(this)
        .setArguments(new Object[] { viewGroup, Integer.valueOf(i), })
        .toPatchJoinPoint());
      }
    }

    @Override
    public int getItemCount() {
        // Example: with 0 orders the count is 3 and all rows are placeholders; with 5 orders it is
        // 5 and every row binds from the list.
        Patch patch = EvdezoCrashReporter.getPatch(OrderAdapter.class, "getItemCount", null);
        // An empty list shows three loading placeholders
        return (patch == null || patch.callSuper()) ? this.orders.size() == 0 ? 3 : this.orders.size() : Conversions.intValue(patch
        .apply(new PatchJoinPoint.PatchJoinPointBuilder()
        .setClassOfMethod(patch.getClassForPatch())
        .setMethod(patch.getMethodForPatch()).setTarget(this)
        .setArguments(new Object[0])
        .toPatchJoinPoint()));
    }

    @Override
    public int getItemViewType(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(OrderAdapter.class, "getItemViewType", int.class);
        // With no patch, or one that answers callSuper, an empty list marks every row as type -1
        // so it inflates and binds as a placeholder. Otherwise the base view type is used.
        return (patch == null || patch.callSuper()) ? this.orders.size() <= 0 ? -1 : super.getItemViewType(i)
                : Conversions.intValue(!patch.callSuper() ? patch
        .apply(new PatchJoinPoint.PatchJoinPointBuilder()
        .setClassOfMethod(patch.getClassForPatch())
        .setMethod(patch.getMethodForPatch()).setTarget(this)
        .setArguments(new Object[] { i, })
        .toPatchJoinPoint()) : Integer.valueOf(super.getItemViewType(i)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder wVar, int i) {
      Patch patch = EvdezoCrashReporter.getPatch(OrderAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
      if (patch == null || patch.callSuper()) {
        // Unpatched creation only ever returns OrderViewHolder, so this cast holds for those
        // holders.
        a((OrderViewHolder) wVar, i);
      } else {
        patch
        .apply(new PatchJoinPoint.PatchJoinPointBuilder()
        .setClassOfMethod(patch.getClassForPatch())
        .setMethod(patch.getMethodForPatch()).setTarget(this)
        .setArguments(new Object[] { wVar, Integer.valueOf(i), })
        .toPatchJoinPoint());
      }
    }

    public void a(OrderViewHolder orderViewHolder, int i) {
      Patch patch = EvdezoCrashReporter.getPatch(OrderAdapter.class, "a", OrderViewHolder.class, int.class);
      if (patch == null || patch.callSuper()) {
        // Placeholder rows carry no order and keep their inflated look. Calling orders.get for
        // them would throw, because the list is empty whenever rows have type -1.
        if (orderViewHolder.getItemViewType() != -1) {
    
          
          // For real rows, i runs from 0 to orders.size() - 1, matching getItemCount.
          Object obj = this.orders.get(i);
          orderViewHolder.a((Order) obj);
        }
      } else {
        patch
        .apply(new PatchJoinPoint.PatchJoinPointBuilder()
        .setClassOfMethod(patch.getClassForPatch())
        .setMethod(patch.getMethodForPatch()).setTarget(this)
        .setArguments(new Object[] { orderViewHolder, Integer.valueOf(i), })
        .toPatchJoinPoint());
      }
    }

}
