package ixvirio.togyah.app.newDesign.home.filter;

/**
 * One tile of a chapter's "explore" grid (lessons, videos, stories, goals, concepts...): its icon,
 * colour and name, how many items it holds and how many of them are done (-1 when not counted),
 * and whether it is marked new.
 */
public class ChapterExploreItem {
    private final int iconRes;
    private final int color;
    private final String name;
    private final int totalCount;
    private final int completedCount;
    private final boolean isNew;

    public ChapterExploreItem(int iconRes, int color, String name, int totalCount, int completedCount) {
        this(iconRes, color, name, totalCount, completedCount, false);
    }

    public ChapterExploreItem(int iconRes, int color, String name, int totalCount, int completedCount, boolean isNew) {
        this.iconRes = iconRes;
        this.color = color;
        this.name = name;
        this.totalCount = totalCount;
        this.completedCount = completedCount;
        this.isNew = isNew;
    }

    public int getColor() {
        return color;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public boolean isNew() {
        return isNew;
    }
}
