/*
 * Lists referral transactions in a RecyclerView, with an optional loading row at the end.
 * addTransactions appends only transactions whose id has not been seen before, and setShowLoading
 * switches the extra row on or off; both redraw the whole list. getItemCount and getItemViewType
 * both split positions at transactions.size(). Positions below it are transaction rows filled in
 * onBindViewHolder, and the one position equal to it, present only while showLoading is true, is
 * the loading row, which needs no binding.
 */
package drarorex.library.referAndEarn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.referAndEarn.model.UserTransaction;

public final class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

/**
 * Holds a transaction row; its child views are looked up in onBindViewHolder.
 */
private static final class InviteeViewHolder extends RecyclerView.ViewHolder {
  public InviteeViewHolder(View itemView) {
    super(itemView);
  }
}

/**
 * Holds the loading row, which has no data to bind.
 */
private static final class LoadingViewHolder extends RecyclerView.ViewHolder {
  public LoadingViewHolder(View itemView) {
    super(itemView);
  }
}

private ArrayList<UserTransaction> transactions = new ArrayList<>();

/**
 * Ids of every transaction ever added; nothing here removes from it, so an id stays rejected for
 * the adapter's lifetime.
 */
private final HashSet<String> seenIds = new HashSet<>();

/**
 * View type codes returned by getItemViewType; onCreateViewHolder treats any code other than
 * inviteeViewType as the loading row.
 */
private final int inviteeViewType = 0;

private final int loadingViewType = 1;

/**
 * When true, getItemCount adds one row after the transactions.
 */
private boolean showLoading;

@NonNull
@Override
public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
  if (viewType == inviteeViewType) {
    return new InviteeViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(
                drarorex.library.R.layout.p_referal_transaction_invitee_item,
                parent,
                false
            )
    );
  }else {
    return new LoadingViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(
                drarorex.library.R.layout.p_loading_view_list_item,
                parent,
                false
            )
    );
  }

}

/**
 * Ids added during the loop count too, so duplicates within one batch are also dropped: with seen
 * ids {a, b} and a batch with ids [b, c, c], only the first c is appended and the list grows by
 * one. A null id is treated like any other key, so only the first transaction with a null id is
 * kept. The list is redrawn even when nothing was added.
 */
public void addTransactions(@NonNull ArrayList<UserTransaction> newUserTransactions) {
  // Transactions whose id is already listed are skipped.
  for (UserTransaction transaction : newUserTransactions) {
    if (!seenIds.contains(transaction.getTransactionId())) {
      this.seenIds.add(transaction.getTransactionId());
      this.transactions.add(transaction);
    }
  }

  notifyDataSetChanged();
}

@Override
public int getItemCount() {
  // One extra row for the loading indicator.
  if (showLoading) {
    return transactions.size() + 1;
  }
  return transactions.size();
}

public boolean getShowLoading() {
  return showLoading;
}

public void setShowLoading(boolean showLoading) {
  this.showLoading = showLoading;
  notifyDataSetChanged();
}


@Override
public int getItemViewType(int position) {
  // With 3 transactions and the loading row shown, positions 0 to 2 are transaction rows and
  // position 3 is the loading row.
  if (position < transactions.size()) {
    return inviteeViewType;
  }
  return loadingViewType;
}

@Override
public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

  // Positions at or past the transaction count belong to the loading row, which has nothing to
  // fill.
  if (position < transactions.size()) {
    UserTransaction user = transactions.get(position);

    ((TextViewPlus) holder.itemView.findViewById(drarorex.library.R.id.name_referal_transactions)).setText(user.getTransactionDoneBy().getName());
    ((TextViewPlus) holder.itemView.findViewById(drarorex.library.R.id.name_sub_text_referal_transactions)).setText(user.getTransactionEvent());

    TextViewPlus amountView = ((TextViewPlus) holder.itemView.findViewById(drarorex.library.R.id.amount_referal_transactions));
    String rupeeString =
            holder.itemView.getContext()
                    .getString(drarorex.library.R.string.rupee_string);
    // The amount string is inserted into the rupee_string resource as its format argument.
    String amount = String.format(rupeeString, user.getAmount());

    amountView.setText(amount);

    // Debits replace the text set just above with the formatted amount prefixed by "- ". Both
    // branches set the text colour, because a recycled row may still be red from an earlier debit.
    if (user.isAmountDebit()) {
      amountView.setText("- " + amount);
      amountView.setTextColor(
          ContextCompat.getColor(
              amountView.getContext(),
              drarorex.library.R.color.red
          )
      );
    } else {
      amountView.setTextColor(
          ContextCompat.getColor(
              amountView.getContext(),
              drarorex.library.R.color.text_color
          )
      );
    }

    // ImageLoader receives the profile view, the user's photo URL and exam_placeholder to show as
    // the placeholder.
    new drarorex.library.utils.ImageLoader(holder.itemView.getContext())
        .loadCircleWithPlaceholder(
            (AppCompatImageView) holder.itemView.findViewById(drarorex.library.R.id.profile_icon),
            user.getTransactionDoneBy().getPhotoUrl(),
            drarorex.library.R.drawable.exam_placeholder);
  }
}
}
