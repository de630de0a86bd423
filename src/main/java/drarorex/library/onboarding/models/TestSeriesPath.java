/*
 * Serializable, Gson-mapped test-series path entry with a name, stream, year, path string and
 * server default flag, plus a client-side selection flag toggled through setSelected.
 */
package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TestSeriesPath implements Serializable{
    @SerializedName("name")
    private String name;
    @SerializedName("stream")
    private String stream;
    /**
     * The JSON key "default" is a Java keyword, so the field takes another name and the annotation
     * binds it.
     */
    @SerializedName("default")
    private boolean isDefault;
    private boolean isSelected;
    @SerializedName("year")
    private String year;
    @SerializedName("path")
    private String path;


    public boolean isDefault() {
        return isDefault;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getStream() {
        return stream;
    }

    public String getYear() {
        return year;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
