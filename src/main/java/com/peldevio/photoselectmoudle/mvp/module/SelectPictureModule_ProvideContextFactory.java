package com.peldevio.photoselectmoudle.mvp.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The context is the activity itself, the same object the module also provides as the view.
 */
public final class SelectPictureModule_ProvideContextFactory implements Factory<Context> {
  private final SelectPictureModule module;

  public SelectPictureModule_ProvideContextFactory(SelectPictureModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(SelectPictureModule module) {
    return new SelectPictureModule_ProvideContextFactory(module);
  }

  /** Proxies {@link SelectPictureModule#provideContext()}. */
  public static Context proxyProvideContext(SelectPictureModule instance) {
    return instance.provideContext();
  }
}
