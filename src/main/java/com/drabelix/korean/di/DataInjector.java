/*
 * Entry point that injects the dependencies a GrammarDetailFragment declares.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.fragment.GrammarDetailFragment;

public interface DataInjector {

    void inject(GrammarDetailFragment fragment);
}
