package com.garlavex.fragment.pharse;

import a6.PharseRepository;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b6.BaseFragment;

import butterknife.BindView;

import com.garlavex.PharseActivity;
import com.garlavex.R;
import com.garlavex.fragment.pharse.adapter.RecyclerPharseAdapter;

import app.main.FragmentNavigator;
import app.main.InterstitialAdManager;

import e6.Pharse;

import java.util.ArrayList;

/**
 * Lists the phrases of one category and opens PharseActivity for the tapped phrase, but only from
 * inside the interstitial callback.
 */
public class PharseFragment extends BaseFragment {
    private RecyclerPharseAdapter adapter;
    private ArrayList<Pharse> phrases = new ArrayList<>();
    private PharseRepository loader;
    private int categoryId;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    // Instance
    public static PharseFragment newInstance(int categoryId)
    {
        PharseFragment fragment = new PharseFragment();
        Bundle bundle = new Bundle();
        // This key must match the one onCreate reads back into categoryId.
        bundle.putInt("CATEGORY_ID_PARAM", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_pharse;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupRecyclerView();
    }

    // ---- Set up recycler view
    private void setupRecyclerView() {
        // The adapter must exist before loadPhrases runs, because loadPhrases calls
        // adapter.setPhrases.
        adapter = new RecyclerPharseAdapter(phrases);
        adapter.setOnItemClickListener((view, postion) -> onPhraseClicked(view, postion));
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        loadPhrases();
    }

    //------------------ Open detail pharse
    private void openPharseActivity(Bundle bundle) {
        FragmentNavigator.getInstance().openActivity(getActivity(), PharseActivity.class, bundle, true);
    }

    // ---- Recycler view item click listener
    private void onPhraseClicked(View view, int position) {
        Bundle bundle = new Bundle();
        // The category id is taken from the tapped phrase, not from this fragment's categoryId.
        bundle.putInt("CATEGORY_ID_PARAM", phrases.get(position).categoryId);
        // Pharse has to be Parcelable for putParcelable. The bundle is built now and captured by
        // the callback.
        bundle.putParcelable("PHARSE_PARAM", phrases.get(position));

        InterstitialAdManager.getInstance(getActivity()).showIfReady(() -> openPharseActivity(bundle));
    }

    private void loadPhrases() {
        loader = new PharseRepository(getActivity());
        // Loads with whatever categoryId onCreate stored, which is 0 if onCreate found nothing. setPhrases
        // copies the entries into the adapter's own list.
        phrases = loader.getPharsesByCategory(this.categoryId);
        adapter.setPhrases(phrases);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if(getArguments() != null)
        {
            // getInt returns 0 when the key is absent, and categoryId also stays 0 when getArguments()
            // is null.
            this.categoryId = getArguments().getInt("CATEGORY_ID_PARAM");
        }
    }
}
