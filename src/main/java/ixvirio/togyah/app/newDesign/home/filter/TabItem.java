package ixvirio.togyah.app.newDesign.home.filter;

import androidx.fragment.app.Fragment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** TabItem as the server sends it: the fields its callers read, named as they read them. */
public class TabItem {
    @SerializedName("fragment")
    private Fragment fragment;
    @SerializedName("title")
    private CharSequence title;

    /** A pager tab: the page's fragment and the tab's title. */
    public TabItem(Fragment fragment, CharSequence title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public CharSequence getTitle() {
        return title;
    }
}
