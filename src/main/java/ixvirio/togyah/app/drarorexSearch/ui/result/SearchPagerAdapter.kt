/*
 * Supplies a view pager with one page per search result type in a fixed order, titling each tab in
 * upper case and building each page's fragment through SearchFragmentFactory.
 */
package ixvirio.togyah.app.drarorexSearch.ui.result

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ixvirio.togyah.app.drarorexSearch.model.SearchResultType
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import java.util.Arrays

@EvdezoInclude
class SearchPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * The order of this list is the tab order: ALL is at 0, CHAPTER at 1, VIDEO at 2 and GOAL at
     * 3. getCount therefore returns 4.
     */
    private val searchResultTypes = Arrays.asList(SearchResultType.ALL, SearchResultType.CHAPTER, SearchResultType.VIDEO, SearchResultType.GOAL)

    override fun getPageTitle(position: Int): CharSequence? {
        return searchResultTypes[position].title.toUpperCase()
    }

    override fun getItem(position: Int): Fragment {
        val type = searchResultTypes[position]
        return SearchFragmentFactory.Companion(null).createFragment(type)
    }

    override fun getCount() = searchResultTypes.size

}
