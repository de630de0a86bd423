/*
 * Models one purchasable plan package that Gson fills from JSON and that can also travel through
 * an Android Parcel: writeToParcel writes it field by field, and PackageCreator reads it back in
 * the same order and rebuilds it through the checking constructor. Display helpers turn the data
 * into UI resources: the modulesEnabled strings pick enabled or locked icons and text colours, the
 * slug picks a tier colour, and the feature pitches yield the ids of enabled features. Equality
 * and hashing take in every field, so two packages match only when all of their data matches.
 */
package drarorex.library.MyPlan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import drarorex.library.R;
import drarorex.library.utils.StringUtils;

public final class Package implements Parcelable {
    /**
     * JSON key is_already_bought; in the parcel it is the first value written and the first read.
     */
    @SerializedName("is_already_bought")
    private final boolean alreadyBought;
    @SerializedName("base_sale_price")
    private final int baseSalePrice;
    @SerializedName("list_price")
    private final int listPrice;
    @SerializedName("modules_enabled_ids")
    private final List<Integer> modulesEnabledIds;
    @SerializedName("plan_type")
    private final String planType;
    @SerializedName("formatted_list_price")
    private final String formattedListPrice;
    /**
     * Holds plain strings matched exactly and case-sensitively by the icon and colour getters;
     * only learn, doubts and tests are looked for there.
     */
    @SerializedName("modules_enabled")
    private final ArrayList<String> modulesEnabled;
    @SerializedName("year")
    private final int year;
    @SerializedName("id")
    private final int id;
    @SerializedName("formatted_base_sale_price")
    private final String formattedBaseSalePrice;
    /**
     * getFirstLetterCapsTitle passes this through StringUtils.firstLetterCaps, while getTitle
     * returns it unchanged.
     */
    @SerializedName("title")
    private final String title;
    @SerializedName("sub_title")
    private final String subTitle;
    @SerializedName("sale_price")
    private final int salePrice;
    /**
     * describeValidity appends this after the month count.
     */
    @SerializedName("validity_txt")
    private final String validityTxt;
    @SerializedName("monthly_price")
    private final int monthlyPrice;
    @SerializedName("description")
    private final String description;
    /**
     * describeValidity prints this month count as it is, so 0 reads as For 0 months.
     */
    @SerializedName("months_left")
    private final int monthsLeft;
    @SerializedName("formatted_sale_price")
    private final String formattedSalePrice;
    @SerializedName("base_list_price")
    private final int baseListPrice;
    /**
     * Also the switch key in getPlanNameRes, so it must not be null when that method runs.
     */
    @SerializedName("slug")
    private final String slug;
    /**
     * Each pitch is parcelled inline by its own writeToParcel and read back with
     * FeaturePitch.CREATOR, and getEnabledFeatureTexts filters these pitches by getEnabled.
     */
    @SerializedName("feature_pitch")
    private final ArrayList<FeaturePitch> featurePitches;
    @SerializedName("package_type")
    private final String packageType;
    @SerializedName("months_billed_for")
    private final int monthsBilledFor;

    @SerializedName("billing_date")
    private final String billingDate;
    @SerializedName("base_price")
    private final int basePrice;
    /**
     * Unlike the int prices, the two float prices are compared with Float.compare in equals and
     * hashed through Float.floatToIntBits.
     */
    @SerializedName("actual_price")
    private final float actualPrice;
    @SerializedName("discounted_price")
    private final float discountedPrice;
    @SerializedName("can_buy")
    private final boolean canBuy;
    @SerializedName("is_subscribed")
    private final boolean subscribed;

    @SerializedName("is_free")
    private final boolean free;
    /**
     * Parcelled the same way as featurePitches: each Module writes itself and is read back with
     * Module.CREATOR.
     */
    @SerializedName("modules")
    private final ArrayList<Module> modules;
    /**
     * isHidden reads this, and it is the last value written to the parcel.
     */
    @SerializedName("is_hidden")
    private final boolean hidden;

    /**
     * PackageCreator uses this constructor to rebuild a parcelled package. Every object argument
     * is checked for null first, so a null one throws before any field is set, while primitive
     * arguments are stored without checks.
     */
    public Package(boolean alreadyBought, int baseSalePrice, int listPrice, List<Integer> modulesEnabledIds,
                   String planType, String formattedListPrice, ArrayList<String> modulesEnabled, int year, int id,
                   String formattedBaseSalePrice, String title, String subTitle, int salePrice, String validityTxt,
                   int monthlyPrice, String description, int monthsLeft, String formattedSalePrice, int baseListPrice,
                   String slug, ArrayList<FeaturePitch> featurePitches, String packageType, int monthsBilledFor, String billingDate, int basePrice, float actualPrice, float discountedPrice, boolean canBuy, boolean subscribed, boolean free, ArrayList<Module> modules, boolean hidden) {
        Intrinsics.checkParameterIsNotNull(modulesEnabledIds, "modulesEnabledIds");
        Intrinsics.checkParameterIsNotNull(planType, "planType");
        Intrinsics.checkParameterIsNotNull(formattedListPrice, "formattedListPrice");
        Intrinsics.checkParameterIsNotNull(modulesEnabled, "modulesEnabled");
        Intrinsics.checkParameterIsNotNull(formattedBaseSalePrice, "formattedBaseSalePrice");
        Intrinsics.checkParameterIsNotNull(title, "_title");
        Intrinsics.checkParameterIsNotNull(subTitle, "subTitle");
        Intrinsics.checkParameterIsNotNull(validityTxt, "validityTxt");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(formattedSalePrice, "formattedSalePrice");
        Intrinsics.checkParameterIsNotNull(slug, "slug");
        Intrinsics.checkParameterIsNotNull(featurePitches, "featurePitch");
        Intrinsics.checkParameterIsNotNull(packageType, "packageType");
        Intrinsics.checkParameterIsNotNull(billingDate, "billingDate");
        Intrinsics.checkParameterIsNotNull(modules, "modules");
        this.alreadyBought = alreadyBought;
        this.baseSalePrice = baseSalePrice;
        this.listPrice = listPrice;
        // Lists are stored as given, not copied, so later changes by the caller show up in this
        // package, including in equals and hashCode.
        this.modulesEnabledIds = modulesEnabledIds;
        this.planType = planType;
        this.formattedListPrice = formattedListPrice;
        this.modulesEnabled = modulesEnabled;
        this.year = year;
        this.id = id;
        this.formattedBaseSalePrice = formattedBaseSalePrice;
        this.title = title;
        this.subTitle = subTitle;
        this.salePrice = salePrice;
        this.validityTxt = validityTxt;
        this.monthlyPrice = monthlyPrice;
        this.description = description;
        this.monthsLeft = monthsLeft;
        this.formattedSalePrice = formattedSalePrice;
        this.baseListPrice = baseListPrice;
        this.slug = slug;
        this.featurePitches = featurePitches;
        this.packageType = packageType;
        this.monthsBilledFor = monthsBilledFor;
        this.billingDate = billingDate;
        this.basePrice = basePrice;
        this.actualPrice = actualPrice;
        this.discountedPrice = discountedPrice;
        this.canBuy = canBuy;
        this.subscribed = subscribed;
        this.free = free;
        this.modules = modules;
        this.hidden = hidden;
    }

    public final String getFormattedListPrice() {
        return formattedListPrice;
    }

    /**
     * Returns the stored list itself, so adding or removing keys through it changes what the icon
     * and colour getters report.
     */
    public final ArrayList<String> getModulesEnabled() {
        return modulesEnabled;
    }

    public final int getYear() {
        return this.year;
    }

    public final String getFormattedBaseSalePrice() {
        return this.formattedBaseSalePrice;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getValidityTxt() {
        return this.validityTxt;
    }

    public final int getMonthlyPrice() {
        return this.monthlyPrice;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final ArrayList<FeaturePitch> getFeaturePitches() {
        return this.featurePitches;
    }

    public final float getDiscountedPrice() {
        return this.discountedPrice;
    }

    public final boolean getCanBuy() {
        return this.canBuy;
    }

    public final boolean getSubscribed() {
        return this.subscribed;
    }

    public final boolean getFree() {
        return this.free;
    }

    /**
     * A package the server keeps out of the upgrade list.
     */
    public final boolean isHidden() {
        return this.hidden;
    }

    public final ArrayList<Module> getModules() {
        return this.modules;
    }

    public final String getFirstLetterCapsTitle() {
        String firstLetterCaps = StringUtils.firstLetterCaps(this.title);
        // checkExpressionValueIsNotNull throws if the helper returned null, so callers of this
        // getter never receive null.
        Intrinsics.checkExpressionValueIsNotNull(firstLetterCaps, "TextUtils.firstLetterCaps(_title)");
        return firstLetterCaps;
    }

    public final String describeValidity() {
        // Builds For <monthsLeft> months upto <validityTxt>, so monthsLeft 6 with validityTxt V
        // gives For 6 months upto V; a null validityTxt would be appended as the word null.
        StringBuilder sb = new StringBuilder();
        sb.append("For ");
        sb.append(this.monthsLeft);
        sb.append(" months upto ");
        sb.append(this.validityTxt);
        return sb.toString();
    }

    public final int getLearnIcon() {
        // An enabled module gets its own drawable, while every disabled one shares ic_lesson_lock;
        // for example, modulesEnabled of [learn] gives the enabled learn icon but the lock for
        // doubts and tests.
        return this.modulesEnabled.contains("learn") ? R.drawable.ic_my_plan_learn_enabled : R.drawable.ic_lesson_lock;
    }

    public final int getLearnTextColor() {
        // Runs the same contains check as getLearnIcon, so for the same list the icon and the text
        // colour agree on enabled or disabled.
        return this.modulesEnabled.contains("learn") ? R.color.my_plan_enable_text_color : R.color.my_plan_disable_text_color;
    }

    public final int getDoubtsIcon() {
        return this.modulesEnabled.contains("doubts") ? R.drawable.ic_my_plan_doubts_enabled : R.drawable.ic_lesson_lock;
    }

    public final int getDoubtsTextColor() {
        return this.modulesEnabled.contains("doubts") ? R.color.my_plan_enable_text_color : R.color.my_plan_disable_text_color;
    }

    public final int getTestsIcon() {
        return this.modulesEnabled.contains("tests") ? R.drawable.ic_my_plan_test_enabled : R.drawable.ic_lesson_lock;
    }

    public final int getTestsTextColor() {
        return this.modulesEnabled.contains("tests") ? R.color.my_plan_enable_text_color : R.color.my_plan_disable_text_color;
    }

    // Colour of the plan tier named by the slug; unknown slugs fall back to the basic tier.
    public final int getPlanNameRes() {
        // The string switch matches with equals, so it is case-sensitive and Master falls through
        // to the default. A null slug would throw NullPointerException here, which the
        // constructor's check on slug rules out for constructed instances.
        switch (this.slug) {
            case "advanced":
                return R.color.my_plan_advanced;
            case "master":
                return R.color.my_plan_master;
            case "ultimate":
                return R.color.my_plan_ultimate;
            default:
                return R.color.my_plan_basic;
        }
    }

    /**
     * Returns a new list on each call with the id of each enabled pitch, turned into text by
     * String.valueOf, in list order; pitches with id 3 enabled and id 5 disabled give ["3"], and
     * an empty or all-disabled list gives an empty list.
     */
    public final ArrayList<String> getEnabledFeatureTexts() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (FeaturePitch featurePitch : this.featurePitches) {
            if (featurePitch.getEnabled()) {
                arrayList.add(String.valueOf(featurePitch.getId()));
            }
        }
        return arrayList;
    }


    @Override
    public int describeContents() {
        // 0 means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Package) {
                Package package1 = (Package) obj;
                if (alreadyBought == package1.alreadyBought) {
                    // Every field takes part. Float.compare is used instead of == for the two
                    // float prices, so NaN equals NaN and 0.0f differs from -0.0f, which matches
                    // the bit-based floatToIntBits hashing.
                    if ((baseSalePrice == package1.baseSalePrice) && (listPrice == package1.listPrice) && Intrinsics.areEqual(modulesEnabledIds, package1.modulesEnabledIds) && Intrinsics.areEqual(planType, package1.planType) && Intrinsics.areEqual(formattedListPrice, package1.formattedListPrice) && Intrinsics.areEqual(modulesEnabled, package1.modulesEnabled) && (year == package1.year) && (id == package1.id) && Intrinsics.areEqual(formattedBaseSalePrice, package1.formattedBaseSalePrice) && Intrinsics.areEqual(title, package1.title) && Intrinsics.areEqual(subTitle, package1.subTitle) && (salePrice == package1.salePrice) && Intrinsics.areEqual(validityTxt, package1.validityTxt) && (monthlyPrice == package1.monthlyPrice) && Intrinsics.areEqual(description, package1.description) && (monthsLeft == package1.monthsLeft) && Intrinsics.areEqual(formattedSalePrice, package1.formattedSalePrice) && (baseListPrice == package1.baseListPrice) && Intrinsics.areEqual(slug, package1.slug) && Intrinsics.areEqual(featurePitches, package1.featurePitches) && Intrinsics.areEqual(packageType, package1.packageType) && (monthsBilledFor == package1.monthsBilledFor) && Intrinsics.areEqual(billingDate, package1.billingDate) && (basePrice == package1.basePrice) && Float.compare(actualPrice, package1.actualPrice) == 0 && Float.compare(discountedPrice, package1.discountedPrice) == 0 && canBuy == package1.canBuy && subscribed == package1.subscribed && free == package1.free && Intrinsics.areEqual(modules, package1.modules) && hidden == package1.hidden) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int alreadyBought = this.alreadyBought ? 1 : 0;

        // Folds the fields in the same order as equals: each step adds a field and multiplies by
        // 31, and int overflow simply wraps. With alreadyBought true (1), baseSalePrice 5 and
        // listPrice 10, the first steps give (5+1*31)*31 = 1116, then (1116+10)*31 = 34906.
        int baseSalePrice = (this.baseSalePrice + (alreadyBought * 31)) * 31;
        int listPrice = (baseSalePrice + this.listPrice) * 31;
        int result = (listPrice + (modulesEnabledIds != null ? modulesEnabledIds.hashCode() : 0)) * 31;
        result = (result + (planType != null ? planType.hashCode() : 0)) * 31;
        result = (result + (formattedListPrice != null ? formattedListPrice.hashCode() : 0)) * 31;
        result = (result + (modulesEnabled != null ? modulesEnabled.hashCode() : 0)) * 31;
        result = (result + year) * 31;
        result = (result + this.id) * 31;
        result = (result + (formattedBaseSalePrice != null ? formattedBaseSalePrice.hashCode() : 0)) * 31;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        result = (result + (subTitle != null ? subTitle.hashCode() : 0)) * 31;
        result = (result + this.salePrice) * 31;
        result = (result + (validityTxt != null ? validityTxt.hashCode() : 0)) * 31;
        result = (result + this.monthlyPrice) * 31;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        result = (result + this.monthsLeft) * 31;
        result = (result + (formattedSalePrice != null ? formattedSalePrice.hashCode() : 0)) * 31;
        result = (result + this.baseListPrice) * 31;
        result = (result + (slug != null ? slug.hashCode() : 0)) * 31;
        result = (result + (featurePitches != null ? featurePitches.hashCode() : 0)) * 31;
        result = (result + (packageType != null ? packageType.hashCode() : 0)) * 31;
        result = (result + (monthsBilledFor)) * 31;
        result = (result + (billingDate != null ? billingDate.hashCode() : 0)) * 31;
        result = (result + this.basePrice) * 31;
        result = (result + Float.floatToIntBits(this.actualPrice)) * 31;
        result = (result + Float.floatToIntBits(this.discountedPrice)) * 31;
        final int canBuy = this.canBuy ? 1 : 0;
        result = (result + canBuy) * 31;
        int subscribed = this.subscribed ? 1 : 0;
        result = (result + subscribed) * 31;
        int free = this.free ? 1 : 0;
        result = (result + free) * 31;
        // The modules term is added without the trailing multiply, which the next line applies
        // before adding hidden, so the fold stays result*31+field to the end.
        result = (result + (modules != null ? modules.hashCode() : 0));
        result = result * 31 + (hidden ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field, but some labels differ from the field names (isAlreadyBought,
        // _title, featurePitch, discountPrice), so searches of logged output must use these
        // labels.
        return "Package(isAlreadyBought=" + this.alreadyBought + ", baseSalePrice=" + this.baseSalePrice + ", listPrice=" + this.listPrice + ", modulesEnabledIds=" + this.modulesEnabledIds + ", planType=" + this.planType + ", formattedListPrice=" + this.formattedListPrice + ", modulesEnabled=" + this.modulesEnabled + ", year=" + this.year + ", id=" + this.id + ", formattedBaseSalePrice=" + this.formattedBaseSalePrice + ", _title=" + this.title + ", subTitle=" + this.subTitle + ", salePrice=" + this.salePrice + ", validityTxt=" + this.validityTxt + ", monthlyPrice=" + this.monthlyPrice + ", description=" + this.description + ", monthsLeft=" + this.monthsLeft + ", formattedSalePrice=" + this.formattedSalePrice + ", baseListPrice=" + this.baseListPrice + ", slug=" + this.slug + ", featurePitch=" + this.featurePitches + ", packageType=" + this.packageType + ", monthsBilledFor=" + this.monthsBilledFor + ", billingDate=" + this.billingDate + ", basePrice=" + this.basePrice + ", actualPrice=" + this.actualPrice + ", discountPrice=" + this.discountedPrice + ", canBuy=" + this.canBuy + ", isSubscribed=" + this.subscribed + ", isFree=" + this.free + ", modules=" + this.modules + ", isHidden=" + this.hidden + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null parcel throws here, before anything is written.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        // PackageCreator.createFromParcel must mirror this write order exactly; a Parcel keeps no
        // field names, so swapping two writes makes every later read take the wrong value.
        parcel.writeInt(alreadyBought ? 1 : 0);
        parcel.writeInt(baseSalePrice);
        parcel.writeInt(listPrice);
        // Each list goes out as its size followed by its items, so the reader knows how many to
        // take.
        parcel.writeInt(modulesEnabledIds.size());
        // Each Integer is unboxed for writeInt, so a null element throws NullPointerException.
        for (Integer integer: modulesEnabledIds) {
            parcel.writeInt(integer);
        }
        // writeString accepts null, and readString on the other side returns it as null.
        parcel.writeString(planType);
        parcel.writeString(formattedListPrice);
        parcel.writeInt(modulesEnabled.size());
        for (String string: modulesEnabled) {
            parcel.writeString(string);
        }
        parcel.writeInt(year);
        parcel.writeInt(id);
        parcel.writeString(formattedBaseSalePrice);
        parcel.writeString(title);
        parcel.writeString(subTitle);
        parcel.writeInt(salePrice);
        parcel.writeString(validityTxt);
        parcel.writeInt(monthlyPrice);
        parcel.writeString(description);
        parcel.writeInt(monthsLeft);
        parcel.writeString(formattedSalePrice);
        parcel.writeInt(baseListPrice);
        parcel.writeString(slug);
        parcel.writeInt(featurePitches.size());
        // Each pitch writes its own fields inline with flags 0, and the creator reads them back
        // with FeaturePitch.CREATOR right after this count, so both sides must agree on the pitch
        // layout.
        for (FeaturePitch featurePitch: featurePitches) {
            featurePitch.writeToParcel(parcel,0);
        }
        parcel.writeString(packageType);
        parcel.writeInt(monthsBilledFor);
        parcel.writeString(billingDate);
        parcel.writeInt(basePrice);
        parcel.writeFloat(actualPrice);
        parcel.writeFloat(discountedPrice);

        parcel.writeInt(canBuy ? 1 :0);
        parcel.writeInt(subscribed ? 1 :0);
        parcel.writeInt(free ? 1 :0);
        parcel.writeInt(modules.size());
        // Inside this loop the name modules refers to the current Module and hides the field.
        for (Module modules : modules) {
            modules.writeToParcel(parcel,0);
        }
        // Written last, so it must also be the last value read.
        parcel.writeInt(hidden ? 1 : 0);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild packages. It is a raw
     * Creator, so createFromParcel returns Object and callers must cast.
     */
    public static final Creator CREATOR = new PackageCreator();

    public static final class PackageCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // After rejecting a null parcel, reads values in exactly the order writeToParcel wrote
            // them.
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Any non-zero int becomes true; the writer only ever emits 1 or 0.
            boolean alreadyBought = in.readInt() != 0;
            int baseSalePrice = in.readInt();
            int listPrice = in.readInt();
            // The count written before the ids presizes the list and bounds the loop, and the same
            // variable is reused for the later lists.
            int count = in.readInt();
            ArrayList<Integer> modulesEnabledIds = new ArrayList<>(count);

            for(int i = 0; i < count; ++i) {
                modulesEnabledIds.add(in.readInt());
            }

            String planType = in.readString();
            String formattedListPrice = in.readString();
            count = in.readInt();
            ArrayList<String> moduleEnabled = new ArrayList<>(count);

            for(int i = 0; i < count; ++i) {
                moduleEnabled.add(in.readString());
            }

            int year = in.readInt();
            int id = in.readInt();
            String formattedBaseSalePrice = in.readString();
            String title = in.readString();
            String subTitle = in.readString();
            int salePrice = in.readInt();
            String validityTxt = in.readString();
            int monthlyPrice = in.readInt();
            String description = in.readString();
            int monthsLeft = in.readInt();
            String formattedSalePrice = in.readString();
            int baseListPrice = in.readInt();
            String slug = in.readString();
            count = in.readInt();
            ArrayList<FeaturePitch> pitchList = new ArrayList<>(count);

            for(int i = 0; i < count; ++i) {
                // Each call consumes one pitch's worth of data, so the loop must run exactly the
                // written count.
                pitchList.add((FeaturePitch)FeaturePitch.CREATOR.createFromParcel(in));
            }

            String packageType = in.readString();
            int monthsBilledFor = in.readInt();
            String billingDate = in.readString();
            int basePrice = in.readInt();
            float actualPrice = in.readFloat();
            float discountPrice = in.readFloat();
            boolean canBuy = in.readInt() != 0;
            boolean isSubscribed = in.readInt() != 0;
            boolean isFree = in.readInt() != 0;

            count = in.readInt();
            ArrayList<Module> modules = new ArrayList<>(count);

            for(int i = 0; i < count; ++i) {
                // Modules are read after the three booleans, matching the write order.
                modules.add((Module)Module.CREATOR.createFromParcel(in));
            }
            // Read last, matching the last writeInt in writeToParcel.
            boolean isHidden = in.readInt() != 0;

            // Arguments go in the constructor's order, which is also the parcel order, and the
            // constructor then runs its null checks on every object value.
            return new Package(alreadyBought, baseSalePrice, listPrice, modulesEnabledIds, planType, formattedListPrice, moduleEnabled, year, id, formattedBaseSalePrice, title, subTitle, salePrice, validityTxt, monthlyPrice, description, monthsLeft, formattedSalePrice, baseListPrice, slug, pitchList, packageType, monthsBilledFor,billingDate, basePrice,actualPrice, discountPrice, canBuy, isSubscribed, isFree, modules, isHidden);
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of nulls of the requested size, for reading arrays of packages.
            return new Package[size];
        }
    }
}
