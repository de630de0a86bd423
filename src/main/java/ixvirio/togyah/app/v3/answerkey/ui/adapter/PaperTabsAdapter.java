/*
 * Supplies a tab pager with one page per SubTestData entry in paperTitles: the page fragments, the
 * page count, the titles and a custom view for each tab. getPageTitle and a read the list
 * directly, so an index outside 0 to paperTitles.size() - 1 throws IndexOutOfBoundsException.
 * bundleParams goes unchanged to every page fragment.
 */
package ixvirio.togyah.app.v3.answerkey.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.answerkey.ui.page.AnswerKeyPageFragment;
import ixvirio.togyah.app.v3.tests.models.SubTestData;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

/**
 * Pager adapter over paperTitles. Each method asks EvdezoCrashReporter for a patch and runs its
 * own body only when none is returned or the patch calls through to it.
 */
@EvdezoInclude
public final class PaperTabsAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference, not copied, so later changes the caller makes to this list change
     * getCount and the titles read from it.
     */
    private final ArrayList<SubTestData> paperTitles;
    /**
     * Shared by all pages: each fragment from getItem gets this same Bundle along with its own
     * index.
     */
    private final Bundle bundleParams;

    public PaperTabsAdapter(FragmentManager childFragmentManager, ArrayList<SubTestData> paperTitles, Bundle bundleParams) {
        super(childFragmentManager);
        this.paperTitles = paperTitles;
        this.bundleParams = bundleParams;
    }

    // Method names stay as they are: Evdezo finds hot patches by these names.
    @Override
    public Fragment getItem(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(PaperTabsAdapter.class, "a", new Class[]{Integer.TYPE});
        if (patch == null || patch.callSuper()) {
            return AnswerKeyPageFragment.Companion.newInstance(i, this.bundleParams);
        }
        // The index is boxed into the argument array, and the patch result is cast to Fragment, so
        // a result of another type throws ClassCastException here.
        Object obj = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
        return (Fragment) obj;
    }

    @Override
    public int getCount() {
        Patch patch = EvdezoCrashReporter.getPatch(PaperTabsAdapter.class, "b", null);
        if (patch == null || patch.callSuper()) {
            // An empty list gives zero pages.
            return this.paperTitles.size();
        }
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    @Override
    public CharSequence getPageTitle(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(PaperTabsAdapter.class, "c", new Class[]{Integer.TYPE});
        if (patch == null || patch.callSuper()) {
            String title = this.paperTitles.get(i).getTitle();
            // Falls back to a one-based label when the entry has no title, for example i = 2 gives
            // "Paper 3".
            return title != null ? title : "Paper " + (i + 1);
        }
        Object obj = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
        return (CharSequence) obj;
    }

    /**
     * Builds the view for tab i, labelled the same way as getPageTitle; tab 0 gets white text and
     * every other tab gets white_50.
     */
    public final View a(int i, Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(PaperTabsAdapter.class, "a", new Class[]{Integer.TYPE, Context.class});
        if (patch == null || patch.callSuper()) {
            // Inflated with no parent, so the returned view is not attached anywhere and is left
            // for the caller to place.
            View inflate = LayoutInflater.from(context).inflate(R.layout.custom_tab_layout_item, null);
            View findViewById = inflate.findViewById(R.id.custom_text);
            // If the id is missing or is not a TextView, textView becomes null and the text and
            // colour steps are skipped, but the inflated view is still returned.
            if (!(findViewById instanceof TextView)) {
                findViewById = null;
            }
            TextView textView = (TextView) findViewById;
            if (textView != null) {
                CharSequence title = this.paperTitles.get(i).getTitle();
                if (title == null) {
                    title = "Paper " + (i + 1);
                }
                textView.setText(title);
            }
            if (i == 0) {
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
            } else if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.white_50));
            }
            return inflate;
        }
        Object obj = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i), context}).toPatchJoinPoint());
        return (View) obj;
    }
}
