/*
 * Entry point that injects the dependencies an AboutFragment declares.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.fragment.AboutFragment;

public interface SettingsInjector {

    void inject(AboutFragment fragment);
}
