/*
 * Builds the about screen: fills the developer, website and email texts from string resources and
 * makes web and email addresses in the last two tappable. The host activity's collapsing toolbar
 * gets the app name followed by " v" and the installed version name. A button starts a premium
 * purchase through premiumManager; when premium is already active, the button is gone and a toast
 * says so.
 */
package com.drabelix.korean.fragment;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.drabelix.korean.KoreanApplication;
import com.drabelix.korean.R;
import com.drabelix.korean.di.SettingsInjectorImpl;
import com.drabelix.korean.config.AdConfig;
import com.drabelix.korean.util.ToastHelper;

public class AboutFragment extends Fragment {
    /**
     * Null until injectDependencies() runs; onCreateView calls that first, ahead of every read of
     * this field below.
     */
    AdConfig premiumManager;

    /**
     * The cast assumes the application is a KoreanApplication, and getActivity() must not be null,
     * so this only works while the fragment is attached.
     */
    private void injectDependencies() {
        SettingsInjectorImpl.builder().appComponent(((KoreanApplication) getActivity().getApplication()).getAppComponent()).build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        injectDependencies();
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        TextView developer = (TextView) view.findViewById(R.id.developer);
        TextView websiteLink = (TextView) view.findViewById(R.id.website);
        TextView emailLink = (TextView) view.findViewById(R.id.email);

        // Kept in the title if the package lookup throws; otherwise it is replaced by the
        // installed versionName.
        String version = "1";
        try {
            version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        developer.setText(getString(R.string.developer));
        websiteLink.setText(getString(R.string.website));
        emailLink.setText(getString(R.string.email));
        Linkify.addLinks(websiteLink, Linkify.ALL);
        Linkify.addLinks(emailLink, Linkify.ALL);

        Button premiumButton = (Button) view.findViewById(R.id.premiumButton);
        premiumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                premiumManager.purchasePremium();
            }
        });
        // Hide premium button if premium
        if (premiumManager.isPremium()) {
            premiumButton.setVisibility(View.GONE);
            ToastHelper.show(getActivity(), getActivity().getString(R.string.toast_premium_access_is_activated));
        } else {
            premiumButton.setVisibility(View.VISIBLE);
        }

        // Looked up in the activity's layout, not in this fragment's view, so the host activity
        // must contain R.id.toolbar_layout.
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) getActivity().findViewById(R.id.toolbar_layout);
        String title = getActivity().getString(R.string.app_name);
        collapsingToolbarLayout.setTitle(title + " v" + version);

        return view;
    }
}
