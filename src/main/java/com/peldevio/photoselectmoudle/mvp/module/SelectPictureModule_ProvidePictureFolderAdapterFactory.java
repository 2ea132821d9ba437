/*
 * Exposes providePictureFolderAdapter as a Factory that takes two providers, one for the bucket
 * list and one for the DataList. On each get, both providers are called and their results are
 * passed to the module, which returns a new adapter. A null adapter causes checkNotNull to throw a
 * NullPointerException. create only wraps the constructor's arguments. The proxy calls the module
 * method directly, with no null check.
 */
package com.peldevio.photoselectmoudle.mvp.module;

import com.peldevio.photoselectmoudle.adapter.PictureFolderAdapter;
import com.peldevio.photoselectmoudle.mvp.model.entity.ImageBucket;
import com.peldevio.photoselectmoudle.mvp.model.entity.ImageItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public final class SelectPictureModule_ProvidePictureFolderAdapterFactory implements Factory<PictureFolderAdapter> {
  private final SelectPictureModule module;
  private final Provider<List<ImageBucket>> listProvider;
  private final Provider<ArrayList<ImageItem>> datalistProvider;

  public SelectPictureModule_ProvidePictureFolderAdapterFactory(
      SelectPictureModule module,
      Provider<List<ImageBucket>> listProvider,
      Provider<ArrayList<ImageItem>> datalistProvider) {
    assert module != null;
    this.module = module;
    assert listProvider != null;
    this.listProvider = listProvider;
    assert datalistProvider != null;
    this.datalistProvider = datalistProvider;
  }

  @Override
  public PictureFolderAdapter get() {
    // Java evaluates arguments from left to right, so the bucket list provider runs before the
    // DataList provider on every call.
    return Preconditions.checkNotNull(
        module.providePictureFolderAdapter(listProvider.get(), datalistProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PictureFolderAdapter> create(
      SelectPictureModule module,
      Provider<List<ImageBucket>> listProvider,
      Provider<ArrayList<ImageItem>> datalistProvider) {
    // Only stores the three arguments; no provider is called until get runs.
    return new SelectPictureModule_ProvidePictureFolderAdapterFactory(
        module, listProvider, datalistProvider);
  }

  /** Proxies {@link SelectPictureModule#providePictureFolderAdapter(List, ArrayList)}. */
  public static PictureFolderAdapter proxyProvidePictureFolderAdapter(
      SelectPictureModule instance, List<ImageBucket> list, ArrayList<ImageItem> datalist) {
    return instance.providePictureFolderAdapter(list, datalist);
  }
}
