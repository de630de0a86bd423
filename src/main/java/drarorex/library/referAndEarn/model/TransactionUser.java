/*
 * Gson model of the person behind a transaction, holding the name and photo URL that
 * TransactionAdapter shows in each row.
 */
package drarorex.library.referAndEarn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionUser {
  @SerializedName("name")
  @Expose
  private String name;

  @SerializedName("photo_url")
  @Expose
  private String photoUrl;

  public String getName() {
    return name;
  }

  public String getPhotoUrl() {
    return photoUrl;
  }
}
