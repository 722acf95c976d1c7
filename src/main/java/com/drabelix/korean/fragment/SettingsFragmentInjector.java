/*
 * Dagger members injector that copies one DownloadFileClient from its provider into
 * SettingsFragment's package-visible downloadClient field.
 */
package com.drabelix.korean.fragment;

import com.drabelix.korean.api.DownloadFileClient;

public final class SettingsFragmentInjector implements dagger.MembersInjector<SettingsFragment> {
  private final javax.inject.Provider<DownloadFileClient> clientProvider;

  public SettingsFragmentInjector(javax.inject.Provider<DownloadFileClient> clientProvider) {
    // Only checked when Java assertions are enabled.
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static dagger.MembersInjector<SettingsFragment> create(javax.inject.Provider<DownloadFileClient> clientProvider) {
    return new SettingsFragmentInjector(clientProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      // A null target fails here with a message.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs once per injection. Scoping decides whether the client is shared.
    instance.downloadClient = clientProvider.get();
  }
}
