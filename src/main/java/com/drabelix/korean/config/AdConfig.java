package com.drabelix.korean.config;

import android.app.Activity;

import billing.AppStore;

/**
 * Premium (ad-free) access, as the app store says: the app holds no state of its own.
 */
public class AdConfig {

    static final String PREMIUM = "premium";

    private Activity activity;

    /**
     * Keeps the activity that purchasePremium() buys through.
     */
    public void init(Activity activity) {
        this.activity = activity;
    }

    public boolean isPremium() {
        return AppStore.isPurchased(PREMIUM);
    }

    public boolean isAdFree() {
        return isPremium();
    }

    public void purchasePremium() {
        AppStore.purchase(activity, PREMIUM);
    }
}
