/*
 * Shows the categories in a vertical RecyclerView and opens a phrase list for the one tapped.
 * getLayoutId names the layout, and initViews builds the adapter around the categories list, wires
 * the click callback, attaches the layout manager and adapter, and only then loads data. A tap
 * goes through InterstitialAdManager.showIfReady, whose callback replaces this fragment with a
 * PharseFragment for the tapped category's id.
 */
package com.garlavex.fragment.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import a6.CategoryLoader;

import b6.BaseFragment;

import butterknife.BindView;

import com.garlavex.R;
import com.garlavex.fragment.pharse.PharseFragment;

import app.main.FragmentNavigator;
import app.main.InterstitialAdManager;

import e6.Category;

import java.util.ArrayList;

public class MainFragment extends BaseFragment
{
    private RecyclerCategoryAdapter adapter;
    /**
     * The adapter gets this list at construction. loadCategories later points the field at the
     * loaded list while the adapter keeps its own copy of the same entries, so a click position
     * indexes both in the same way.
     */
    private ArrayList<Category> categories = new ArrayList<>();
    private CategoryLoader categoryLoader;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    // Instance
    public static MainFragment newInstance()
    {
        MainFragment fragment = new MainFragment();
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState)
    {
        setupRecyclerView();
    }

    // ---- Set up recycler view
    private void setupRecyclerView() {
        adapter = new RecyclerCategoryAdapter(categories);
        // Positions arrive as adapter positions read at click time, and openPharseFragment uses
        // them as indexes into categories.
        adapter.setOnItemClickListener((view, position) -> onCategoryClicked(view, position));

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // This has to come after the adapter is created, because loadCategories calls
        // adapter.setCategories.
        loadCategories();
    }

    // show pharse fragment
    private void openPharseFragment(int position) {
        FragmentNavigator.getInstance().replaceFragment(getParentFragmentManager(),
                PharseFragment.newInstance(categories.get(position).getId()),
                R.id.frameLayout_container,
                true
                );
    }

    // ---- Recycler view item click listener
    private void onCategoryClicked(View view, int position) {
        // The position is captured now, but it is read against categories only when showIfReady
        // runs the callback.
        InterstitialAdManager.getInstance(getActivity()).showIfReady(() -> openPharseFragment(position));
    }

    private void loadCategories() {
        categoryLoader = new CategoryLoader(getActivity());
        // Loads with argument 1. setCategories then copies these entries into the adapter's list
        // and redraws the rows.
        categories = categoryLoader.load(1);
        adapter.setCategories(categories);
    }
}
