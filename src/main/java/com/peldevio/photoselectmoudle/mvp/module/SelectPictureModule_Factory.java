/*
 * Creates a SelectPictureModule by asking the activity provider for the activity on each get call.
 * Each call therefore builds a new module, which reloads the album buckets in its constructor.
 */
package com.peldevio.photoselectmoudle.mvp.module;

import com.peldevio.photoselectmoudle.activity.SelectPictureActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectPictureModule_Factory implements Factory<SelectPictureModule> {
  private final Provider<SelectPictureActivity> activityProvider;

  public SelectPictureModule_Factory(Provider<SelectPictureActivity> activityProvider) {
    // A Java assert only runs when assertions are enabled, so a null provider may instead fail
    // later in get.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SelectPictureModule get() {
    return new SelectPictureModule(activityProvider.get());
  }

  public static Factory<SelectPictureModule> create(Provider<SelectPictureActivity> activityProvider) {
    return new SelectPictureModule_Factory(activityProvider);
  }
}
