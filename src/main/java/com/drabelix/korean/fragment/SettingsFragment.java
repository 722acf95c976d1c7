/*
 * Preference screen built from R.xml.preferences, handling two entries. "downloadvoices" fetches
 * phrases.zip through the injected DownloadFileClient, and "voicegender" keeps its summary showing
 * the chosen entry. onCreate builds the network component with a NetworkModule holding this
 * fragment, so onProgress receives byte counts while the download runs. A download shows a
 * non-cancelable progress dialog. It then writes the body into the app's external files directory,
 * unzips it into a Voices subfolder and deletes the archive.
 */
package com.drabelix.korean.fragment;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.prefs.MaterialListPreference;
import com.drabelix.korean.KoreanApplication;
import com.drabelix.korean.R;
import com.drabelix.korean.api.DownloadFileClient;
import com.drabelix.korean.di.NetworkComponentImpl;
import com.drabelix.korean.di2.NetworkModule;
import com.drabelix.korean.util.ToastHelper;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsFragment extends PreferenceFragment implements NetworkModule.ProgressListener {

    /**
     * Set by the component in onCreate and null before then. downloadVoices depends on it.
     */
    DownloadFileClient downloadClient;
    /**
     * Replaced on each download. onProgress and the callbacks act on the most recent dialog.
     */
    private MaterialDialog progressDialog;

    private void downloadVoices() {
        // Progress dialog that onProgress updates with the download percentage
        progressDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_downloading)
                .progress(false, 100, true)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();
        progressDialog.show();

        // The remote name is also used for the local archive file below.
        Call<ResponseBody> downloadCall = downloadClient.download("phrases.zip");
        // enqueue returns immediately. Retrofit on Android delivers onResponse or onFailure on the
        // main thread, which is why they can touch the dialog and show toasts.
        downloadCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The screen was left or recreated meanwhile: there is no activity to report to.
                if (!isAdded()) return;
                ToastHelper.show(getActivity(), getActivity().getString(R.string.failed_downloading_voices));
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!isAdded()) return;
                if (response.body() != null) {
                    // getExternalFilesDir returns null when shared storage is unavailable. That
                    // case falls through to the something_went_wrong toast.
                    File dir = getActivity().getExternalFilesDir(null);
                    if (dir != null) {
                        // The path is the same as dir. mkdirs only matters if the directory has
                        // disappeared.
                        File downloadsDirectory = new File(dir.getAbsolutePath());
                        if (!downloadsDirectory.exists()) {
                            downloadsDirectory.mkdirs();
                        }
                        File downloadedVoiceFile = new File(downloadsDirectory.getPath() + File.separator + "phrases.zip");
                        // Any archive left from an earlier run is removed, so the new bytes do not
                        // mix with old ones.
                        if (downloadedVoiceFile.exists()) {
                            downloadedVoiceFile.delete();
                        }

                        boolean written = false;
                        try {
                            downloadedVoiceFile.createNewFile();
                            // The whole body is read into memory and then written in one go by
                            // Guava's ByteSink. An IOException leaves written false, which skips
                            // the unzip below.
                            com.google.common.io.Files.asByteSink(downloadedVoiceFile).write(response.body().bytes());
                            written = true;
                        } catch (IOException e) {
                            ToastHelper.show(getActivity(), e.getLocalizedMessage());
                        }

                        // Extracts a fully written archive into a "Voices" folder in the same
                        // directory, then deletes the archive.
                        boolean installed = written && ToastHelper.unzip(getActivity(), downloadedVoiceFile.getAbsolutePath(),
                                downloadsDirectory.getAbsolutePath() + File.separator + "Voices" + File.separator,
                                getActivity().getString(R.string.failed_installing_voices));
                        // The archive is deleted whether or not extraction succeeded, whenever the
                        // directory was available.
                        downloadedVoiceFile.delete();
                        if (installed) ToastHelper.show(getActivity(), getActivity().getString(R.string.successfully_installed_voices));

                    } else {
                        ToastHelper.show(getActivity(), getActivity().getString(R.string.something_went_wrong));
                    }
                } else {
                    ToastHelper.show(getActivity(), getActivity().getString(R.string.failed_downloading_voices));
                }

                // Every response path of an attached fragment reaches this point, including a null
                // body and a missing directory, so the dialog is always dismissed.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Driven by the NetworkModule built with this fragment. It writes to the dialog created by the
     * current downloadVoices call.
     */
    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {
        // Percent of the body read so far. For example, 512 of 2048 bytes gives 25. Multiplying
        // first keeps the long division from truncating to 0.
        // An unknown (-1) or zero length gives no percentage.
        if (contentLength > 0) progressDialog.setProgress((int) ((100 * bytesRead) / contentLength));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

        // Injects downloadClient from the application's Retrofit component. This has to finish
        // before a click on "downloadvoices" can call downloadVoices.
        NetworkComponentImpl.builder()
                .retrofitModule(((KoreanApplication) getActivity().getApplication()).getRetrofitComponent())
                .networkModule(new NetworkModule(this))
                .build()
                .inject(this);

        // The keys must match those declared in R.xml.preferences.
        Preference voiceDownload  = findPreference("downloadvoices");
        voiceDownload.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                downloadVoices();
                // Returning true marks the click as handled.
                return true;
            }
        });

        MaterialListPreference voiceGender = (MaterialListPreference) findPreference("voicegender");
        // Shows the stored choice's label as soon as the screen opens.
        voiceGender.setSummary(voiceGender.getEntry().toString());
        voiceGender.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                MaterialListPreference listPreference = (MaterialListPreference) preference;
                // The value is set first so that getEntry returns the new label. Without it, the
                // summary would show the previous choice. Returning true lets the change stand.
                listPreference.setValue(String.valueOf(newValue));
                listPreference.setSummary(listPreference.getEntry().toString());
                return true;
            }
        });
    }
}
