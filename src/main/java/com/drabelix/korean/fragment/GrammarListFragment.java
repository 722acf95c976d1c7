/*
 * Lists grammar articles in a RecyclerView, either all of them or only favorites, toggled by a
 * star menu item. Dependencies are injected in onCreateView, before onViewCreated reads
 * premiumManager and the presenter. Without premium, the GrammarAdapter is wrapped in a MoPub
 * adapter that places native ads among the items, loads ads on each resume and is destroyed with
 * the fragment. showArticles passes results to the adapter and switches between the list and an
 * empty-text view.
 */
package com.drabelix.korean.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabelix.korean.KoreanApplication;
import com.drabelix.korean.R;
import com.drabelix.korean.adapter.GrammarAdapter;
import com.drabelix.korean.callback.Callback2;
import com.drabelix.korean.di.RepositoryComponentImpl;
import com.drabelix.korean.model.Article;
import com.drabelix.korean.presenter.WordListPresenter;
import com.drabelix.korean.mvp.view.GrammarListView;
import com.drabelix.korean.config.AdConfig;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;

import io.realm.RealmResults;

public class GrammarListFragment extends BaseMvpFragment
        implements Callback2, GrammarListView {
    WordListPresenter presenter;
    AdConfig premiumManager;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private TextView emptyView;
    private GrammarAdapter adapter;
    /**
     * Null while premium is active; onViewCreated sets it only when premium is off.
     */
    private MoPubRecyclerAdapter adAdapter;
    /**
     * Starts false for every new instance and is not saved by this class, so a recreated fragment
     * shows all articles again.
     */
    private boolean favoritesOnly = false;

    private void injectDependencies() {
        RepositoryComponentImpl.builder().appComponent(((KoreanApplication) getActivity().getApplication()).getAppComponent()).build().inject(this);
    }

    /**
     * Both branches go through getPresenter(), so injection must have happened first.
     */
    private void refreshList() {
        if (favoritesOnly) {
            getPresenter().loadFavorites();
        }
        else {
            getPresenter().loadAll();
        }
    }

    // Hands the injected presenter to the MVP delegate
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void showArticles(RealmResults<Article> grammars) {
        // The adapter gets the results even when they are null or empty; only the visibility
        // depends on the count.
        adapter.setItems(grammars);

        // Example: zero or null results hide the list and show emptyView; three results show the
        // list and hide emptyView.
        if (grammars != null && grammars.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public WordListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onFinished() {
        // The adapter calls this through setChangeListener(this), so every such callback reloads
        // with the current filter.
        refreshList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.grammar, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        injectDependencies();
        // Found in the activity's layout, so the host activity must contain R.id.toolbar_layout.
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) getActivity().findViewById(R.id.toolbar_layout);
        collapsingToolbarLayout.setTitle(getActivity().getString(R.string.grammars));
        return inflater.inflate(R.layout.fragment_grammar, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adAdapter exists only when premium is not active, hence the null check here and in
        // onResume.
        if (adAdapter != null) {
            adAdapter.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        if (item.getItemId() == R.id.action_favorite) {
            // Each tap flips the filter: from all to favorites with the filled star, then a second
            // tap back to all with the empty star, reloading each time.
            favoritesOnly = !favoritesOnly;
            item.setIcon(favoritesOnly ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
            refreshList();
        }
        else {
            // Any other item goes to the default handling, whose result is returned as is.
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adAdapter != null) {
            // Default request parameters, built anew on each resume.
            final RequestParameters mRequestParameters = new RequestParameters.Builder().build();
            // mopub ad id
            adAdapter.loadAds("YOUR_MOPUB_AD_UNIT_ID", mRequestParameters);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        // A fresh layout manager and adapter are made whenever the view is created, replacing any
        // from an earlier view.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GrammarAdapter(getActivity());
        adapter.setChangeListener(this);
        // Hide ads if premium
        if (premiumManager.isPremium()) {
            // With premium, the plain adapter is attached directly and adAdapter stays null.
            recyclerView.setAdapter(adapter);
        }
        else {
            // The RecyclerView gets this wrapper rather than GrammarAdapter, so the list shows ads
            // among the articles.
            adAdapter = new MoPubRecyclerAdapter(getActivity(), adapter);
            // Build ad using a view binder
            final ViewBinder viewBinder = new ViewBinder.Builder(R.layout.list_item_ad)
                    .titleId(R.id.english)
                    .textId(R.id.romaja)
                    .mainImageId(R.id.native_main_image)
                    .iconImageId(R.id.native_icon_image)
                    .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                    .callToActionId(R.id.native_cta)
                    .build();
            // Create ad renderer using the view binder
            final MoPubStaticNativeAdRenderer adRenderer = new MoPubStaticNativeAdRenderer(viewBinder);
            // Register ad renderer to adapter
            adAdapter.registerAdRenderer(adRenderer);
            recyclerView.setAdapter(adAdapter);
        }

        // Loads with the current filter only after an adapter is attached.
        refreshList();
    }
}
