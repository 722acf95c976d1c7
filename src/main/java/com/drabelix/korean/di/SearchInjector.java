/*
 * Entry point that injects the dependencies a VocabularyListFragment declares.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.fragment.VocabularyListFragment;

public interface SearchInjector {

    void inject(VocabularyListFragment fragment);
}
