/*
 * Builds SelectPicturePresenter instances for Dagger from one Provider per constructor argument.
 * The constructor stores the providers, and create is a static shortcut to it. Each get call asks
 * every provider for a value and passes them to the presenter constructor. Whether lists and
 * adapters are shared between presenters therefore depends on how those providers are scoped.
 */
package com.peldevio.photoselectmoudle.mvp.presenter;

import android.content.Context;

import com.peldevio.photoselectmoudle.adapter.PictureFolderAdapter;
import com.peldevio.photoselectmoudle.adapter.PictureGridViewAdapter;
import com.peldevio.photoselectmoudle.mvp.contract.SelectPictureContract;
import com.peldevio.photoselectmoudle.mvp.model.entity.ImageBucket;
import com.peldevio.photoselectmoudle.mvp.model.entity.ImageItem;
import com.peldevio.photoselectmoudle.mvp.model.entity.Photo;

import dagger.internal.Factory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public final class SelectPicturePresenter_Factory implements Factory<SelectPicturePresenter> {
  /**
   * Providers follow the presenter constructor's parameter order; showListProvider and
   * dataListProvider have the same type, so swapping them would still compile but would pass each
   * list into the other's slot.
   */
  private final Provider<SelectPictureContract.View> viewProvider;
  private final Provider<ArrayList<Photo>> selectedImgListProvider;
  private final Provider<ArrayList<ImageItem>> showListProvider;
  private final Provider<ArrayList<ImageItem>> dataListProvider;
  private final Provider<List<ImageBucket>> contentListProvider;
  private final Provider<PictureGridViewAdapter> gridPictureAdapterProvider;
  private final Provider<PictureFolderAdapter> folderAdapterProvider;
  private final Provider<Context> contextProvider;

  public SelectPicturePresenter_Factory(Provider<SelectPictureContract.View> viewProvider, Provider<ArrayList<Photo>> selectedImgListProvider, Provider<ArrayList<ImageItem>> showListProvider, Provider<ArrayList<ImageItem>> dataListProvider, Provider<List<ImageBucket>> contentListProvider, Provider<PictureGridViewAdapter> gridPictureAdapterProvider, Provider<PictureFolderAdapter> folderAdapterProvider, Provider<Context> contextProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later with a NullPointerException in get.
    assert viewProvider != null;
    this.viewProvider = viewProvider;  
    assert selectedImgListProvider != null;
    this.selectedImgListProvider = selectedImgListProvider;  
    assert showListProvider != null;
    this.showListProvider = showListProvider;  
    assert dataListProvider != null;
    this.dataListProvider = dataListProvider;  
    assert contentListProvider != null;
    this.contentListProvider = contentListProvider;  
    assert gridPictureAdapterProvider != null;
    this.gridPictureAdapterProvider = gridPictureAdapterProvider;  
    assert folderAdapterProvider != null;
    this.folderAdapterProvider = folderAdapterProvider;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a new presenter on every call; nothing is cached here.
   */
  @Override
  public SelectPicturePresenter get() {  
    return new SelectPicturePresenter(viewProvider.get(), selectedImgListProvider.get(), showListProvider.get(), dataListProvider.get(), contentListProvider.get(), gridPictureAdapterProvider.get(), folderAdapterProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point used instead of the constructor; it only returns a new factory.
   */
  public static Factory<SelectPicturePresenter> create(Provider<SelectPictureContract.View> viewProvider, Provider<ArrayList<Photo>> selectedImgListProvider, Provider<ArrayList<ImageItem>> showListProvider, Provider<ArrayList<ImageItem>> dataListProvider, Provider<List<ImageBucket>> contentListProvider, Provider<PictureGridViewAdapter> gridPictureAdapterProvider, Provider<PictureFolderAdapter> folderAdapterProvider, Provider<Context> contextProvider) {  
    return new SelectPicturePresenter_Factory(viewProvider, selectedImgListProvider, showListProvider, dataListProvider, contentListProvider, gridPictureAdapterProvider, folderAdapterProvider, contextProvider);
  }
}
