/*
 * Exposes provideDataList as a Factory with no inputs besides the module. Each get calls the
 * module again, which builds a fresh Camera-first list from the module's bucket list. A null
 * result is rejected by checkNotNull. The proxy skips that check.
 */
package com.peldevio.photoselectmoudle.mvp.module;

import com.peldevio.photoselectmoudle.mvp.model.entity.ImageItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class SelectPictureModule_ProvideDataListFactory implements Factory<ArrayList<ImageItem>> {
  private final SelectPictureModule module;

  public SelectPictureModule_ProvideDataListFactory(SelectPictureModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ArrayList<ImageItem> get() {
    // The bucket list is read at the moment of each call. If provideContentList has already run,
    // the list includes the synthetic bucket.
    return Preconditions.checkNotNull(
        module.provideDataList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArrayList<ImageItem>> create(SelectPictureModule module) {
    return new SelectPictureModule_ProvideDataListFactory(module);
  }

  /** Proxies {@link SelectPictureModule#provideDataList()}. */
  public static ArrayList<ImageItem> proxyProvideDataList(SelectPictureModule instance) {
    return instance.provideDataList();
  }
}
