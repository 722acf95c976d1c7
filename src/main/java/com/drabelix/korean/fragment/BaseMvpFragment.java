/*
 * Gives a platform Fragment the Mosby MVP wiring: getMvpDelegate() builds a
 * FragmentMvpDelegateImpl around this fragment on first use, and each lifecycle override passes
 * its arguments on to it. The delegate reaches back through setPresenter, getPresenter, getMvpView
 * and shouldInstanceBeRetained. Subclasses supply createPresenter() and their own view callbacks.
 */
package com.drabelix.korean.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Forwards every fragment lifecycle callback to a lazily created delegate, always after the super
 * call. Subclasses must implement V, because getMvpView() returns this as V.
 */
public abstract class BaseMvpFragment<V extends com.hannesdorfmann.mosby.mvp.MvpView, P extends com.hannesdorfmann.mosby.mvp.MvpPresenter<V>> extends Fragment
        implements com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback<V, P>, com.hannesdorfmann.mosby.mvp.MvpView {

    /**
     * Read it through getMvpDelegate(); the field stays null until that method first runs.
     */
    protected com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegate<V, P> delegate;
    /**
     * GrammarDetailFragment, GrammarListFragment, HangulFragment and PhraseCategoryFragment
     * override getPresenter() to return their own injected field, so for them this field is not
     * what getPresenter() reads.
     */
    protected P presenter;

    // Stores the presenter handed over by the delegate
    @Override
    public void setPresenter(@NonNull final P presenter) {
        this.presenter = presenter;
    }

    // Returns the presenter held by this fragment
    @Override
    @NonNull
    public P getPresenter() {
        return this.presenter;
    }

    // This fragment acts as the view of its presenter
    @Override
    @NonNull
    public V getMvpView() {
        // Generics are erased, so this cast never fails here even when the subclass lacks V; a
        // mismatch would only surface where V's methods are called.
        return (V) this;
    }

    // Keep the presenter only while a retained fragment goes through a configuration change
    @Override
    public boolean shouldInstanceBeRetained() {
        final Activity activity = this.getActivity();
        // A detached fragment has no activity; that case counts as not changing configurations, so
        // the method returns false.
        final boolean changingConfigurations = activity != null && activity.isChangingConfigurations();
        // Example: a retained fragment during a rotation gives true; the same fragment while its
        // activity finishes gives false; a non-retained fragment always gives false.
        return this.getRetainInstance() && changingConfigurations;
    }

    @Override
    public boolean isRetainInstance() {
        return getRetainInstance();
    }

    @NonNull
    protected com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegate<V, P> getMvpDelegate() {
        // Not synchronized; fragment lifecycle callbacks all run on the main thread.
        if (this.delegate == null) {
            this.delegate = new com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegateImpl<>(this);
        }
        return this.delegate;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.getMvpDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.getMvpDelegate().onAttach(activity);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.getMvpDelegate().onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.getMvpDelegate().onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.getMvpDelegate().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getMvpDelegate().onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The delegate gets the same Bundle after the framework has written the fragment's own
        // state into it.
        this.getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.getMvpDelegate().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.getMvpDelegate().onStop();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // GrammarDetailFragment, GrammarListFragment, HangulFragment and PhraseCategoryFragment
        // each call super here before loading data, so the delegate has seen this event first.
        this.getMvpDelegate().onViewCreated(view, savedInstanceState);
    }
}
