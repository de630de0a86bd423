/*
 * Holds one onboarding page with fields filled from the JSON keys named in each SerializedName,
 * and lets the page travel between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel handle the fields in one fixed order, and that order is the only thing tying a
 * written value to its field. The two id lists go through writeIds and readIds behind a presence
 * byte, and the nullable Boolean and Integer go through writeValue and readValue, so a null in any
 * of them survives the round trip. Apart from showTwoButtons, every field stays as it was parsed
 * or unparcelled.
 */
package drarorex.library.domain.interactor.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One server-driven onboarding page: its key, texts, the ids it offers and its buttons.
 * showTwoButtons is also changed locally when a page switches to its popular-values view.
 */
public class PageResponse implements Parcelable {
    @SerializedName("page_key")
    private String pageKey;
    @SerializedName("title")
    private String title;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("values")
    private List<Integer> values;
    @SerializedName("popular_values")
    private List<Integer> popularValues;
    @SerializedName("is_multi_select")
    private Boolean isMultiSelect;
    @SerializedName("is_optional")
    private boolean isOptional;
    @SerializedName("previous_page_key")
    private String previousPageKey;
    @SerializedName("show_two_buttons")
    private boolean showTwoButtons;
    @SerializedName("next_cta")
    private String nextCta;
    @SerializedName("prev_cta")
    private String prevCta;
    @SerializedName("optional_cta")
    private String optionalCta;
    @SerializedName("additional_cta")
    private String additionalCta;
    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("show_title")
    private boolean showTitle;
    @SerializedName("is_next_enabled")
    private boolean isNextEnabled;
    @SerializedName("preview_title")
    private String previewTitle;
    @SerializedName("is_last_page")
    private boolean isLastPage;
    @SerializedName("screen_id")
    private Integer screenId;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so reordering one side without the other shifts every later value into the wrong
     * field.
     */
    protected PageResponse(Parcel in) {
        pageKey = in.readString();
        title = in.readString();
        subTitle = in.readString();
        // values and popularValues both come back through readIds, so a list that was null when
        // written is null again rather than empty.
        values = readIds(in);
        popularValues = readIds(in);
        // readValue, paired with writeValue, keeps a null isMultiSelect as null, which a single
        // byte could not express.
        isMultiSelect = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Primitive booleans travel as one byte, 1 for true and 0 for false; any nonzero byte
        // reads back as true.
        isOptional = in.readByte() != 0;
        previousPageKey = in.readString();
        showTwoButtons = in.readByte() != 0;
        nextCta = in.readString();
        prevCta = in.readString();
        optionalCta = in.readString();
        additionalCta = in.readString();
        buttonText = in.readString();
        showTitle = in.readByte() != 0;
        isNextEnabled = in.readByte() != 0;
        previewTitle = in.readString();
        isLastPage = in.readByte() != 0;
        screenId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild PageResponse objects, and arrays of them, from a Parcel.
     */
    public static final Creator<PageResponse> CREATOR = new Creator<PageResponse>() {
        @Override
        public PageResponse createFromParcel(Parcel in) {
            return new PageResponse(in);
        }

        @Override
        public PageResponse[] newArray(int size) {
            return new PageResponse[size];
        }
    };

    /**
     * Reads the presence byte that writeIds put first: 0 means the list was null and nothing else
     * follows, and any other value means a list follows. For example, [4, 7] comes back as a new
     * ArrayList holding 4 and 7, and an empty list comes back as an empty ArrayList, not null.
     */
    private static List<Integer> readIds(Parcel in) {
        if (in.readByte() == 0) {
            return null;
        }
        List<Integer> ids = new ArrayList<>();
        in.readList(ids, Integer.class.getClassLoader());
        return ids;
    }

    /**
     * Writes byte 0 alone for a null list, or byte 1 followed by the list, which is the layout
     * readIds expects.
     */
    private static void writeIds(Parcel dest, List<Integer> ids) {
        dest.writeByte((byte) (ids == null ? 0 : 1));
        if (ids != null) {
            dest.writeList(ids);
        }
    }

    public String getPageKey() {
        return pageKey;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<Integer> getValues() {
        return values;
    }

    public List<Integer> getPopularValues() {
        return popularValues;
    }

    public Boolean getIsMultiSelect() {
        return isMultiSelect;
    }

    public boolean isOptional() {
        return isOptional;
    }

    public String getPreviousPageKey() {
        return previousPageKey;
    }

    public boolean getShowTwoButtons() {
        return showTwoButtons;
    }

    /**
     * The only setter on the class; the changed value is written out by writeToParcel like any
     * parsed one.
     */
    public void setShowTwoButtons(boolean showTwoButtons) {
        this.showTwoButtons = showTwoButtons;
    }

    public String getNextCta() {
        return nextCta;
    }

    public String getPrevCta() {
        return prevCta;
    }

    public String getOptionalCta() {
        return optionalCta;
    }

    public String getAdditionalCta() {
        return additionalCta;
    }

    public String getButtonText() {
        return buttonText;
    }

    public boolean getShowTitle() {
        return showTitle;
    }

    public boolean isNextEnabled() {
        return isNextEnabled;
    }

    public String getPreviewTitle() {
        return previewTitle;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public Integer getScreenId() {
        return screenId;
    }

    /**
     * The order here must stay the same as in the Parcel constructor, so a new field has to be
     * added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pageKey);
        dest.writeString(title);
        dest.writeString(subTitle);
        writeIds(dest, values);
        writeIds(dest, popularValues);
        dest.writeValue(isMultiSelect);
        dest.writeByte((byte) (isOptional ? 1 : 0));
        dest.writeString(previousPageKey);
        dest.writeByte((byte) (showTwoButtons ? 1 : 0));
        dest.writeString(nextCta);
        dest.writeString(prevCta);
        dest.writeString(optionalCta);
        dest.writeString(additionalCta);
        dest.writeString(buttonText);
        dest.writeByte((byte) (showTitle ? 1 : 0));
        dest.writeByte((byte) (isNextEnabled ? 1 : 0));
        dest.writeString(previewTitle);
        dest.writeByte((byte) (isLastPage ? 1 : 0));
        // writeValue tags the value with its type, so a null screenId reads back as null rather
        // than 0.
        dest.writeValue(screenId);
    }

    /**
     * 0 says the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
