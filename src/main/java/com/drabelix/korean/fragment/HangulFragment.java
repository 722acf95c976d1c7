/*
 * Shows Hangul snippets in a five-column grid. onCreateView injects dependencies, titles the
 * activity's collapsing toolbar and inflates the layout; onViewCreated builds the grid and adapter
 * and starts the load; showSnippets hands the results to the adapter.
 */
package com.drabelix.korean.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabelix.korean.KoreanApplication;
import com.drabelix.korean.R;
import com.drabelix.korean.adapter.HangulAdapter;
import com.drabelix.korean.di.ChartComponentImpl;
import com.drabelix.korean.model.Snippet;
import com.drabelix.korean.presenter.CategoryListPresenter;
import com.drabelix.korean.mvp.view.CategoryView;

import io.realm.RealmResults;

public class HangulFragment extends BaseMvpFragment
        implements CategoryView {
    /**
     * Null until injectDependencies() runs in onCreateView; nothing here reads it earlier.
     */
    CategoryListPresenter presenter;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private HangulAdapter adapter;

    private void injectDependencies() {
        ChartComponentImpl.builder().appComponent(((KoreanApplication) getActivity().getApplication()).getAppComponent()).build().inject(this);
    }

    // Hands the injected presenter to the MVP delegate
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // Returns the injected field, so it is null if called before onCreateView.
        return getPresenter();
    }

    @Override
    public void showSnippets(RealmResults<Snippet> hangul) {
        // Only replaces the adapter's items; there is no empty-state view, so an empty result
        // leaves a blank grid.
        adapter.setItems(hangul);
    }

    public CategoryListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        injectDependencies();
        // Found in the activity's layout, so the host activity must contain R.id.toolbar_layout.
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) getActivity().findViewById(R.id.toolbar_layout);
        collapsingToolbarLayout.setTitle(getActivity().getString(R.string.hangul));
        return inflater.inflate(R.layout.fragment_hangul, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Five columns: e.g. 14 snippets fill two rows of five and a third row of four.
        layoutManager = new GridLayoutManager(getActivity(), 5);
        // A new adapter for each view creation; items from an earlier view are not carried over
        // and are loaded again below.
        adapter = new HangulAdapter();
        recyclerView.setLayoutManager(layoutManager);
        // The load that follows goes through getPresenter() and passes the activity as its Context.
        recyclerView.setAdapter(adapter);
        getPresenter().loadAll(getActivity());
    }
}
