/*
 * Entry point that injects a GrammarListFragment; RepositoryComponentImpl implements it.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.fragment.GrammarListFragment;

public interface FileInjector {

    void inject(GrammarListFragment fragment);
}
