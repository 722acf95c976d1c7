/*
 * Entry point that injects the dependencies a TopikVocabularyFragment declares.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.fragment.TopikVocabularyFragment;

public interface DetailInjector {

    void inject(TopikVocabularyFragment fragment);
}
