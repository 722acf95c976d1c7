/*
 * Entry point that injects the dependencies a PhraseCategoryFragment declares.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.fragment.PhraseCategoryFragment;

public interface SyncInjector {

    void inject(PhraseCategoryFragment fragment);
}
