/*
 * Builds a three-tab pager of bookmark pages (questions, concepts, videos) for one of three
 * scopes: a whole subject, one chapter of a subject, or a notebook. Each constructor creates all
 * three fragments up front and stores each one with its title in a fixed order. The pager
 * callbacks only look up that list by position.
 */
package ixvirio.togyah.app.newDesign.home.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ixvirio.togyah.app.bookmarks.fragments.VideoBookmarksFragment;
import ixvirio.togyah.app.bookmarks.model.Notebook;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.home.filter.TabItem;
import ixvirio.togyah.app.newDesign.home.fragments.BookmarkFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class BookmarkPagerAdapter extends FragmentPagerAdapter {
    /**
     * Filled once by a constructor and never changed afterwards, so positions 0, 1 and 2 always
     * hold the questions, concepts and videos tabs, and the count is always three.
     */
    private List<TabItem> tabs;

    public BookmarkPagerAdapter(FragmentManager fm, Subject2 subject) {
        super(fm);
        this.tabs = new ArrayList<>();
        tabs.add(new TabItem(BookmarkFragment.newInstance("QUESTIONS", subject), "QUESTIONS"));
        tabs.add(new TabItem(BookmarkFragment.newInstance("CONCEPTS", subject), "CONCEPTS"));
        // The video tab takes only the subject slug (its API path), not the whole subject.
        tabs.add(new TabItem(VideoBookmarksFragment.Factory.create(subject.getSlug()), "VIDEOS"));
    }

    /**
     * Chapter scope: the two bookmark tabs get both the subject and the chapter, while the video
     * tab gets the subject slug plus the chapter.
     */
    public BookmarkPagerAdapter(FragmentManager fm, Subject2 subject, Chapter chapter) {
        super(fm);
        this.tabs = new ArrayList<>();
        tabs.add(new TabItem(BookmarkFragment.newInstanceForChapter("QUESTIONS", subject, chapter), "QUESTIONS"));
        tabs.add(new TabItem(BookmarkFragment.newInstanceForChapter("CONCEPTS", subject, chapter), "CONCEPTS"));
        tabs.add(new TabItem(VideoBookmarksFragment.Factory.create(subject.getSlug(), chapter), "VIDEOS"));
    }

    /**
     * Notebook scope needs no subject, and every tab is built from the notebook alone.
     */
    public BookmarkPagerAdapter(FragmentManager fm, Notebook notebook) {
        super(fm);
        this.tabs = new ArrayList<>();
        tabs.add(new TabItem(BookmarkFragment.newInstanceForNotebook("QUESTIONS", notebook), "QUESTIONS"));
        tabs.add(new TabItem(BookmarkFragment.newInstanceForNotebook("CONCEPTS", notebook), "CONCEPTS"));
        tabs.add(new TabItem(VideoBookmarksFragment.Factory.create(notebook), "VIDEOS"));
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment made in the constructor rather than a new one; a position outside 0
        // to 2 throws from the list lookup.
        return tabs.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }
}
