/*
 * Implements Dagger's MembersInjector for SelectPictureActivity. It holds one Provider per @Inject
 * field, and injectMembers fills all three fields from their providers. The activity's fields are
 * package-private, which lets this class in the same package set them directly. The static inject
 * methods set one field at a time.
 */
package com.peldevio.photoselectmoudle.activity;

import com.peldevio.photoselectmoudle.adapter.PictureFolderAdapter;
import com.peldevio.photoselectmoudle.adapter.PictureGridViewAdapter;
import com.peldevio.photoselectmoudle.mvp.presenter.SelectPicturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPictureActivity_MembersInjector implements MembersInjector<SelectPictureActivity> {
  private final Provider<PictureGridViewAdapter> gridPictureAdapterProvider;

  private final Provider<PictureFolderAdapter> folderAdapterProvider;

  private final Provider<SelectPicturePresenter> presenterProvider;

  public SelectPictureActivity_MembersInjector(
      Provider<PictureGridViewAdapter> gridPictureAdapterProvider,
      Provider<PictureFolderAdapter> folderAdapterProvider,
      Provider<SelectPicturePresenter> presenterProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later when get is called.
    assert gridPictureAdapterProvider != null;
    this.gridPictureAdapterProvider = gridPictureAdapterProvider;
    assert folderAdapterProvider != null;
    this.folderAdapterProvider = folderAdapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<SelectPictureActivity> create(
      Provider<PictureGridViewAdapter> gridPictureAdapterProvider,
      Provider<PictureFolderAdapter> folderAdapterProvider,
      Provider<SelectPicturePresenter> presenterProvider) {
    return new SelectPictureActivity_MembersInjector(
        gridPictureAdapterProvider, folderAdapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectPictureActivity instance) {
    // Fails with a clear message instead of a bare failure on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called again on each injection, so whether the activity gets a new object or a shared
    // one depends on how each provider is scoped.
    instance.gridPictureAdapter = gridPictureAdapterProvider.get();
    instance.folderAdapter = folderAdapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectGridPictureAdapter(
      SelectPictureActivity instance, Provider<PictureGridViewAdapter> gridPictureAdapterProvider) {
    instance.gridPictureAdapter = gridPictureAdapterProvider.get();
  }

  public static void injectFolderAdapter(
      SelectPictureActivity instance, Provider<PictureFolderAdapter> folderAdapterProvider) {
    instance.folderAdapter = folderAdapterProvider.get();
  }

  public static void injectPresenter(
      SelectPictureActivity instance, Provider<SelectPicturePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
