/*
 * Shows every pharse of one category in a swipeable pager, opened at the page of a chosen pharse.
 * newInstance packs the category id and the pharse into the fragment arguments, and onCreate reads
 * them back into fields. initViews then builds the pager: it loads the category list from
 * PharseRepository, wraps it in a PharsePagerAdapter, and scrolls to the entry whose id matches
 * the chosen pharse. The close button finishes the host activity.
 */
package com.garlavex.fragment.pharsedetail;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.viewpager2.widget.ViewPager2;

import a6.PharseRepository;
import b6.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import c6.PharsePagerAdapter;

import com.garlavex.R;

import e6.Pharse;

import java.util.ArrayList;

public class PharseDetailFragment extends BaseFragment {
    @BindView(R.id.imageButtonClose)
    ImageButton mImageButtonClose;
    @BindView(R.id.myviewpager)
    ViewPager2 mViewpager;

    /**
     * Argument keys: newInstance writes under these names and onCreate reads them back, so both
     * sides must keep the same strings.
     */
    private static final String CATEGORY_ID_PARAM = "CATEGORY_ID_PARAM";
    private static final String PHARSE_PARAM = "PHARSE_PARAM";

    private int categoryId;
    private Pharse pharse;
    private ArrayList<Pharse> pharseList = new ArrayList<>();
    private PharseRepository pharseRepository;
    private PharsePagerAdapter pagerAdapter;

    /**
     * Start page index; it stays 0 when no list entry has a matching id, so the pager then opens
     * on the first pharse.
     */
    private int currentPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pharse_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupViewPager ();
    }

    @OnClick
    public void onClick() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, categoryId stays 0 and pharse stays null.
        if (getArguments () != null) {
            categoryId = getArguments().getInt(CATEGORY_ID_PARAM);
            pharse = getArguments().getParcelable (PHARSE_PARAM);
        }
    }

    private void setupViewPager () {
        pharseRepository = new PharseRepository (getActivity ());
        pharseList = pharseRepository.getPharsesByCategory (categoryId);
        pagerAdapter = new PharsePagerAdapter (getActivity (), pharseList);
        // The adapter is attached before setCurrentItem so that the chosen position refers to
        // pages that already exist.
        mViewpager.setAdapter (pagerAdapter);

        // Find current pharse position in list of pharses
        for (int i = 0; i < pharseList.size (); i++) {
            // Matching is by id, and break keeps the first hit: for list ids 4, 7, 9 and a pharse
            // with id 7, currentPosition becomes 1.
            if (pharseList.get (i).getId () == pharse.getId ()) {
                currentPosition = i;
                break;
            }
        }

        // Passing true animates the scroll to the start page instead of jumping there.
        mViewpager.setCurrentItem (currentPosition, true);
    }

    public static PharseDetailFragment newInstance(int categoryId, Pharse pharse) {
        PharseDetailFragment fragment = new PharseDetailFragment();
        Bundle args = new Bundle();
        args.putInt(CATEGORY_ID_PARAM, categoryId);
        args.putParcelable (PHARSE_PARAM, pharse);
        fragment.setArguments(args);
        return fragment;
    }
}
