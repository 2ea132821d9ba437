/*
 * Exposes provideContentList as a Factory. Each get asks listProvider for the flat image list,
 * passes it to the module, and checks the result with Preconditions.checkNotNull. A null result
 * throws a NullPointerException carrying the message shown. create builds a factory. The proxy
 * calls the module method directly, with no null check.
 */
package com.peldevio.photoselectmoudle.mvp.module;

import com.peldevio.photoselectmoudle.mvp.model.entity.ImageBucket;
import com.peldevio.photoselectmoudle.mvp.model.entity.ImageItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public final class SelectPictureModule_ProvideContentListFactory implements Factory<List<ImageBucket>> {
  private final SelectPictureModule module;
  private final Provider<ArrayList<ImageItem>> listProvider;

  public SelectPictureModule_ProvideContentListFactory(
      SelectPictureModule module, Provider<ArrayList<ImageItem>> listProvider) {
    assert module != null;
    this.module = module;
    assert listProvider != null;
    this.listProvider = listProvider;
  }

  @Override
  public List<ImageBucket> get() {
    // listProvider.get() runs first, so the DataList is resolved before the module inserts the
    // all-images bucket into its bucket list.
    return Preconditions.checkNotNull(
        module.provideContentList(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<ImageBucket>> create(
      SelectPictureModule module, Provider<ArrayList<ImageItem>> listProvider) {
    return new SelectPictureModule_ProvideContentListFactory(module, listProvider);
  }

  /** Proxies {@link SelectPictureModule#provideContentList(ArrayList)}. */
  public static List<ImageBucket> proxyProvideContentList(
      SelectPictureModule instance, ArrayList<ImageItem> list) {
    return instance.provideContentList(list);
  }
}
