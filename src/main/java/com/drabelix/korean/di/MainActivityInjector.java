/*
 * Entry point that injects the dependencies a MainActivity declares.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.activity.MainActivity;

public interface MainActivityInjector {

    void inject(MainActivity activity);
}
