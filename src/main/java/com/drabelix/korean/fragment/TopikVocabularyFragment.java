/*
 * Fills a RecyclerView with vocabulary categories and sets the hosting activity's collapsing
 * toolbar title. onCreateView injects the presenter and sets the title. onViewCreated attaches the
 * adapter and requests the data. No empty-state view is handled.
 */
package com.drabelix.korean.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabelix.korean.KoreanApplication;
import com.drabelix.korean.R;
import com.drabelix.korean.adapter.VocabularyCategoryAdapter;
import com.drabelix.korean.di.DetailComponentImpl;
import com.drabelix.korean.model.Preference2;
import com.drabelix.korean.mvp.view.ItemListView;
import com.drabelix.korean.presenter.ItemListPresenter;

import io.realm.RealmResults;

/**
 * Lists all vocabulary categories. The presenter answers loadAll through showItems.
 */
public class TopikVocabularyFragment extends BaseMvpFragment implements ItemListView {

    /**
     * Injected through DetailComponentImpl in onCreateView, and null before then.
     */
    ItemListPresenter presenter;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private VocabularyCategoryAdapter adapter;

    /**
     * Must run before getPresenter is used. onCreateView calls it first so the field is set by the
     * time onViewCreated asks for data.
     */
    private void injectDependencies() {
        DetailComponentImpl.builder()
                .appComponent(((KoreanApplication) getActivity().getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Returns the injected presenter, so it is non-null only after injectDependencies.
     */
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return getPresenter();
    }

    /**
     * Passes the results straight to the adapter, whether they are empty or not.
     */
    @Override
    public void showItems(RealmResults<Preference2> categories) {
        adapter.setItems(categories);
    }

    public ItemListPresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        injectDependencies();

        // The toolbar is looked up in the activity's layout, not the fragment's. The host must
        // contain R.id.toolbar_layout, or this line fails.
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) getActivity().findViewById(R.id.toolbar_layout);
        collapsingToolbarLayout.setTitle(getActivity().getString(R.string.vocabularies));

        return inflater.inflate(R.layout.fragment_topik_vocabulary, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new VocabularyCategoryAdapter(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is attached before loading so that showItems has somewhere to put the
        // results.
        recyclerView.setAdapter(adapter);

        getPresenter().loadAll();
    }
}
