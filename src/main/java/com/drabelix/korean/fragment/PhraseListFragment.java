/*
 * Shows the phrase sections of one category, named by an id and a title in the hosting activity's
 * intent, in a RecyclerView that gives way to an empty-state text view when there is nothing to
 * show. onCreateView injects the presenter, preferences and ad config. onViewCreated then attaches
 * either the plain PhraseAdapter or a MoPub adapter wrapping it, depending on AdConfig, and starts
 * the first query. The presenter answers through showSections. Toggling the favorite flag, or an
 * onFinished callback from the listener registered on the phrase adapter, runs the query again
 * with the current flag.
 */
package com.drabelix.korean.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabelix.korean.KoreanApplication;
import com.drabelix.korean.R;
import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.adapter.PhraseAdapter;
import com.drabelix.korean.di.ListComponentImpl;
import com.drabelix.korean.callback.Callback2;
import com.drabelix.korean.model.Section;
import com.drabelix.korean.mvp.view.PhraseListView;
import com.drabelix.korean.util.ToastHelper;
import com.drabelix.korean.preferences.AppPreferences;
import com.drabelix.korean.presenter.PhraseByCategoryPresenter;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;

import io.realm.RealmResults;

public class PhraseListFragment extends BaseMvpFragment implements Callback2, PhraseListView {

    /**
     * Intent extra keys. onCreate reads the category id and title from the hosting activity's
     * intent under these names.
     */
    public static String categoryIdExtra = "intent_phrase_category_id";
    public static String categoryTitleExtra = "intent_phrase_category_title";

    PhraseByCategoryPresenter presenter;
    AppPreferences settings;
    AdConfig adConfig;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private MoPubRecyclerAdapter adapter;
    private PhraseAdapter phraseAdapter;
    /**
     * -1 is the "no id supplied" sentinel: getLongExtra returns it when the extra is absent, and
     * onCreate checks for it.
     */
    private long categoryId = -1;
    /**
     * Chooses between the favorites-only query and the full query in loadPhrases. It starts false,
     * so the first load shows every phrase.
     */
    private boolean favorite = false;
    private String categoryTitle = null;

    /**
     * Fills presenter, settings and adConfig from the application's app component. getPresenter,
     * createPresenter and onViewCreated all read these fields, so this has to run before any of
     * them.
     */
    private void injectDependencies() {
        ListComponentImpl.builder()
                .appComponent(((KoreanApplication) getActivity().getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * The favorite flag picks the presenter query. Results come back through showSections.
     */
    private void loadPhrases() {
        if (favorite) {
            getPresenter().loadFavoritesByCategory(categoryId);
        } else {
            getPresenter().loadByCategory(categoryId);
        }
    }

    /**
     * Hands back the injected presenter rather than building one, so it is only non-null once
     * injectDependencies has run.
     */
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return getPresenter();
    }

    /**
     * The items go to the adapter first, then visibility is swapped. A null or empty result hides
     * the list and shows emptyView; for example, three sections show the list and hide emptyView.
     */
    @Override
    public void showSections(RealmResults<Section> sections) {
        phraseAdapter.setItems(sections);
        if (sections != null && sections.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public PhraseByCategoryPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onFinished() {
        // The adapter's change listener lands here, and the list is requeried with the current
        // favorite flag.
        loadPhrases();
    }

    /**
     * Flips the flag and reloads straight away, so the list always matches the value isFavorite
     * reports.
     */
    public void toggleFavorites() {
        favorite = !favorite;
        loadPhrases();
    }

    public boolean isFavorite() {
        return favorite;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the options menu.
        setHasOptionsMenu(true);

        // A missing id comes back as the -1 default and a missing title as null. Either one
        // triggers the toast and closes the activity.
        categoryId = getActivity().getIntent().getLongExtra(categoryIdExtra, -1);
        categoryTitle = getActivity().getIntent().getStringExtra(categoryTitleExtra);

        if (categoryId == -1 || categoryTitle == null) {
            ToastHelper.show(getActivity(), getString(R.string.invalid_category));
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection happens here so the fields are set before onViewCreated reads adConfig and
        // calls loadPhrases.
        injectDependencies();
        return inflater.inflate(R.layout.fragment_phrase, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter stays null in ad-free mode, because only the ad branch of onViewCreated creates
        // it, so there is nothing to release then.
        if (adapter != null) {
            adapter.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // New ads are requested on every resume, but only when the MoPub adapter exists.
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
        phraseAdapter = new PhraseAdapter(getActivity());
        // Registers this fragment as the Callback2 whose onFinished reloads the phrases.
        phraseAdapter.setChangeListener(this);

        // Ad-free mode attaches the phrase adapter directly. Otherwise the MoPub adapter wraps it
        // and is attached in its place, placing native ads among the phrase rows.
        if (adConfig.isAdFree()) {
            recyclerView.setAdapter(phraseAdapter);
        } else {
            adapter = new MoPubRecyclerAdapter(getActivity(), phraseAdapter);
            // Maps the ad's title, text, images, privacy icon and call-to-action onto list_item_ad
            // views. The title and text reuse the english and romaja view ids.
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

        // Runs after an adapter is attached, so showSections has views to fill.
        loadPhrases();
    }
}
