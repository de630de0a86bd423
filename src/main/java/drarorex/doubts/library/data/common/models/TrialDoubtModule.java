/*
 * Holds the trial pack's title, price, description and package type, filled by Gson from the keys
 * named on each field. There are no setters and no constructor arguments, so the values come only
 * from deserialization, and any key absent from the reply leaves its getter returning null.
 */
package drarorex.doubts.library.data.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The trial pack offered on the upgrade screen: its title, price and description.
 */
public class TrialDoubtModule implements Serializable {
   @SerializedName("title")
   private String title;

   @SerializedName("price")
   private String price;

   @SerializedName("description")
   private String description;

   @SerializedName("package_type")
   private String packageType;

   public String getTitle() {
      return this.title;
   }

   public String getPrice() {
      return this.price;
   }

   public String getDescription() {
      return this.description;
   }

   public String getPackageType() {
      return this.packageType;
   }
}
