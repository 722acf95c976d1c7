/*
 * Shows one grammar article whose id comes as a long extra on the host activity's intent. onCreate
 * reads the id and, if it is missing, shows a toast and finishes the activity; onCreateView
 * injects dependencies and finds the two text views; onViewCreated asks the presenter to load the
 * id. showArticle writes the title into the view and the activity title, and the body as parsed
 * HTML.
 */
package com.drabelix.korean.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabelix.korean.KoreanApplication;
import com.drabelix.korean.R;
import com.drabelix.korean.di.DataComponentImpl;
import com.drabelix.korean.model.Article;
import com.drabelix.korean.presenter.WordByIdPresenter;
import com.drabelix.korean.mvp.view.GrammarDetailView;
import com.drabelix.korean.util.ToastHelper;

public class GrammarDetailFragment extends BaseMvpFragment implements GrammarDetailView {

    /**
     * Callers must store a long under this key; a missing extra yields the -1 default.
     */
    public static String GRAMMAR_ID_EXTRA = "intent_grammar_id";
    WordByIdPresenter grammarPresenter;
    private TextView titleView;
    private TextView bodyView;
    /**
     * -1 is the no-id marker that onCreate and onViewCreated check.
     */
    private long grammarId = -1;

    private void injectDependencies() {
        DataComponentImpl.builder().appComponent(((KoreanApplication) getActivity().getApplication()).getAppComponent()).build().inject(this);
    }

    // Hands the injected presenter to the MVP delegate
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // Returns the injected field, which is null before injectDependencies() runs in
        // onCreateView.
        return getPresenter();
    }

    @Override
    public void showArticle(Article grammar) {
        titleView.setText(grammar.getDisplayTitle());
        bodyView.setText(Html.fromHtml(grammar.getDisplayUrl()));
        getActivity().setTitle(grammar.getDisplayTitle());
    }

    public WordByIdPresenter getPresenter() {
        return grammarPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        grammarId = getActivity().getIntent().getLongExtra(GRAMMAR_ID_EXTRA, -1);
        // Show error message if no grammar id was passed.
        if (grammarId == -1) {
            ToastHelper.show(getActivity(), getString(R.string.invalid_grammar));
            // finish() does not stop this lifecycle at once, so the view can still be created;
            // onViewCreated therefore repeats the -1 check before loading.
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        injectDependencies();
        View view = inflater.inflate(R.layout.fragment_grammar_detail, container, false);
        titleView = (TextView) view.findViewById(R.id.title);
        bodyView = (TextView) view.findViewById(R.id.romaja);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The load below goes through getPresenter(), which returns the injected grammarPresenter.
        super.onViewCreated(view, savedInstanceState);
        if (grammarId == -1) return;
        getPresenter().loadWord(grammarId);
    }
}
