/*
 * Pager adapter that serves fragments in the order they were added; position is the index into
 * that list for getItem, and the list size is the page count.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talrilor.kivihealth.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private final List<String> mFragmentTitles = new ArrayList<>();
    private final List<BaseFragment> mFragmentList = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // addFragment takes no title, so a page without one has none (null, as PagerAdapter's own).
        return position < mFragmentTitles.size() ? mFragmentTitles.get(position) : null;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    /**
     * Appends without notifying the pager, so add pages before the adapter is set on a ViewPager,
     * or call notifyDataSetChanged afterwards.
     */
    public void addFragment(BaseFragment fragment) {
        mFragmentList.add(fragment);
    }

}
