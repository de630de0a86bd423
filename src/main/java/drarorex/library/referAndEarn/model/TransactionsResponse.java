/*
 * Gson model of one page of transaction history: a cash balance as text, page and result counts,
 * and the list of transactions.
 */
package drarorex.library.referAndEarn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionsResponse {

  @SerializedName("drarorex_cash")
  private String cash;

  /**
   * Primitive ints, so a missing count key reads as 0.
   */
  @SerializedName("no_of_pages")
  private int noOfPages;

  @SerializedName("total_no_of_results")
  private int totalNoOfResults;

  @SerializedName("user_transactions")
  @Expose
  private List<UserTransaction> userTransactions = null;

  public String getDrarorexCash() {
    return cash;
  }

  public List<UserTransaction> getUserTransactions() {
    return userTransactions;
  }

  public int getNoOfPages() {
    return noOfPages;
  }

  public int getTotalNoOfResults() {
    return totalNoOfResults;
  }
}
