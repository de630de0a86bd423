/*
 * Maps a tab's string key to the numeric tab id used by TabRegistry, through one shared instance;
 * the static block reassigns the same key strings the field initializers already set.
 */
package ixvirio.togyah.app.newDesign.tabs;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class TabIndexResolver {
    private static String homeTabKey = "home";
    private static String gamesTabKey = "games";
    private static String doubtsTabKey = "doubts";
    private static String testsTabKey = "tests";
    private static String profileTabKey = "profile";
    public static final TabIndexResolver instance;

    public final int indexOf(String key) {
        // Ids are not positions: for example "doubts" gives 5, which TabRegistry turns into pager
        // position 1. Any unknown or null key gives -1, which has no entry in the registry.
        return Intrinsics.areEqual(key, homeTabKey) ? 0 : (Intrinsics.areEqual(key, gamesTabKey) ? 2 : (Intrinsics.areEqual(key, doubtsTabKey) ? 5 : (Intrinsics.areEqual(key, testsTabKey) ? 1 : (Intrinsics.areEqual(key, profileTabKey) ? 4 : -1))));
    }
    private TabIndexResolver(){}
    static {
        instance = new TabIndexResolver();

        homeTabKey = "home";
        gamesTabKey = "games";
        doubtsTabKey = "doubts";
        testsTabKey = "tests";
        profileTabKey = "profile";
    }
}
