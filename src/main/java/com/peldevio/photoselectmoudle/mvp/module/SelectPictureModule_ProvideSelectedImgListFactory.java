/*
 * Exposes provideSelectedImgList as a Factory. Each get calls the module again, so the intent
 * extra is read again, or a new empty list is made when the extra is absent. checkNotNull guards
 * against a null result. The proxy has no such guard.
 */
package com.peldevio.photoselectmoudle.mvp.module;

import com.peldevio.photoselectmoudle.mvp.model.entity.Photo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class SelectPictureModule_ProvideSelectedImgListFactory implements Factory<ArrayList<Photo>> {
  private final SelectPictureModule module;

  public SelectPictureModule_ProvideSelectedImgListFactory(SelectPictureModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ArrayList<Photo> get() {
    // The module never returns null here, because a missing extra is replaced with an empty list;
    // this check cannot fail for that method as written.
    return Preconditions.checkNotNull(
        module.provideSelectedImgList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArrayList<Photo>> create(SelectPictureModule module) {
    return new SelectPictureModule_ProvideSelectedImgListFactory(module);
  }

  /** Proxies {@link SelectPictureModule#provideSelectedImgList()}. */
  public static ArrayList<Photo> proxyProvideSelectedImgList(SelectPictureModule instance) {
    return instance.provideSelectedImgList();
  }
}
