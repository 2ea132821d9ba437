/*
 * Exposes provideshowList as a Factory. Each get calls the DataList provider and passes the result
 * through the module, which returns it unchanged. So whatever the DataList provider yields is also
 * what the show list yields. checkNotNull guards against a null result, and the proxy does the
 * same pass-through without it.
 */
package com.peldevio.photoselectmoudle.mvp.module;

import com.peldevio.photoselectmoudle.mvp.model.entity.ImageItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class SelectPictureModule_ProvideshowListFactory implements Factory<ArrayList<ImageItem>> {
  private final SelectPictureModule module;
  private final Provider<ArrayList<ImageItem>> datalistProvider;

  public SelectPictureModule_ProvideshowListFactory(
      SelectPictureModule module, Provider<ArrayList<ImageItem>> datalistProvider) {
    assert module != null;
    this.module = module;
    assert datalistProvider != null;
    this.datalistProvider = datalistProvider;
  }

  @Override
  public ArrayList<ImageItem> get() {
    // Because the module returns its argument unchanged, a null result can only come from the
    // DataList provider itself.
    return Preconditions.checkNotNull(
        module.provideshowList(datalistProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArrayList<ImageItem>> create(
      SelectPictureModule module, Provider<ArrayList<ImageItem>> datalistProvider) {
    return new SelectPictureModule_ProvideshowListFactory(module, datalistProvider);
  }

  /** Proxies {@link SelectPictureModule#provideshowList(ArrayList)}. */
  public static ArrayList<ImageItem> proxyProvideshowList(
      SelectPictureModule instance, ArrayList<ImageItem> datalist) {
    return instance.provideshowList(datalist);
  }
}
