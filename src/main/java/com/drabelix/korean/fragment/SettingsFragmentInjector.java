package com.drabelix.korean.fragment;

import com.drabelix.korean.api.DownloadFileClient;

/**
 * Sets SettingsFragment.downloadClient from its provider. A null fragment raises
 * NullPointerException.
 */
public final class SettingsFragmentInjector implements a.a_2<SettingsFragment> {
  private final b.a.a_2<DownloadFileClient> clientProvider;

  public SettingsFragmentInjector(b.a.a_2<DownloadFileClient> clientProvider) {
    // The provider must be non-null. This is only checked when assertions are enabled.
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static a.a_2<SettingsFragment> create(b.a.a_2<DownloadFileClient> clientProvider) {
    return new SettingsFragmentInjector(clientProvider);
  }

  @Override
  public void a(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.downloadClient = clientProvider.b();
  }
}
