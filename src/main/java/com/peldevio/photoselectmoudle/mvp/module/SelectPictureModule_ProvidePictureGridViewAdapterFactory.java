/*
 * Exposes providePictureGridViewAdapter as a Factory. On each get it calls the show-list provider
 * and the selected-photo provider, hands both lists to the module, and gets back a new grid
 * adapter built over the activity. checkNotNull turns a null result into a NullPointerException
 * with the given message. The proxy is a direct call that skips that check.
 */
package com.peldevio.photoselectmoudle.mvp.module;

import com.peldevio.photoselectmoudle.adapter.PictureGridViewAdapter;
import com.peldevio.photoselectmoudle.mvp.model.entity.ImageItem;
import com.peldevio.photoselectmoudle.mvp.model.entity.Photo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class SelectPictureModule_ProvidePictureGridViewAdapterFactory implements Factory<PictureGridViewAdapter> {
  private final SelectPictureModule module;
  private final Provider<ArrayList<ImageItem>> datalistProvider;
  private final Provider<ArrayList<Photo>> selectlistProvider;

  public SelectPictureModule_ProvidePictureGridViewAdapterFactory(
      SelectPictureModule module,
      Provider<ArrayList<ImageItem>> datalistProvider,
      Provider<ArrayList<Photo>> selectlistProvider) {
    assert module != null;
    this.module = module;
    assert datalistProvider != null;
    this.datalistProvider = datalistProvider;
    assert selectlistProvider != null;
    this.selectlistProvider = selectlistProvider;
  }

  @Override
  public PictureGridViewAdapter get() {
    // Java evaluates arguments from left to right, so the image list is resolved before the
    // selection list, which reads the activity's intent.
    return Preconditions.checkNotNull(
        module.providePictureGridViewAdapter(datalistProvider.get(), selectlistProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PictureGridViewAdapter> create(
      SelectPictureModule module,
      Provider<ArrayList<ImageItem>> datalistProvider,
      Provider<ArrayList<Photo>> selectlistProvider) {
    // Only stores the arguments; neither list is built until get runs.
    return new SelectPictureModule_ProvidePictureGridViewAdapterFactory(
        module, datalistProvider, selectlistProvider);
  }

  /** Proxies {@link SelectPictureModule#providePictureGridViewAdapter(ArrayList, ArrayList)}. */
  public static PictureGridViewAdapter proxyProvidePictureGridViewAdapter(
      SelectPictureModule instance,
      ArrayList<ImageItem> datalist,
      ArrayList<Photo> selectlist) {
    return instance.providePictureGridViewAdapter(datalist, selectlist);
  }
}
