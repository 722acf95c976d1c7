/*
 * Shows the vocabulary entries of one level, named by an id and a title in the hosting activity's
 * intent. It uses a RecyclerView with an empty-state text view and a favorite star in the options
 * menu. onCreateView injects the presenter and ad config and sets the toolbar title. onViewCreated
 * attaches either the plain VocabularyAdapter or a MoPub adapter wrapping it, then starts the
 * first query. Results come back through showContacts. The star and onFinished callbacks from the
 * adapter's listener requery with the current favorite flag.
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
import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.adapter.VocabularyAdapter;
import com.drabelix.korean.di.SearchComponentImpl;
import com.drabelix.korean.callback.Callback2;
import com.drabelix.korean.model.Contact;
import com.drabelix.korean.mvp.view.LevelView;
import com.drabelix.korean.util.ToastHelper;
import com.drabelix.korean.presenter.LevelPresenter;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;

import io.realm.RealmResults;

public class VocabularyListFragment extends BaseMvpFragment implements Callback2, LevelView {

    /**
     * Intent extra keys read in onCreate from the hosting activity's intent.
     */
    public static String categoryIdExtra = "intent_vocabulary_category_id";
    public static String categoryTitleExtra = "intent_vocabulary_category_title";

    LevelPresenter presenter;
    AdConfig adConfig;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private VocabularyAdapter vocabularyAdapter;
    private MoPubRecyclerAdapter adapter;
    /**
     * -1 means no id was supplied. It is getLongExtra's default and the value onCreate checks.
     */
    private long categoryId = -1;
    /**
     * Chooses favorites-only or all words in loadWords. Only the star menu item flips it.
     */
    private boolean favorite = false;
    private String categoryTitle = null;

    /**
     * Fills presenter and adConfig through SearchComponentImpl. It must run before onViewCreated
     * reads adConfig or loadWords uses the presenter.
     */
    private void injectDependencies() {
        SearchComponentImpl.builder()
                .appComponent(((KoreanApplication) getActivity().getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * categoryId is passed as the level. The favorite flag picks the query, and results come back
     * through showContacts.
     */
    private void loadWords() {
        if (favorite) {
            getPresenter().loadFavoritesByLevel(categoryId);
        } else {
            getPresenter().loadByLevel(categoryId);
        }
    }

    /**
     * Returns the injected presenter instead of building one, so it is non-null only after
     * injectDependencies.
     */
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return getPresenter();
    }

    /**
     * The items go to the adapter first. A null or empty result hides the list and shows
     * emptyView; for example, zero contacts show emptyView.
     */
    @Override
    public void showContacts(RealmResults<Contact> contacts) {
        vocabularyAdapter.setItems(contacts);
        if (contacts != null && contacts.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public LevelPresenter getPresenter() {
        return presenter;
    }

    /**
     * Reached through the change listener registered on vocabularyAdapter. It reloads with the
     * current flag.
     */
    @Override
    public void onFinished() {
        loadWords();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu would not be called and the favorite star would not
        // appear.
        setHasOptionsMenu(true);

        // A missing id gives -1 and a missing title gives null. Either one shows the toast and
        // finishes the activity.
        categoryId = getActivity().getIntent().getLongExtra(categoryIdExtra, -1);
        categoryTitle = getActivity().getIntent().getStringExtra(categoryTitleExtra);

        if (categoryId == -1 || categoryTitle == null) {
            ToastHelper.show(getActivity(), getString(R.string.invalid_category));
            getActivity().finish();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // R.menu.vocabulary supplies the action_favorite item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.vocabulary, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        injectDependencies();
        // categoryTitle is already set because onCreate runs before onCreateView. The toolbar
        // belongs to the activity's layout, so the host must contain R.id.toolbar_layout.
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) getActivity().findViewById(R.id.toolbar_layout);
        collapsingToolbarLayout.setTitle(categoryTitle);
        return inflater.inflate(R.layout.fragment_vocabulary, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the ad branch of onViewCreated creates adapter, so in ad-free mode there is nothing
        // to destroy.
        if (adapter != null) {
            adapter.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // For example, with favorite false, a tap sets it to true, shows btn_star_big_on and calls
        // loadFavoritesByLevel. A second tap restores the off star and the full list.
        if (item.getItemId() == R.id.action_favorite) {
            favorite = !favorite;
            item.setIcon(favorite ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
            loadWords();
        } else {
            // Other items go to the default handling, and its result is returned.
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onResume() {
        super.onResume();

        // New ads are requested on every resume, and only in ad mode.
        if (adapter != null) {
            RequestParameters requestParameters = new RequestParameters.Builder()
                    .build();
            adapter.loadAds("YOUR_MOPUB_AD_UNIT_ID", requestParameters);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        vocabularyAdapter = new VocabularyAdapter(getActivity());
        // Registers this fragment as the Callback2 whose onFinished reloads the words.
        vocabularyAdapter.setChangeListener(this);

        // Ad-free mode attaches the vocabulary adapter directly. Otherwise the MoPub adapter wraps
        // it and is attached instead, placing native ads among the words.
        if (adConfig.isAdFree()) {
            recyclerView.setAdapter(vocabularyAdapter);
        } else {
            adapter = new MoPubRecyclerAdapter(getActivity(), vocabularyAdapter);
            // Binds ad fields onto list_item_ad views. The title and text reuse the english and
            // romaja ids.
            ViewBinder viewBinder = new ViewBinder.Builder(R.layout.list_item_ad)
                    .titleId(R.id.english)
                    .textId(R.id.romaja)
                    .mainImageId(R.id.native_main_image)
                    .iconImageId(R.id.native_icon_image)
                    .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                    .callToActionId(R.id.native_cta)
                    .build();

            MoPubStaticNativeAdRenderer renderer = new MoPubStaticNativeAdRenderer(viewBinder);
            adapter.registerAdRenderer(renderer);

            recyclerView.setAdapter(adapter);
        }

        // Runs after an adapter is attached, so showContacts has views to fill.
        loadWords();
    }
}
