/*
 * Lists eleven side-navigation entries, each carrying a fixed lowercase tag string set in its
 * constructor; NavItem holds one of them as its identifier. getTag returns that string unless a
 * Patch keyed "getTag" exists with callSuper() false, in which case the patch's apply result, cast
 * to String, is returned instead.
 */
package ixvirio.togyah.app.v3.dashboard.model;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public enum SideNavItemType {
  FOR_YOU("for_you"),
  LIVE_CLASSES("live_classes"),
  MY_BOOKMARKS("my_bookmarks"),
  MY_DOWNLOADS("my_downloads"),
  NOTIFICATIONS("notifications"),
  INVITE_AND_EARN("invite_and_earn"),
  MY_SYLLABUS("my_syllabus"),
  MY_SCHOOL("my_school"),
  MY_SUBSCRIPTION("my_subscription"),
  SETTINGS("settings"),
  LEADERBOARD("leaderboard");

    /**
     * All tags are distinct but differ from the constant names, so valueOf("for_you") throws
     * IllegalArgumentException; matching by tag means comparing getTag() values.
     */
    private final String tag;

    private SideNavItemType(String tag) {
        this.tag = tag;
    }

    public final String getTag() {
        Patch patch = EvdezoCrashReporter.getPatch(SideNavItemType.class, "getTag", null);
        if (patch != null && !patch.callSuper()) {
            return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.tag;
        }
    }
}
