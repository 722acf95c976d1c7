/*
 * Entry point that injects the dependencies a HangulFragment declares.
 */
package com.drabelix.korean.di;

import com.drabelix.korean.fragment.HangulFragment;

public interface ChartInjector {

    void inject(HangulFragment fragment);
}
