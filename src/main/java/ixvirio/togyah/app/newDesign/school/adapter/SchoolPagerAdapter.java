/*
 * Supplies the two tabs of a ViewPager, each a new SchoolFriendsFragment configured only through
 * its argument bundle. Position 0 is the class list and carries the school id, syllabus id and
 * CLASS. Position 1 is the school list and carries the school id and SCHOOL, without a syllabus.
 * The order of tabTitles must match the cases in getItem.
 */
package ixvirio.togyah.app.newDesign.school.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ixvirio.togyah.app.newDesign.school.fragments.SchoolFriendsFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class SchoolPagerAdapter extends FragmentPagerAdapter {

    /**
     * Only the constant's name() string is sent to the fragment, stored under "school_mate_type".
     */
    @EvdezoInclude
    public enum MateType {
        SCHOOL, CLASS
    }

    private final int schoolId;
    private final int syllabusId;
    private final int tabCount;
    private final String[] tabTitles;

    public SchoolPagerAdapter(FragmentManager fragmentManager, int schoolId, int syllabusId) {
        super(fragmentManager);
        this.schoolId = schoolId;
        this.syllabusId = syllabusId;
        // Fixed at 2, matching the two titles and the two cases handled in getItem.
        this.tabCount = 2;
        this.tabTitles = new String[]{"Classmates", "Schoolmates"};
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        Fragment fragment = new SchoolFriendsFragment();
        // Any position other than 0 or 1 gets a fragment with an empty bundle.
        switch (position) {
            case 0:
                args.putInt("school_id", this.schoolId);
                args.putInt("syllabus_id", this.syllabusId);
                args.putString("school_mate_type", MateType.CLASS.name());
                break;
            case 1:
                args.putInt("school_id", this.schoolId);
                args.putString("school_mate_type", MateType.SCHOOL.name());
                break;
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return this.tabCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 1 throws ArrayIndexOutOfBoundsException.
        return this.tabTitles[position];
    }
}
