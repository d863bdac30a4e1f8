/*
 * Adapter for a ViewPager2 that serves four fragments built by the caller.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The home screen's promo pager: the three product pages, then the subscription page, in the order
 * given.
 */
public final class PromoPagerAdapter extends FragmentStateAdapter {
    public final Fragment[] pages;

    public PromoPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Fragment page1, Fragment page2, Fragment page3, Fragment page4) {
        super(fragmentManager, lifecycle);
        this.pages = new Fragment[]{page1, page2, page3, page4};
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the prebuilt instance rather than a new fragment. Positions run from 0 to 3, and
        // position 3 is page4.
        return pages[position];
    }

    @Override
    public int getItemCount() {
        // Always 4, the array length fixed in the constructor.
        return pages.length;
    }
}
