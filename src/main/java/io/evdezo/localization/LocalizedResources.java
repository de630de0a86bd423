/*
 * Wraps an Android Resources object so that string, text, string-array and plural lookups can be
 * answered from configured translations. The remaining getters pass through to the wrapped object,
 * or to the framework implementation of this instance when none is set. When ConfigManager reports
 * localization as enabled, each lookup turns the id into a resource name and asks the config layer
 * for a value in the current locale. If that gives nothing, it falls back first to what
 * ConfigManager hands back for the id and then to the wrapped resources. getLayout also scans each
 * layout's XML once and records, keyed by layout id, the tree path of every view whose text or
 * hint references a string resource. localize later walks an inflated view tree along those paths
 * and applies the localized strings, so a layout must have gone through getLayout before localize
 * can act on views inflated from it.
 */
package io.evdezo.localization;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.evdezo.configs.ConfigManager;
import io.evdezo.configs.EvdezoConfigs;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;
import io.evdezo.pebbletracesdk.presets.UIPresets;
import io.evdezo.pebbletracesdk.common.util.StringUtils;
import io.evdezo.visualizer.util.IdValidator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LocalizedResources extends Resources {
    /**
     * Tag names the layout scan treats specially. An include opens no node; it hands the current
     * node and a reserved child slot to the included layout's scan. A merge opens no node either,
     * so its children are counted under the node that holds it.
     */
    private static final String TAG_INCLUDE = "include";
    private static final String TAG_MERGE = "merge";
    private static final String TAG = "EvdezoResources";
    /**
     * Nodes left behind by include tags. The next populate call takes the head of the queue as the
     * parent for its layout's root, so nodes are consumed in the order the includes were met.
     */
    private Queue<ResourceNode> parentNodes;
    /**
     * Maps a layout id to the text and hint references found in that layout. There is one
     * ViewResource per attribute, so a view with both a text and a hint has two entries with the
     * same path.
     */
    private HashMap<Integer, ArrayList<ViewResource>> layoutIdViewResources;
    /**
     * Layout ids whose scan has returned normally; entries are only ever set to true. A scan that
     * ended early on a parse error still counts as done, but one that threw an unchecked exception
     * is not marked.
     */
    private HashMap<Integer, Boolean> layoutIdParsedMap;
    /**
     * Target of most getters and of every fallback in the localized lookups. The constructor
     * stores the innermost non-LocalizedResources object of a wrapper chain here.
     */
    private Resources originalResources;

    /**
     * Builds the framework part from the wrapped object's assets, metrics and configuration, then
     * unwraps the argument. Wrapping a LocalizedResources that holds a plain Resources R stores R
     * itself, so wrapping a wrapper adds no second layer of localization.
     */
    LocalizedResources(Resources resources) {
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
        originalResources = updateOriginalResource(resources);
        layoutIdParsedMap = new HashMap<>();
        layoutIdViewResources = new HashMap<>();
        parentNodes = new LinkedList<>();
    }

    /**
     * Stores the given object as is, without the unwrapping the constructor applies, and leaves
     * the scan caches untouched.
     */
    public void setOriginalResources(Resources resources) {
        originalResources = resources;
    }

    public Resources getOriginalResources() {
        return originalResources;
    }

    /**
     * Returns the same field as getOriginalResources; updateOriginalResource uses it to step one
     * level down a wrapper chain.
     */
    public Resources getParentResources() {
        return originalResources;
    }

    /**
     * Gives back a non-wrapper argument unchanged. Example: for a wrapper W holding plain R, the
     * call on W asks W for the result on R, which returns R, so R comes back.
     */
    public Resources updateOriginalResource(Resources originalResource) {
        // A EvdezoResources argument is replaced by what its own updateOriginalResource returns
        // for its parent resources. This object then does not hold another wrapper directly.
        if (originalResource instanceof LocalizedResources) {
            originalResource = ((LocalizedResources) originalResource).updateOriginalResource(((LocalizedResources) originalResource).getParentResources());
        }
        return originalResource;
    }

    /**
     * Like the other plain getters, this reads from originalResources when it is set and otherwise
     * from the framework implementation of this instance; no localization applies.
     */
    @Override
    public XmlResourceParser getAnimation(int id) {
        return originalResources == null ?
                super.getAnimation(id) :
                getOriginalResources().getAnimation(id);
    }

    @Override
    public boolean getBoolean(int id) {
        return originalResources == null ?
                super.getBoolean(id) :
                getOriginalResources().getBoolean(id);
    }

    @Override
    public int getColor(int id) {
        return originalResources == null ?
                super.getColor(id) :
                getOriginalResources().getColor(id);
    }

    @Override
    public int getColor(int id, Resources.Theme theme) {
        return originalResources == null ?
                super.getColor(id, theme) :
                getOriginalResources().getColor(id, theme);
    }

    @Override
    public ColorStateList getColorStateList(int id) {
        return originalResources == null ?
                super.getColorStateList(id) :
                getOriginalResources().getColorStateList(id);
    }

    @Override
    public ColorStateList getColorStateList(int id, Resources.Theme theme) {
        return originalResources == null ?
                super.getColorStateList(id, theme) :
                getOriginalResources().getColorStateList(id, theme);
    }

    /**
     * Reports the wrapped object's configuration, so it follows changes made to that object rather
     * than the configuration handed to the super constructor.
     */
    @Override
    public Configuration getConfiguration() {
        return originalResources == null ?
                super.getConfiguration() :
                getOriginalResources().getConfiguration();
    }

    @Override
    public float getDimension(int id) {
        return originalResources == null ?
                super.getDimension(id) :
                getOriginalResources().getDimension(id);
    }

    @Override
    public int getDimensionPixelOffset(int id) {
        return originalResources == null ?
                super.getDimensionPixelOffset(id) :
                getOriginalResources().getDimensionPixelOffset(id);
    }

    @Override
    public int getDimensionPixelSize(int id) {
        return originalResources == null ?
                super.getDimensionPixelSize(id) :
                getOriginalResources().getDimensionPixelSize(id);
    }

    @Override
    public DisplayMetrics getDisplayMetrics() {
        return originalResources == null ?
                super.getDisplayMetrics() :
                getOriginalResources().getDisplayMetrics();
    }

    @Override
    public Drawable getDrawable(int id) {
        return originalResources == null ?
                super.getDrawable(id) :
                getOriginalResources().getDrawable(id);
    }

    @Override
    public Drawable getDrawable(int id, Resources.Theme theme) {
        return originalResources == null ?
                super.getDrawable(id, theme) :
                getOriginalResources().getDrawable(id, theme);
    }

    @Override
    public Drawable getDrawableForDensity(int id, int density) {
        return originalResources == null ?
                super.getDrawableForDensity(id, density) :
                getOriginalResources().getDrawableForDensity(id, density);
    }

    @Override
    public Drawable getDrawableForDensity(int id, int density, Resources.Theme theme) {
        return originalResources == null ?
                super.getDrawableForDensity(id, density, theme) :
                getOriginalResources().getDrawableForDensity(id, density, theme);
    }

    @Override
    public float getFraction(int id, int base, int pbase) {
        return originalResources == null ?
                super.getFraction(id, base, pbase) :
                getOriginalResources().getFraction(id, base, pbase);
    }

    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        return originalResources == null ?
                super.getIdentifier(name, defType, defPackage) :
                getOriginalResources().getIdentifier(name, defType, defPackage);
    }

    @Override
    public int[] getIntArray(int id) {
        return originalResources == null ?
                super.getIntArray(id) :
                getOriginalResources().getIntArray(id);
    }

    @Override
    public int getInteger(int id) {
        return originalResources == null ?
                super.getInteger(id) :
                getOriginalResources().getInteger(id);
    }

    /**
     * Always returns a fresh parser from the framework implementation for inflation. When
     * localization is on and this id has not been scanned, a second parser over the same layout is
     * opened, walked by populate and closed, which leaves the returned parser's position
     * untouched.
     */
    @Override
    public XmlResourceParser getLayout(int id) {
        XmlResourceParser layoutParser = super.getLayout(id);

        // Any failure in the scan is logged and swallowed, so inflation still receives its parser.
        try {
            if (isLocalized()) {
                Boolean parsed = layoutIdParsedMap.get(id);
                if (parsed == null || !parsed) {
                    XmlResourceParser scanParser = super.getLayout(id);
                    try {
                        populate(id, scanParser);
                    } finally {
                        scanParser.close();
                    }
                    // Reached only after populate returns. If the scan throws an unchecked
                    // exception, this mark is skipped and the next getLayout for the id scans
                    // again.
                    layoutIdParsedMap.put(id, true);
                }
            }
        } catch (Exception e) {
            Logger.logThrowable(e, LogLevel.all);
            Logger.error("Evdezo", "SCode:4", LogLevel.min);
        }

        return layoutParser;
    }

    @Override
    public Movie getMovie(int id) {
        return originalResources == null ?
                super.getMovie(id) :
                getOriginalResources().getMovie(id);
    }

    /**
     * Both framework overloads funnel into one lookup. The (Object[]) null cast makes formatArgs
     * null rather than an empty array, which selects the unformatted path further down.
     */
    @Override
    public String getQuantityString(int id, int quantity) {
        return getLocalizedQuantityString(id, quantity, (Object[]) null);
    }

    /**
     * Calling with an empty varargs list passes an empty array, not null, so the formatting path
     * is still taken.
     */
    @Override
    public String getQuantityString(int id, int quantity, Object... formatArgs) {
        return getLocalizedQuantityString(id, quantity, formatArgs);
    }

    /**
     * Returns the plain String from the same lookup, typed as CharSequence.
     */
    @Override
    public CharSequence getQuantityText(int id, int quantity) {
        return getLocalizedQuantityString(id, quantity, (Object[]) null);
    }

    @Override
    public String getResourceEntryName(int id) {
        return originalResources == null ?
                super.getResourceEntryName(id) :
                getOriginalResources().getResourceEntryName(id);
    }

    /**
     * getRequestedResourceName depends on this to turn ids into full names such as
     * com.app:string/title. The names sent to the config therefore come from the wrapped
     * resources.
     */
    @Override
    public String getResourceName(int id) {
        return originalResources == null ?
                super.getResourceName(id) :
                getOriginalResources().getResourceName(id);
    }

    @Override
    public String getResourcePackageName(int id) {
        return originalResources == null ?
                super.getResourcePackageName(id) :
                getOriginalResources().getResourcePackageName(id);
    }

    @Override
    public String getResourceTypeName(int id) {
        return originalResources == null ?
                super.getResourceTypeName(id) :
                getOriginalResources().getResourceTypeName(id);
    }

    /**
     * The config layer is offered no default value for plain string lookups.
     */
    @Override
    public String getString(int id) {
        return getLocalizedString(id, null);
    }

    /**
     * Looks up the string first and then formats it with the Locale ConfigManager returns. If
     * formatting throws, for instance on a specifier that does not match the arguments, the
     * unformatted string is returned.
     */
    @Override
    public String getString(int id, Object... formatArgs) {
        String localizedString = getLocalizedString(id, null);
        try {
            localizedString = String.format(ConfigManager.getInstance().getLocale(), localizedString, formatArgs);
        } catch (Exception e) {
            // ignored
        }
        return localizedString;
    }

    @Override
    public String[] getStringArray(int id) {
        return getLocalizedStringArray(id);
    }

    @Override
    public CharSequence getText(int id) {
        return getLocalizedString(id, null);
    }

    /**
     * The default is passed only to the config lookup as its fallback. It plays no part once the
     * lookup falls back to the wrapped resources.
     */
    @Override
    public CharSequence getText(int id, CharSequence def) {
        return getLocalizedString(id, def != null ? def.toString() : null);
    }

    /**
     * String arrays and text arrays share one lookup; the String[] result is returned typed as
     * CharSequence[].
     */
    @Override
    public CharSequence[] getTextArray(int id) {
        return getLocalizedStringArray(id);
    }

    @Override
    public void getValue(String name, TypedValue outValue, boolean resolveRefs) {
        if (originalResources == null) {
            super.getValue(name, outValue, resolveRefs);
        } else {
            getOriginalResources().getValue(name, outValue, resolveRefs);
        }
    }

    @Override
    public void getValue(int id, TypedValue outValue, boolean resolveRefs) {
        if (originalResources == null) {
            super.getValue(id, outValue, resolveRefs);
        } else {
            getOriginalResources().getValue(id, outValue, resolveRefs);
        }
    }

    @Override
    public void getValueForDensity(int id, int density, TypedValue outValue, boolean resolveRefs) {
        if (originalResources == null) {
            super.getValueForDensity(id, density, outValue, resolveRefs);
        } else {
            getOriginalResources().getValueForDensity(id, density, outValue, resolveRefs);
        }
    }

    @Override
    public XmlResourceParser getXml(int id) {
        return originalResources == null ?
                super.getXml(id) :
                getOriginalResources().getXml(id);
    }

    @Override
    public TypedArray obtainAttributes(AttributeSet set, int[] attrs) {
        return originalResources == null ?
                super.obtainAttributes(set, attrs) :
                getOriginalResources().obtainAttributes(set, attrs);
    }

    @Override
    public TypedArray obtainTypedArray(int id) {
        return originalResources == null ?
                super.obtainTypedArray(id) :
                getOriginalResources().obtainTypedArray(id);
    }

    @Override
    public InputStream openRawResource(int id) {
        return originalResources == null ?
                super.openRawResource(id) :
                getOriginalResources().openRawResource(id);
    }

    @Override
    public InputStream openRawResource(int id, TypedValue value) {
        return originalResources == null ?
                super.openRawResource(id, value) :
                getOriginalResources().openRawResource(id, value);
    }

    @Override
    public AssetFileDescriptor openRawResourceFd(int id) {
        return originalResources == null ?
                super.openRawResourceFd(id) :
                getOriginalResources().openRawResourceFd(id);
    }

    @Override
    public void parseBundleExtra(String tagName, AttributeSet attrs, Bundle outBundle) throws XmlPullParserException {
        if (originalResources == null) {
            super.parseBundleExtra(tagName, attrs, outBundle);
        } else {
            getOriginalResources().parseBundleExtra(tagName, attrs, outBundle);
        }
    }

    @Override
    public void parseBundleExtras(XmlResourceParser parser, Bundle outBundle) throws IOException, XmlPullParserException {
        if (originalResources == null) {
            super.parseBundleExtras(parser, outBundle);
        } else {
            getOriginalResources().parseBundleExtras(parser, outBundle);
        }
    }

    /**
     * When a wrapped object is set, only that object is updated and the framework state of this
     * instance is not. getConfiguration and getDisplayMetrics report the wrapped object's values
     * either way.
     */
    @Override
    public void updateConfiguration(Configuration config, DisplayMetrics metrics) {
        if (originalResources == null) {
            super.updateConfiguration(config, metrics);
        } else {
            getOriginalResources().updateConfiguration(config, metrics);
        }
    }

    /**
     * Localizes the texts and hints of the views of an inflated layout,
     * using the layout id stored in the view's tag.
     */
    public void localize(Context context, View inflatedView, boolean isActivity) {

        Logger.debug(TAG, "onViewInflated localize : isActivity = " + isActivity);

        // The layout id is read from an Integer tag on the inflated view. If the tag is missing,
        // or no references were recorded for that id, no view is changed.
        Integer evdezoStyleId = (Integer) inflatedView.getTag(0xEEDD371D);
        if (evdezoStyleId != null) {
            ArrayList<ViewResource> viewResources = getLayoutViewResourceList(evdezoStyleId);
            if (viewResources != null) {
                Logger.debug(TAG, "localize : viewResources.size() = " + viewResources.size());
                // Entries are applied in scan order. Each one resolves its view from the root
                // again, so a view that cannot be found only skips its own entry.
                for (int i = 0; i < viewResources.size(); i++) {
                    ViewResource viewResource = viewResources.get(i);

                    Logger.debug(TAG, "getViewFromXpath = " + viewResource.getXpath() + " : text = " + viewResource.getTextKey() + " : hint = " + viewResource.getHintKey());

                    View childView = getViewFromXpath(inflatedView, viewResource, isActivity);
                    if (childView != null) {
                        // TextViews are split by type. A TextInputEditText sets its own text but
                        // sends its hint to the TextInputLayout two levels up; other TextViews go
                        // through setTextForTextView.
                        if (childView instanceof TextView) {
                            try {
                                if (childView instanceof TextInputEditText) {
                                    try {
                                        TextInputEditText textInputEditText = (TextInputEditText) childView;

                                        String resourceName = viewResource.getTextKey();
                                        if (IdValidator.isValid(resourceName)) {
                                            int id = UIPresets.getId(context, resourceName, "string", context.getPackageName());
                                            String value = getLocalizedStringXML(id, resourceName);
                                            // A value that fails IdValidator leaves the text from
                                            // the layout in place.
                                            if (IdValidator.isValid(value)) {
                                                textInputEditText.setText(value);
                                            }
                                        }

                                        resourceName = viewResource.getHintKey();
                                        if (IdValidator.isValid(resourceName)) {
                                            int id = UIPresets.getId(context, resourceName, "string", context.getPackageName());
                                            String value = getLocalizedStringXML(id, resourceName);
                                            if (IdValidator.isValid(value)) {
                                                // If the grandparent is not a TextInputLayout, the
                                                // cast throws and the handler below only logs it.
                                                // The text set above stays, and the hint is left
                                                // unchanged.
                                                TextInputLayout textInputLayout = ((TextInputLayout) textInputEditText.getParent().getParent());
                                                textInputLayout.setHint(value);
                                            }
                                        }
                                    } catch (Throwable e) {
                                        Logger.debug(TAG, "Error localizing TextLayoutInput ");
                                    }
                                } else {
                                    setTextForTextView(context, childView, viewResource);
                                }
                            } catch (Throwable e) {
                                // The inner branch catches everything itself, so only the type
                                // check or setTextForTextView can throw out to here. The entry is
                                // then tried once more as a plain TextView.
                                setTextForTextView(context, childView, viewResource);
                            }
                        } else {
                            try {
                                // Among views that are not TextViews, only a TextInputLayout is
                                // handled. Its text goes to the EditText it wraps, when there is
                                // one, and its hint goes to the layout itself; other views are
                                // left as they are.
                                if (childView instanceof TextInputLayout) {
                                    TextInputLayout textInputLayout = (TextInputLayout) childView;

                                    String resourceName = viewResource.getTextKey();
                                    if (IdValidator.isValid(resourceName)) {
                                        int id = UIPresets.getId(context, resourceName, "string", context.getPackageName());
                                        String value = getLocalizedStringXML(id, resourceName);
                                        if (IdValidator.isValid(value)) {
                                            if (textInputLayout.getEditText() != null) {
                                                textInputLayout.getEditText().setText(value);
                                            }
                                        }
                                    }

                                    resourceName = viewResource.getHintKey();
                                    if (IdValidator.isValid(resourceName)) {
                                        int id = UIPresets.getId(context, resourceName, "string", context.getPackageName());
                                        String value = getLocalizedStringXML(id, resourceName);
                                        if (IdValidator.isValid(value)) {
                                            textInputLayout.setHint(value);
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                Logger.debug(TAG, "TextLayoutInput could not be resolved");
                            }

                        }

                    }
                }
            }
        }
    }

    /**
     * The caller must pass a TextView. The text and hint keys are resolved separately, and the
     * text is applied only when its resolved value passes IdValidator.
     */
    private void setTextForTextView(Context context, View childView, ViewResource viewResource) {
        TextView textView = (TextView) childView;

        String resourceName = viewResource.getTextKey();
        if (IdValidator.isValid(resourceName)) {
            int id = UIPresets.getId(context, resourceName, "string", context.getPackageName());
            String value = getLocalizedStringXML(id, resourceName);
            Logger.debug(TAG, "getViewFromXpath TV resourceName = " + resourceName + " : value = " + value + " : id = " + textView.getId());
            if (IdValidator.isValid(value)) {
                textView.setText(value);
            }
        }

        resourceName = viewResource.getHintKey();
        if (IdValidator.isValid(resourceName)) {
            int id = UIPresets.getId(context, resourceName, "string", context.getPackageName());
            String value = getLocalizedStringXML(id, resourceName);
            Logger.debug(TAG, "getViewFromXpath TV hint resourceName = " + resourceName + " : value = " + value + " : id = " + textView.getId());
            try {
                // An EditText's hint goes to its grandparent, cast to TextInputLayout. If the cast
                // or the parent lookup throws, the hint is put on the EditText itself.
                if (textView instanceof EditText) {
                    ((TextInputLayout) textView.getParent().getParent()).setHint(value);
                } else {
                    setTextViewHint(textView, value);
                }
            } catch (Throwable e) {
                setTextViewHint(textView, value);
            }
        }
    }

    /**
     * Leaves the hint unchanged when the value fails IdValidator.
     */
    private void setTextViewHint(TextView textView, String value) {
        if (IdValidator.isValid(value)) {
            textView.setHint(value);
        }
    }

    /**
     * Walks down from inflatedView, taking one child per path segment. Each '#'-separated segment
     * is read as a tag, ix:N and an optional id:name, the format parseNode writes into labels.
     * Returns null when an index runs past the children or the last segment's id does not match;
     * on a parse error it logs and returns the view the walk had reached.
     */
    private View getViewFromXpath(View inflatedView, ViewResource view, boolean isActivity) {
        View childView = null;
        try {
            String[] nodeList = view.getXpath().split("#");
            // For a non-activity root, inflatedView is itself the view of the first segment, so
            // that segment is skipped. For an activity, the walk begins by choosing a child of
            // inflatedView.
            int i = isActivity ? 0 : 1;
            childView = inflatedView;
            // Reset for every segment, so after the loop it holds only the id of the last segment
            // read; ids earlier on the path are never compared.
            int expectedViewId = 0;

            for (; i < nodeList.length; i++) {
                String nodePart = nodeList[i];
                String[] nodeInfo = nodePart.split(",");
                // Example: the segment xpath/TextView,ix:2,id:title splits into three parts.
                // Dropping the three-character prefix turns ix:2 into 2 and id:title into title.
                String expectedViewIndexString = nodeInfo[1].substring(3);

                if (nodeInfo.length > 2)
                {
                    String expectedViewIdString = nodeInfo[2].substring(3);
                    // The name is resolved against the root's context. A result of 0 turns the
                    // final id check off.
                    expectedViewId = IdValidator.resolveId(inflatedView.getContext(), expectedViewIdString);
                } else {
                    expectedViewId = 0;
                }

                // A non-numeric index makes Integer.valueOf throw NumberFormatException, which the
                // outer handler catches.
                int expectedViewIndex = Integer.valueOf(expectedViewIndexString);

                if (childView instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) childView;
                    try {
                        if (viewGroup instanceof TextInputLayout) {
                            // The children of a TextInputLayout sit inside its first child
                            if (expectedViewIndex < viewGroup.getChildCount()) {
                                ViewGroup frameLayout = (ViewGroup) viewGroup.getChildAt(0);
                                childView = frameLayout.getChildAt(expectedViewIndex);
                            }
                        } else {
                            childView = getViewAtIndex(viewGroup, expectedViewIndex);
                        }
                    } catch (Throwable th) {
                        // If the TextInputLayout branch throws, for example because its first
                        // child is not a ViewGroup, the index is applied to the layout's own
                        // children instead.
                        childView = getViewAtIndex(viewGroup, expectedViewIndex);
                    }
                } else {
                    // If a leaf is reached before the path ends, the walk stops and the remaining
                    // segments are ignored. The leaf is then checked against the id of the segment
                    // just read.
                    break;
                }
            }

            if (childView != null && expectedViewId != 0)
            {
                // Example: the path ends in id:title but the view found has a different id, so
                // null is returned and localize skips the entry.
                if (expectedViewId != childView.getId()) { return null; }
            }
            return childView;

        } catch (Throwable th) {
            Logger.error(TAG, "Exception : " + th.getMessage());
        }

        return childView;
    }

    /**
     * Maps an index from the layout XML onto the live child list, where some containers hold extra
     * children of their own. A Toolbar that shows a navigation icon, and any SwipeRefreshLayout,
     * are treated as having one extra child ahead of the XML ones. Example: XML index 0 inside a
     * SwipeRefreshLayout becomes child 1. Returns null when the shifted index is past the last
     * child.
     */
    private View getViewAtIndex(ViewGroup viewGroup, int expectedViewIndex) {
        try {
            if (viewGroup instanceof Toolbar) {
                if (((Toolbar) viewGroup).getNavigationIcon() != null) {
                    expectedViewIndex += 1;
                }
            }
        } catch (Throwable th) {
            Logger.error(TAG, "Exception : " + th.getMessage());
        }

        try {
            if (viewGroup instanceof SwipeRefreshLayout) {
                expectedViewIndex += 1;
            }
        } catch (Throwable th) {
            Logger.error(TAG, "Exception : " + th.getMessage());
        }

        if (expectedViewIndex < viewGroup.getChildCount()) {
            return viewGroup.getChildAt(expectedViewIndex);
        }
        return null;
    }

    /**
     * Walks one layout's XML events and builds a ResourceNode for each view element, tracking the
     * child position each element takes under its parent. The root gets index 0, and later
     * elements get the parent's current child count, which parseNode and include tags each raise
     * by one. The first element of an included layout instead takes the slot reserved by its
     * include. Example: a LinearLayout holding a TextView, an include and a Button gives the
     * TextView 0, reserves slot 1 and gives the Button 2; when the included layout is scanned, its
     * root is placed at 1 under the LinearLayout.
     */
    private void populate(int layout, XmlResourceParser parser) {

        if (isLocalized()) {
            try {
                // Moves from START_DOCUMENT to the first real event before the loop reads the
                // event type.
                parser.next();
                int eventType = parser.getEventType();
                ResourceNode lastNode = null;
                ResourceNode currentNode = null;

                boolean isIncluded = false;

                // A node left by an include becomes the parent of this layout's root, and the
                // first element here will take the slot queued on it.
                if (parentNodes.size() > 0) {
                    currentNode = parentNodes.remove();
                    isIncluded = true;
                }

                String tagName = null;

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = parser.getName();

                        // An include uses up one child slot of the current node, queues that slot
                        // on the node and leaves the node for the included layout's scan. At the
                        // top level, with no current node, an include records nothing.
                        if (TAG_INCLUDE.equals(tagName)) {
                            if (currentNode != null) {
                                currentNode.increment();
                                currentNode.enqueue(currentNode.getCount() - 1);
                                parentNodes.add(currentNode);
                            }
                        } else if (!TAG_MERGE.equals(tagName)) {
                            int index = 0;
                            if (currentNode == null) {
                                index = 0;
                            } else {
                                // The queued slot is used only for the first element after the
                                // hand-off, because isIncluded is cleared once a node has been
                                // made.
                                if (isIncluded && currentNode.getQueue() != null && currentNode.getQueue().size() > 0) {
                                    index = currentNode.getQueue().remove();
                                } else {
                                    index = currentNode.getCount();
                                }
                            }

                            currentNode = parseNode(layout, parser, tagName, currentNode, index);
                            lastNode = currentNode;
                            isIncluded = false;
                        }
                    } else if (eventType == XmlPullParser.END_TAG) {
                        tagName = parser.getName();

                        if (!TAG_INCLUDE.equals(tagName) && !TAG_MERGE.equals(tagName)) {
                            // Nodes are closed by matching tag names. The end of the element just
                            // opened climbs to its parent; otherwise an end tag matching the
                            // current node's tag climbs one level. End tags of include and merge
                            // are passed over, just as their start tags opened no node.
                            if (lastNode != null && tagName.equals(lastNode.getKey())) {
                                currentNode = lastNode.getParent();
                                lastNode = null;
                            } else {
                                if (currentNode != null && tagName.equals(currentNode.getKey())) {
                                    currentNode = currentNode.getParent();
                                }
                            }
                        }
                    }
                    eventType = parser.next();
                }
            } catch (XmlPullParserException e) {
                Logger.error(TAG, "Exception : " + e.getMessage());
            } catch (IOException e) {
                Logger.error(TAG, "Exception : " + e.getMessage());
            }
        }
    }

    /**
     * Read on every call, so switching localization in ConfigManager takes effect on the next
     * lookup without rebuilding this object. Layouts already scanned stay recorded either way.
     */
    private boolean isLocalized() {
        return ConfigManager.getInstance().isEnabled();
    }

    /**
     * Creates the node for one element and records its string references. The label starts as
     * xpath/Tag,ix:N and gains ,id:name when the element has an id that resolves to a name. The
     * layout id is stored through setDepth and read back through getDepth as the key for the
     * recorded entries. The parent's child count is raised at the end, so the next sibling gets
     * the following index.
     */
    private ResourceNode parseNode(int layout, XmlResourceParser parser, String tagName, ResourceNode parentNode, int index) {
        StringBuilder builder = new StringBuilder();
        builder.append("xpath/").append(tagName).append(",ix:").append(String.valueOf(index));

        ResourceNode resourceNode = new ResourceNode();
        resourceNode.setKey(tagName);
        resourceNode.setLabel(builder.toString());
        resourceNode.setIndex(index);
        resourceNode.setDepth(layout);
        resourceNode.setParent(parentNode);

        if ((parser.getAttributeCount() > 0)) {
            String attrName = null;
            String attrValue = null;

            for (int i = 0; i < parser.getAttributeCount(); i++) {
                attrName = parser.getAttributeName(i);

                // Only references are recorded. In a compiled layout a reference reads as @
                // followed by the decimal resource id, while literal text does not start with @
                // and is skipped; a lone @ is skipped by the length check.
                if ("text".equals(attrName) || "hint".equals(attrName)) {
                    attrValue = parser.getAttributeValue(i);
                    if (attrValue != null && attrValue.length() > 1) {
                        if (attrValue.startsWith("@")) {
                            attrValue = attrValue.substring(1);
                            try {
                                int value = Integer.parseInt(attrValue);
                                // Example: @2131230720 parses to an int whose name, for instance
                                // com.app:string/welcome, is cut down to welcome. A reference to a
                                // resource of another type keeps its full name, since the
                                // delimiter is not found.
                                String resourceName = getRequestedResourceName(value, ":string/");

                                if (IdValidator.isValid(resourceName)) {
                                    ViewResource viewResource = new ViewResource(resourceNode.getPath());
                                    if ("text".equals(attrName)) {
                                        viewResource.setTextKey(resourceName);
                                    } else {
                                        viewResource.setHintKey(resourceName);
                                    }
                                    addToLayoutViewResourceList(resourceNode.getDepth(), viewResource);
                                }
                            } catch (NumberFormatException e) {
                                Logger.error(TAG, "Exception parsing  attribute value " + attrValue);
                            }
                        }
                    }
                } else if ("id".equals(attrName)) {
                    attrValue = parser.getAttributeValue(i);
                    attrValue = getNodeId(attrValue);
                    if (IdValidator.isValid(attrValue)) {
                        builder.append(",id:").append(attrValue);
                        resourceNode.setName(attrValue);
                        resourceNode.setLabel(builder.toString());
                        resourceNode.setParent(parentNode);
                    }
                }
            }
        }

        if (parentNode != null) {
            parentNode.increment();
        }

        return resourceNode;
    }

    /**
     * Turns an @-reference into a bare id name, trying the :id/ delimiter first and then :+id/.
     * Returns null for literal values, for a lone @ and for a non-number after the @.
     */
    private String getNodeId(String attrValue) {
        String idValue = null;

        if (attrValue != null && attrValue.length() > 1) {
            if (attrValue.startsWith("@")) {
                attrValue = attrValue.substring(1);
                try {
                    int value = Integer.parseInt(attrValue);
                    idValue = getRequestedResourceName(value, ":id/");
                    if (!IdValidator.isValid(idValue)) {
                        idValue = getRequestedResourceName(value, ":+id/");
                    }
                } catch (NumberFormatException e) {
                    Logger.error(TAG, "Exception parsing  attribute value " + attrValue);
                }
            }
        }

        return idValue;
    }

    /**
     * The list is created on first use and stored back each time. A layout with no string
     * references therefore never gets an entry, and localize leaves its views alone.
     */
    private void addToLayoutViewResourceList(int layout, ViewResource viewResource) {
        ArrayList<ViewResource> viewResources = getLayoutViewResourceList(layout);
        if (viewResources == null) {
            viewResources = new ArrayList<>();
        }
        viewResources.add(viewResource);
        layoutIdViewResources.put(layout, viewResources);
    }

    private ArrayList<ViewResource> getLayoutViewResourceList(int layout) {
        return layoutIdViewResources.get(layout);
    }

    /**
     * Returns the text after the first occurrence of delimiter in the full resource name, the
     * whole name when the delimiter does not occur, or null when the name lookup throws. Example:
     * com.app:plurals/items with :plurals/ gives items.
     */
    private String getRequestedResourceName(int id, String delimiter) {
        String resourceName = null;
        try {
            resourceName = getResourceName(id);
            if (IdValidator.isValid(resourceName)) {
                int index = resourceName.indexOf(delimiter);
                if (index != -1) {
                    resourceName = resourceName.substring(index + delimiter.length());
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception : Get resource name", LogLevel.all);
        }
        return resourceName;
    }

    /**
     * Resolves a plural from the config's JSON object for this name in the current locale,
     * choosing a key by count with other as the fallback. It then formats the text, or falls back
     * to the wrapped resources. Returns null when the name is blank.
     */
    private String getQuantityStringFromConfig(int id, int quantity, String resourceName, Object... formatArgs) {
        String value = null;
        try {
            if (!StringUtils.isBlank(resourceName)) {
                String locale = ConfigManager.getInstance().getLocaleString();
                JSONObject jsonObject = ConfigManager.getInstance().getLocalizedJSONObject(resourceName, "#$xml", null, locale);

                if (jsonObject != null) {
                    String key = null;
                    // Plural keys are picked by count: 0 zero, 1 one, 2 two, 3 to 10 few, 11 to 99
                    // many. Counts of 100 or more get no key and go straight to "other".
                    if (quantity == 0) {
                        key = "zero";
                    } else if (quantity == 1) {
                        key = "one";
                    } else if (quantity == 2) {
                        key = "two";
                    } else if ((quantity > 2) && (quantity < 11)) {
                        key = "few";
                    } else if ((quantity >= 11) && (quantity <= 99)) {
                        key = "many";
                    }
                    // Negative counts get no key either. A key that is absent or JSON null leaves
                    // value null, and a blank value moves on to the other lookup below. Example:
                    // quantity 5 reads few, and if that is missing, other.
                    if ((key != null) && !jsonObject.isNull(key)) {
                        value = jsonObject.optString(key);
                    }

                    try {
                        if (StringUtils.isBlank(value)) {
                            if (!jsonObject.isNull("other")) {
                                value = jsonObject.optString("other");
                            }
                        }
                    } catch (Exception e) {
                        Logger.error(TAG, "Exception : Get quantity string from Config");
                        return value;
                    }

                    // With arguments, config text is formatted in ConfigManager's locale; if there
                    // is no config text at all, the wrapped resources format their own plural.
                    if (formatArgs != null) {
                        if (StringUtils.isBlank(value)) {
                            value = originalResources.getQuantityString(id, quantity, formatArgs);
                        } else {
                            value = String.format(ConfigManager.getInstance().getLocale(), value, formatArgs);
                        }
                    } else {
                        if (StringUtils.isBlank(value)) {
                            value = originalResources.getQuantityString(id, quantity);
                        }
                    }

                } else {
                    // When there is no JSON for this name, the wrapped resources supply the
                    // plural.
                    if (formatArgs != null) {
                        return originalResources.getQuantityString(id, quantity, formatArgs);
                    } else {
                        value = originalResources.getQuantityString(id, quantity);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception : Get quantity string from Config");
        }
        return value;
    }

    /**
     * Uses the config value only when the id names a plurals resource and the value passes
     * IdValidator. Otherwise, or when localization is off, the wrapped resources answer with the
     * same arguments.
     */
    private String getLocalizedQuantityString(int id, int quantity, Object... formatArgs) {
        if (isLocalized()) {
            try {
                String resourceName = getRequestedResourceName(id, ":plurals/");
                if (IdValidator.isValid(resourceName)) {
                    String value = getQuantityStringFromConfig(id, quantity, resourceName, formatArgs);
                    if (IdValidator.isValid(value)) {
                        return value;
                    }
                }
            } catch (Exception e) {
                // ignored
            }
        }

        String originalValue = "";
        if (formatArgs != null) {
            originalValue = originalResources.getQuantityString(id, quantity, formatArgs);
        } else {
            originalValue = originalResources.getQuantityString(id, quantity);
        }

        return originalValue;
    }

    private String getStringFromConfig(int id, String defValue, String resourceName) {
        String value = null;

        try {
            if (!StringUtils.isBlank(resourceName)) {
                value = EvdezoConfigs.getLocalizedString(resourceName, "#$xml", defValue, ConfigManager.getInstance().getLocaleString());
                String originalValue = originalResources.getString(id);
                if (StringUtils.isBlank(value)) {
                    value = (String) ConfigManager.getInstance().removeValue(id);
                    if (StringUtils.isBlank(value)) {
                        value = originalValue;
                    }
                } else {
                    ConfigManager.getInstance().putIfAbsent(id, originalValue);
                }
            }

            if (!StringUtils.isBlank(value)) {
                String val = value.trim();
                if (val.startsWith("@string/")) {
                    // Example: @string/app_title loses its eight-character prefix, and the lookup
                    // repeats for app_title.
                    value = getStringFromConfig(id, defValue, val.substring(8, val.length()));
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception : Get string from Config");
        }


        return value;
    }

    /**
     * When localization is on and the id names a string, a valid config value wins. Otherwise the
     * value ConfigManager.removeValue returns for the id is used, and only if that is null the
     * wrapped resources' string. This fallback runs even when localization is off.
     */
    private String getLocalizedString(int id, String defValue) {
        String localizedValue = null;
        if(isLocalized()) {
            try {
                String resourceName = getRequestedResourceName(id, ":string/");
                if (IdValidator.isValid(resourceName)) {
                    String value = getStringFromConfig(id, defValue, resourceName);

                    if (IdValidator.isValid(value)) {
                        localizedValue = value;
                    }
                }
            } catch (Exception e) {
                // ignored
            }
        }

        if(localizedValue == null)
        {
            localizedValue = (String) ConfigManager.getInstance().removeValue(id);
            if (localizedValue == null) {
                localizedValue = originalResources.getString(id);
            }
        }

        return localizedValue;
    }

    /**
     * Same fallback order as getLocalizedString, but the name comes from the layout scan rather
     * than from the id, and no default is offered to the config.
     */
    private String getLocalizedStringXML(int id, String resourceName) {
        if(isLocalized()) {
            try {
                if (IdValidator.isValid(resourceName)) {
                    String value = getStringFromConfig(id, null, resourceName);
                    if (IdValidator.isValid(value)) {
                        return value;
                    }
                }
            } catch (Exception e) {
                // ignored
            }
        }

        String originalValue = (String) ConfigManager.getInstance().removeValue(id);
        if (originalValue == null)
        {
            originalValue = originalResources.getString(id);
        }

        return originalValue;
    }

    /**
     * Array counterpart of getStringFromConfig for names under :array/. A missing config array is
     * detected as null rather than blank, and no alias is followed.
     */
    private String[] getStringArrayFromConfig(int id) {
        String[] stringArray = null;
        try {
            String resourceName = getRequestedResourceName(id, ":array/");
            if (IdValidator.isValid(resourceName)) {
                stringArray = EvdezoConfigs.getLocalizedStringArray(resourceName, "#$xml", null, ConfigManager.getInstance().getLocaleString());
                String[] originalStringArray = originalResources.getStringArray(id);
                if (stringArray == null) {
                    stringArray = (String[]) ConfigManager.getInstance().removeValue(id);
                    if (stringArray == null) {
                        stringArray = originalStringArray;
                    }
                } else {
                    ConfigManager.getInstance().putIfAbsent(id, originalStringArray);
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception : Get string-array from Config");
        }
        return stringArray;
    }

    /**
     * Any non-null result is returned, even an empty array. After that, the fallback order matches
     * the string lookups.
     */
    private String[] getLocalizedStringArray(int id) {
        if(isLocalized()) {
            try {
                String[] value = getStringArrayFromConfig(id);
                if (value != null) {
                    return value;
                }
            } catch (Exception e) {
                // ignored
            }
        }

        String[] originalValue = (String[]) ConfigManager.getInstance().removeValue(id);
        if (originalValue == null)
        {
            originalValue = originalResources.getStringArray(id);
        }

        return originalValue;
    }
}
