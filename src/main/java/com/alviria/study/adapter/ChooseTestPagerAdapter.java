/*
 * Keeps three parallel lists of fragments, titles and ids in page order, and addFragment and clear
 * change all three together. Ids come from a counter that clear does not reset. A page added after
 * clear therefore gets a new id, and containsItem reports the old ids as gone, so
 * FragmentStateAdapter drops their fragments.
 */
package com.alviria.study.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 吧台选词页的 ViewPager2 适配器：每个课程类型一页，标题给 TabLayout 用。
 * 每页有自己的 id，clear() 之后重新加入的页面不会沿用旧的 Fragment。
 */
public class ChooseTestPagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments = new ArrayList<Fragment>();
    private final List<String> titles = new ArrayList<String>();
    private final List<Long> ids = new ArrayList<Long>();
    /**
     * Only ever increases; three pages, then clear, then two pages gives ids 0, 1, 2 and then 3,
     * 4.
     */
    private long nextId = 0;

    public ChooseTestPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Does not notify the adapter itself; only clear calls notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        ids.add(nextId++);
    }

    public void clear() {
        fragments.clear();
        titles.clear();
        ids.clear();
        notifyDataSetChanged();
    }

    /**
     * FragmentStateAdapter has no title method, so the code that builds the tabs reads titles
     * through this by position.
     */
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return ids.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return ids.contains(itemId);
    }
}
