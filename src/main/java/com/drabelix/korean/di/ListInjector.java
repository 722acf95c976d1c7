/*
 * Entry point that injects the dependencies a PhraseListFragment declares.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.fragment.PhraseListFragment;

public interface ListInjector {

    void inject(PhraseListFragment fragment);
}
