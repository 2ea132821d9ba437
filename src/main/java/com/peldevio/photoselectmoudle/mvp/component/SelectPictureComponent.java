/*
 * A Dagger component in activity scope that builds its objects from SelectPictureModule and fills
 * the injected fields of SelectPictureActivity.
 */
package com.peldevio.photoselectmoudle.mvp.component;

import com.peldevio.photoselectmoudle.ActivityScope;
import com.peldevio.photoselectmoudle.activity.SelectPictureActivity;
import com.peldevio.photoselectmoudle.mvp.module.SelectPictureModule;

import dagger.Component;

/**
 * Injects the picture picker screen; DaggerSelectPictureComponent implements it.
 */
@ActivityScope
@Component(modules = SelectPictureModule.class)
public interface SelectPictureComponent {
    /**
     * The activity must call this before it uses any injected field.
     */
    void inject(SelectPictureActivity selectorActivity);
}
