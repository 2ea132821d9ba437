/*
 * Exposes provideView as a Factory. Each get returns the activity the module was built with, typed
 * as the contract's View. checkNotNull would reject a null activity. The proxy returns it without
 * that check.
 */
package com.peldevio.photoselectmoudle.mvp.module;

import com.peldevio.photoselectmoudle.mvp.contract.SelectPictureContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectPictureModule_ProvideViewFactory implements Factory<SelectPictureContract.View> {
  private final SelectPictureModule module;

  public SelectPictureModule_ProvideViewFactory(SelectPictureModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectPictureContract.View get() {
    // The object returned is the same activity given to the module's constructor; no new view is
    // created.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectPictureContract.View> create(SelectPictureModule module) {
    return new SelectPictureModule_ProvideViewFactory(module);
  }

  /** Proxies {@link SelectPictureModule#provideView()}. */
  public static SelectPictureContract.View proxyProvideView(SelectPictureModule instance) {
    return instance.provideView();
  }
}
