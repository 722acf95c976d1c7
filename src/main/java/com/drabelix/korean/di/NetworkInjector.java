/*
 * Entry point that injects the dependencies a SettingsFragment declares.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.fragment.SettingsFragment;

public interface NetworkInjector {

    void inject(SettingsFragment fragment);
}
