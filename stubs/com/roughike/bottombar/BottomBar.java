// Stand-in for BottomBar (com.roughike:bottom-bar, not served): tabs from an XML resource, one selected.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.TextViewCompat;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs read by {@link #setItems} from an XML resource of the form
 * {@code <tabs><tab id="@+id/..." icon="@drawable/..." title="..."/></tabs>}. The first tab starts
 * selected; the listener hears each change of tab, and once with the current tab when it is set.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectListener onTabSelectListener;
    private int currentTabPosition;
    private int titleTextAppearance;
    private Typeface titleTypeface;
    private Integer activeTabColor;
    private float inActiveTabAlpha = 0.6f;
    private Integer badgeBackgroundColor;

    public BottomBar(Context context) {
        this(context, null);
    }

    /**
     * Layout attributes such as bb_tabXmlResource are not read here, unlike the library, so tabs
     * appear only after setItems.
     */
    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(int xmlRes) {
        removeAllViews();
        tabs.clear();
        currentTabPosition = 0;
        XmlResourceParser parser = getResources().getXml(xmlRes);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    addTab(parser);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Can't read the tabs of BottomBar items " + xmlRes, e);
        } finally {
            parser.close();
        }
        updateTabs();
    }

    /**
     * Only id, icon and title are read from each tab, while the library's parser also honours
     * per-tab attributes such as activeColor, inActiveColor and badgeBackgroundColor.
     */
    private void addTab(XmlResourceParser parser) {
        final BottomBarTab tab = new BottomBarTab(getContext());
        tab.setId(parser.getAttributeResourceValue(null, "id", View.NO_ID));
        int icon = parser.getAttributeResourceValue(null, "icon", 0);
        if (icon != 0) {
            tab.iconView.setImageResource(icon);
        }
        int title = parser.getAttributeResourceValue(null, "title", 0);
        tab.titleView.setText(title != 0 ? getResources().getText(title) : parser.getAttributeValue(null, "title"));
        if (titleTextAppearance != 0) {
            TextViewCompat.setTextAppearance(tab.titleView, titleTextAppearance);
            tab.inactiveTitleColors = tab.titleView.getTextColors();
        }
        if (titleTypeface != null) {
            tab.setTitleTypeface(titleTypeface);
        }
        if (badgeBackgroundColor != null) {
            tab.setBadgeBackgroundColor(badgeBackgroundColor);
        }
        final int position = tabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTabAtPosition(position);
            }
        });
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
        if (listener != null && !tabs.isEmpty()) {
            listener.onTabSelected(tabs.get(currentTabPosition).getId());
        }
    }

    /** Selects the tab; the listener hears it when it is another tab than the current one. */
    public void selectTabAtPosition(int position) {
        if (position < 0 || position >= tabs.size()) {
            throw new IndexOutOfBoundsException("Can't select tab at position " + position + ": this BottomBar has "
                    + tabs.size() + " tabs");
        }
        // Selecting the current tab again notifies no one here, while the library reports it to an
        // OnTabReselectListener, which this stub lacks.
        boolean changed = position != currentTabPosition;
        currentTabPosition = position;
        updateTabs();
        if (changed && onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(tabs.get(position).getId());
        }
    }

    public BottomBarTab getTabAtPosition(int position) {
        return tabs.get(position);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getCurrentTabPosition() {
        return currentTabPosition;
    }

    public void setTabTitleTextAppearance(int textAppearance) {
        this.titleTextAppearance = textAppearance;
        for (BottomBarTab tab : tabs) {
            TextViewCompat.setTextAppearance(tab.titleView, textAppearance);
            tab.inactiveTitleColors = tab.titleView.getTextColors();
        }
        updateTabs();
    }

    /** The path of a font in the app's assets; a missing font keeps the default one. */
    public void setTabTitleTypeface(String fontPath) {
        try {
            titleTypeface = Typeface.createFromAsset(getContext().getAssets(), fontPath);
        } catch (RuntimeException e) {
            return;
        }
        for (BottomBarTab tab : tabs) {
            tab.setTitleTypeface(titleTypeface);
        }
    }

    public void setActiveTabColor(int color) {
        this.activeTabColor = color;
        updateTabs();
    }

    public void setInActiveTabAlpha(float alpha) {
        this.inActiveTabAlpha = alpha;
        updateTabs();
    }

    public void setBadgeBackgroundColor(int color) {
        this.badgeBackgroundColor = color;
        for (BottomBarTab tab : tabs) {
            tab.setBadgeBackgroundColor(color);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            BottomBarTab tab = tabs.get(i);
            boolean active = i == currentTabPosition;
            tab.setSelected(active);
            tab.iconView.setAlpha(active ? 1f : inActiveTabAlpha);
            tab.titleView.setAlpha(active ? 1f : inActiveTabAlpha);
            if (active && activeTabColor != null) {
                tab.iconView.setColorFilter(activeTabColor);
                tab.titleView.setTextColor(activeTabColor);
            } else {
                tab.iconView.clearColorFilter();
                tab.titleView.setTextColor(tab.inactiveTitleColors);
            }
        }
    }
}
