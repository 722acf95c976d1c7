/*
 * Lets the user browse phrase categories or search phrases with a SearchView in the options menu.
 * A non-empty query change asks the presenter to search, and showSections switches the list to the
 * found phrases; clearing the query, or leaving an empty search box, returns to the grid and
 * reloads all categories. Adapters and layout managers are built once per view in onViewCreated
 * and then swapped on the same RecyclerView. Dependencies are injected in onCreateView, before any
 * presenter call.
 */
package com.drabelix.korean.fragment;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.drabelix.korean.KoreanApplication;
import com.drabelix.korean.R;
import com.drabelix.korean.adapter.PhraseAdapter;
import com.drabelix.korean.adapter.PhraseCategoryAdapter;
import com.drabelix.korean.di.SyncComponentImpl;
import com.drabelix.korean.model.Owner;
import com.drabelix.korean.model.Section;
import com.drabelix.korean.presenter.SearchPresenter;
import com.drabelix.korean.mvp.view.PhraseCategoryView;

import io.realm.RealmResults;

/**
 * One RecyclerView is shared by two views. showSections puts the found phrases in a linear list.
 * showOwners and resetListView put the categories in a three-column grid.
 */
public class PhraseCategoryFragment extends BaseMvpFragment
        implements PhraseCategoryView {
    SearchPresenter presenter;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private PhraseAdapter phraseAdapter;
    private PhraseCategoryAdapter categoryAdapter;

    public PhraseCategoryFragment() {
        // Set in the no-arg constructor, so fragments that the framework recreates also request
        // the options menu.
        setHasOptionsMenu(true);
    }

    private void injectDependencies() {
        SyncComponentImpl.builder().appComponent(((KoreanApplication) getActivity().getApplication()).getAppComponent()).build().inject(this);
    }

    /**
     * Switches to the grid at once, then asks for all categories; showOwners sets the same manager
     * and adapter again.
     */
    private void resetListView() {
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(categoryAdapter);
        getPresenter().loadAll();
    }

    // Hands the injected presenter to the MVP delegate
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void showSections(RealmResults<Section> sections) {
        // Items are set before the adapter is attached, so the first bind already shows the new
        // results.
        phraseAdapter.setItems(sections);

        // Only one of the two layout managers is attached at a time, which lets both be reused on
        // this one RecyclerView.
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(phraseAdapter);
    }

    @Override
    public void showOwners(RealmResults<Owner> categories) {
        categoryAdapter.setItems(categories);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(categoryAdapter);
    }

    public SearchPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, final MenuInflater inflater) {
        // Retrieve the SearchView and plug it into SearchManager
        inflater.inflate(R.menu.phrase_category, menu);

        // The searchable configuration is looked up for the host activity, and setSearchableInfo
        // receives null if that activity declares none.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        final MenuItem searchItem = menu.findItem(R.id.search);
        // The cast assumes the menu's search item uses the support SearchView as its action view.
        final SearchView searchView = (SearchView) searchItem.getActionView();
        SearchableInfo info = searchManager.getSearchableInfo(getActivity().getComponentName());
        searchView.setSearchableInfo(info);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Seems necessary to hide keyboard.
                searchView.clearFocus();
                // Always false to show default intent search
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Example: typing "an" runs search("an"); deleting back to an empty box restores
                // the category grid.
                boolean isEmpty = TextUtils.isEmpty(searchView.getQuery());

                if (isEmpty) {
                    resetListView();
                }
                else {
                    getPresenter().search(query);
                }
                // Returning false keeps the SearchView's default handling of the change.
                return false;
            }
        });

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                boolean isEmpty = TextUtils.isEmpty(searchView.getQuery());

                // Losing focus while text remains leaves the search results on screen; only an
                // empty box collapses the search and restores the grid.
                if (!hasFocus && isEmpty) {
                    MenuItemCompat.collapseActionView(searchItem);
                    resetListView();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        injectDependencies();
        // Found in the activity's layout, so the host activity must contain R.id.toolbar_layout.
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) getActivity().findViewById(R.id.toolbar_layout);
        collapsingToolbarLayout.setTitle(getActivity().getString(R.string.phrases));
        return inflater.inflate(R.layout.fragment_phrase_category, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // Three columns: e.g. seven categories fill two rows of three and one more row with one.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        phraseAdapter = new PhraseAdapter(getActivity());
        categoryAdapter = new PhraseCategoryAdapter(getActivity());

        // Starts in category mode, so the grid shows before any search.
        resetListView();
    }
}
