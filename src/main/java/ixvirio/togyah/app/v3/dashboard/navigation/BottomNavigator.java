/*
 * Builds the entries of a BottomNavigationView from a list of BottomBarMenuItem models and turns
 * taps into tab switches. Each tab gets one fragment, made the first time the tab is chosen and
 * cached after that. The selection listener registered in the constructor does the work: it swaps
 * the normal and active icons, hands the chosen fragment to the onNavigate callback and records
 * the new position. setMenuItems must run before tabs can be selected, because ids are resolved
 * only through the map it fills. Each method first asks EvdezoCrashReporter for a patch and, if
 * one is found that does not call super, returns the patch's result instead.
 */
package ixvirio.togyah.app.v3.dashboard.navigation;

import android.content.res.ColorStateList;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

import ixvirio.togyah.app.doc.tab.TabDoubtFragment;
import ixvirio.togyah.app.v3.dashboard.model.BottomBarMenuItem;
import ixvirio.togyah.app.v3.dashboard.model.BottomBarTab;
import ixvirio.togyah.app.v3.dashboard.ui.fragment.ChallengesFragment;
import ixvirio.togyah.app.v3.dashboard.ui.fragment.MyProfileFragment;
import ixvirio.togyah.app.v3.dashboard.ui.fragment.TestSeriesHomeFragment;
import ixvirio.togyah.app.v3.home.ui.fragment.HomeFragment;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@EvdezoInclude
public final class BottomNavigator {
    private final BottomNavigationView bottomNavigationView;
    private final TabDoubtFragment.TabListener owner;
    /**
     * Called with the previous position, the new position and the tab's fragment; its Boolean
     * result is what the listener returns to the view.
     */
    private final Function3<Integer, Integer, Fragment, Boolean> onNavigate;
    /**
     * Keys are ids generated in setMenuItems, so the map is replaced whenever the menu is rebuilt.
     */
    private final HashMap<Integer, BottomBarMenuItem> itemIdToMenuItemMap;
    /**
     * Not cleared by setMenuItems, so fragments already made survive a menu rebuild.
     */
    private final HashMap<BottomBarTab, Fragment> tabToFragmentMap;
    private BottomBarTab currentTab;
    /**
     * Holds a menu position from BottomBarMenuItem.getPosition(), not a view id, and starts at 0.
     */
    private int currentId;
    /**
     * Null until the first successful selection; after that it is used to put back the previous
     * item's normal icon.
     */
    private MenuItem selectedMenuItem;

    public BottomNavigator(BottomNavigationView bnv,
                           TabDoubtFragment.TabListener owner,
                           Function3<? super Integer, ? super Integer, ? super Fragment, Boolean> onNavigate) {

        Intrinsics.checkParameterIsNotNull(bnv, "bnv");
        Intrinsics.checkParameterIsNotNull(onNavigate, "onNavigate");

        this.bottomNavigationView = bnv;
        this.owner = owner;
        this.onNavigate = (Function3<Integer, Integer, Fragment, Boolean>) onNavigate;
        itemIdToMenuItemMap = new HashMap();
        tabToFragmentMap = new HashMap();
        currentTab = BottomBarTab.LEARN;
        // A null tint list makes the view draw the supplied icons in their own colors, which lets
        // the normal and active icon resources set the look.
        bnv.setItemIconTintList((ColorStateList) null);
        bnv.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public final boolean onNavigationItemSelected(final MenuItem it) {

                // getClass() here is the anonymous listener class, so patches for this handler are
                // looked up under that class and not under BottomNavigator.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{MenuItem.class});
                if (patch != null && !patch.callSuper()) {
                    Object result = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(
                            patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    return Conversions.booleanValue(result);
                } else {

                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // Ids not in the map, and items without a tag, fall through to return false.
                    BottomBarMenuItem menuItem = itemIdToMenuItemMap.get(it.getItemId());
                    if (menuItem != null) {
                        BottomBarTab tab = menuItem.getTag();
                        if (tab != null) {
                            currentTab = tab;
                            // Fragments are created lazily, once per tab
                            if (!tabToFragmentMap.containsKey(tab)) {
                                tabToFragmentMap.put(tab, createFragmentForTab(tab));
                            }

                            // The previous item is reset before the new one is marked, so that
                            // only one item shows its active icon at a time.
                            MenuItem currentItem = selectedMenuItem;
                            if (currentItem != null) {
                                BottomBarMenuItem currentMenuItem = itemIdToMenuItemMap.get(currentItem.getItemId());
                                if (currentMenuItem != null) {
                                    currentItem.setIcon(currentMenuItem.getNormalIconId());
                                }
                            }

                            it.setIcon(menuItem.getActiveIconId());

                            // Example: moving from the item at position 0 to the one at position 2
                            // calls invoke(0, 2, fragment), and currentId becomes 2 only
                            // afterwards.
                            boolean shouldViewUpdate = onNavigate.invoke(
                                    currentId,
                                    menuItem.getPosition(),
                                    tabToFragmentMap.get(tab));
                            // Updated after the callback so that the callback still receives the
                            // old position as its first argument.
                            currentId = menuItem.getPosition();
                            selectedMenuItem = it;
                            // The callback's result decides whether the view marks the tapped item
                            // as selected.
                            return shouldViewUpdate;
                        }
                    }
                    return false;
                }
            }
        });
    }

    public final BottomBarTab getCurrentTab() {
        Patch patch = EvdezoCrashReporter.getPatch(BottomNavigator.class, "a", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            Object result = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(
                    patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return (BottomBarTab) result;
        } else {
            // Changed by the selection listener and by selectTab; it is LEARN until either of them
            // runs.
            return this.currentTab;
        }
    }

    private final Fragment createFragmentForTab(final BottomBarTab tab) {
        Patch patch = EvdezoCrashReporter.getPatch(BottomNavigator.class, "b", new Class[]{BottomBarTab.class});
        if (patch != null && !patch.callSuper()) {
            Object result = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(
                    patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tab}).toPatchJoinPoint());
            return (Fragment) result;
        } else {
            Fragment fragment;
            // Maps each tab to a new fragment instance; a tab with no case throws
            // NoWhenBranchMatchedException.
            switch (tab) {
                case LEARN:
                    // HomeFragment gets a null argument in this path.
                    fragment = (Fragment) HomeFragment.Companion.newInstance(null);
                    break;
                case TESTS:
                    fragment = (Fragment) TestSeriesHomeFragment.Companion.newInstance();
                    break;
                case GAMES:
                    fragment = (Fragment) ChallengesFragment.Companion.newInstance();
                    break;
                case DOUBTS:
                    fragment = (Fragment) TabDoubtFragment.Factory.newInstance();
                    break;
                case ME:
                    fragment = (Fragment) MyProfileFragment.companion.newInstance();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return fragment;
        }
    }

    public final void setMenuItems(List<BottomBarMenuItem> menuItems) {
        Patch patch = EvdezoCrashReporter.getPatch(BottomNavigator.class, "a", new Class[]{List.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(
                    patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{menuItems}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(menuItems, "menuItems");
            Menu menu = this.bottomNavigationView.getMenu();
            Intrinsics.checkExpressionValueIsNotNull(menu, "bnv.menu");
            // The map and the menu are both cleared first, so no stale id can resolve to an old
            // model.
            this.itemIdToMenuItemMap.clear();
            menu.clear();
            Iterator iterator = menuItems.iterator();

            // Each item gets a generated id that maps back to its model
            while (iterator.hasNext()) {
                Object element = iterator.next();
                BottomBarMenuItem menuItem = (BottomBarMenuItem) element;
                // Fresh ids are made on every call, so ids from a previous menu no longer match
                // any entry.
                int id = ViewCompat.generateViewId();
                // All items share group 0 and order 0, so they are listed in the order of the
                // given list.
                menu.add(0, id, 0, (CharSequence) menuItem.getText()).setIcon(menuItem.getNormalIconId());
                this.itemIdToMenuItemMap.put(id, menuItem);
            }

        }
    }

    /**
     * Finds the menu item whose model carries this tag and selects it through the view.
     */
    public final void selectTab(final BottomBarTab tag) {

        Patch patch = EvdezoCrashReporter.getPatch(BottomNavigator.class, "a", new Class[]{BottomBarTab.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(
                    patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tag}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(tag, "tag");
            Set<Map.Entry<Integer, BottomBarMenuItem>> entries = this.itemIdToMenuItemMap.entrySet();
            Iterator iterator = entries.iterator();
            Object element;
            // Linear search over the map: the loop stops at the first entry whose tag equals the
            // argument, or sets element to null once the entries run out.
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }

                element = iterator.next();
            } while (((BottomBarMenuItem) ((Map.Entry) element).getValue()).getTag() != tag);

            Map.Entry item = (Map.Entry) element;
            if (item != null) {
                Integer itemId = (Integer) item.getKey();
                if (itemId != null) {
                    // setSelectedItemId runs the same selection listener, so icons, the fragment
                    // and onNavigate are handled there as if the user had tapped the item.
                    this.bottomNavigationView.setSelectedItemId(itemId);
                }
            }
            if (item != null) {
                BottomBarMenuItem menuItem = (BottomBarMenuItem) item.getValue();
                if (menuItem != null) {
                    // Sets currentTab directly as well, which still happens when the listener
                    // returned early; if no item has the tag, nothing changes.
                    this.currentTab = menuItem.getTag();
                    return;
                }
            }
        }
    }
}
