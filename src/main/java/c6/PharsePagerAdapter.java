/*
 * ViewPager2 asks this adapter for a page by position, and it builds a fresh VocaDetailFragment
 * from the phrase at that index. The item count is the list size, so the list it holds must not
 * change without the pager being told.
 */
package c6;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garlavex.fragment.pharsedetail.VocaDetailFragment;

import e6.Pharse;

import java.util.ArrayList;

/**
 * One VocaDetailFragment page for each phrase, in list order.
 */
public class PharsePagerAdapter extends FragmentStateAdapter {
    private final ArrayList<Pharse> pharses;

    public PharsePagerAdapter(FragmentActivity activity, ArrayList<Pharse> pharses) {
        super(activity);
        this.pharses = pharses;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 1 of a two-phrase list gives the second phrase's page, which is the page
        // PharseActivityTest expects to open.
        return VocaDetailFragment.newInstance(pharses.get(position));
    }

    @Override
    public int getItemCount() {
        return pharses.size();
    }
}
