/*
 * Gson model of one transaction: who made it, the amount, the resulting net balance, the event
 * text, an id and a debit flag. equals and hashCode agree on five fields and leave out the debit
 * flag. compareTo orders transactions by id, then by amount, net balance and event text, and falls
 * back to the identity of the transactionDoneBy object.
 */
package drarorex.library.referAndEarn.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class UserTransaction implements Comparable {
  @SerializedName("transaction_done_by")
  @Expose
  private TransactionUser transactionDoneBy;

  @SerializedName("amount")
  @Expose
  private String amount;

  @SerializedName("net_balance")
  @Expose
  private String netBalance;

  @SerializedName("transaction_event")
  @Expose
  private String transactionEvent;

  @SerializedName("id")
  @Expose
  private String transactionId;

  /**
   * Primitive, so a missing is_amount_debit key reads as false and TransactionAdapter shows the
   * row as a credit.
   */
  @SerializedName("is_amount_debit")
  @Expose
  private boolean isAmountDebit;

  public TransactionUser getTransactionDoneBy() {
    return transactionDoneBy;
  }

  public String getAmount() {
    return amount;
  }

  public String getNetBalance() {
    return netBalance;
  }

  public String getTransactionEvent() {
    return transactionEvent;
  }

  public String getTransactionId() {
    return transactionId;
  }

  public boolean isAmountDebit() {
    return isAmountDebit;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof UserTransaction)) {
      return false;
    }

    UserTransaction that = (UserTransaction) o;
    // TransactionUser does not override equals, so transactionDoneBy matches only when both sides
    // hold the same object or both are null; two separately parsed copies of the same transaction
    // are therefore unequal.
    return Objects.equals(this.getTransactionDoneBy(), that.getTransactionDoneBy())
        && Objects.equals(this.getAmount(), that.getAmount())
        && Objects.equals(this.getNetBalance(), that.getNetBalance())
        && Objects.equals(this.getTransactionEvent(), that.getTransactionEvent())
        && Objects.equals(this.getTransactionId(), that.getTransactionId());
  }

  @Override
  public int hashCode() {
    return Objects.hash(
        this.getTransactionDoneBy(),
        this.getAmount(),
        this.getNetBalance(),
        this.getTransactionEvent(),
        this.getTransactionId());
  }

  @Override
  public int compareTo(@NonNull Object o) {
    if (this.equals(o) && ((UserTransaction) o).hashCode() == this.hashCode()) {
      return 0;
    }
    UserTransaction that = (UserTransaction) o;
    int result = compareNullable(this.getTransactionId(), that.getTransactionId());
    if (result == 0) {
      result = compareNullable(this.getAmount(), that.getAmount());
    }
    if (result == 0) {
      result = compareNullable(this.getNetBalance(), that.getNetBalance());
    }
    if (result == 0) {
      result = compareNullable(this.getTransactionEvent(), that.getTransactionEvent());
    }
    if (result == 0) {
      // The last tie-break uses identity hash codes, which can differ between runs, so
      // transactions that differ only in transactionDoneBy have no fixed order.
      result = Integer.compare(
          System.identityHashCode(this.getTransactionDoneBy()),
          System.identityHashCode(that.getTransactionDoneBy()));
    }
    return result;
  }

  /**
   * Sorts null before any non-null string: a null id compared with "a" gives -1, and "a" compared
   * with null gives 1.
   */
  private static int compareNullable(String a, String b) {
    if (a == null) {
      return b == null ? 0 : -1;
    }
    if (b == null) {
      return 1;
    }
    return a.compareTo(b);
  }
}
