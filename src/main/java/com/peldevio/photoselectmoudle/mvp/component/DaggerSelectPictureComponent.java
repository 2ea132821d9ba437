/*
 * Wires together the objects of the picture-selection screen. The Builder takes a
 * SelectPictureModule, and initialize turns each module method into a provider and chains them:
 * the show list and the folder content list are derived from the data list, and the two adapters
 * from those lists. Every provider except the presenter's is wrapped in DoubleCheck, so each of
 * those objects is made once per component and shared. inject hands the two adapters and a
 * presenter to a SelectPictureActivity. selectPictureModule must be called before build, or build
 * throws.
 */
package com.peldevio.photoselectmoudle.mvp.component;

import android.content.Context;

import com.peldevio.photoselectmoudle.activity.SelectPictureActivity;
import com.peldevio.photoselectmoudle.activity.SelectPictureActivity_MembersInjector;
import com.peldevio.photoselectmoudle.adapter.PictureFolderAdapter;
import com.peldevio.photoselectmoudle.adapter.PictureGridViewAdapter;
import com.peldevio.photoselectmoudle.mvp.contract.SelectPictureContract;
import com.peldevio.photoselectmoudle.mvp.model.entity.ImageBucket;
import com.peldevio.photoselectmoudle.mvp.model.entity.ImageItem;
import com.peldevio.photoselectmoudle.mvp.model.entity.Photo;
import com.peldevio.photoselectmoudle.mvp.module.SelectPictureModule;
import com.peldevio.photoselectmoudle.mvp.module.SelectPictureModule_ProvideContentListFactory;
import com.peldevio.photoselectmoudle.mvp.module.SelectPictureModule_ProvideContextFactory;
import com.peldevio.photoselectmoudle.mvp.module.SelectPictureModule_ProvideDataListFactory;
import com.peldevio.photoselectmoudle.mvp.module.SelectPictureModule_ProvidePictureFolderAdapterFactory;
import com.peldevio.photoselectmoudle.mvp.module.SelectPictureModule_ProvidePictureGridViewAdapterFactory;
import com.peldevio.photoselectmoudle.mvp.module.SelectPictureModule_ProvideSelectedImgListFactory;
import com.peldevio.photoselectmoudle.mvp.module.SelectPictureModule_ProvideViewFactory;
import com.peldevio.photoselectmoudle.mvp.module.SelectPictureModule_ProvideshowListFactory;
import com.peldevio.photoselectmoudle.mvp.presenter.SelectPicturePresenter;
import com.peldevio.photoselectmoudle.mvp.presenter.SelectPicturePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public final class DaggerSelectPictureComponent implements SelectPictureComponent {
    private Provider<List<ImageBucket>> provideContentListProvider;

    private Provider<Context> provideContextProvider;

    /**
     * Feeds the show list, the content list and the folder adapter. Because it is cached, all
     * three get the same ArrayList instance.
     */
    private Provider<ArrayList<ImageItem>> provideDataListProvider;

    private Provider<PictureFolderAdapter> providePictureFolderAdapterProvider;

    private Provider<PictureGridViewAdapter> providePictureGridViewAdapterProvider;

    private Provider<ArrayList<Photo>> provideSelectedImgListProvider;

    private Provider<SelectPictureContract.View> provideViewProvider;

    private Provider<ArrayList<ImageItem>> provideshowListProvider;

    private MembersInjector<SelectPictureActivity> selectPictureActivityMembersInjector;

    /**
     * Not wrapped in DoubleCheck, so each get() builds a new presenter, and every inject call gets
     * its own.
     */
    private Provider<SelectPicturePresenter> selectPicturePresenterProvider;

    private DaggerSelectPictureComponent(Builder builder) {
        // Checked only when assertions are enabled. build is the only caller and passes the
        // Builder itself, so builder is never null here.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call reads the provider fields it is given at that moment. A line
     * moved above the providers it depends on would pass null into its factory.
     */
    private void initialize(final Builder builder) {

        // DoubleCheck caches the first list produced, so every dependent below receives the same
        // instance.
        this.provideDataListProvider =
                DoubleCheck.provider(SelectPictureModule_ProvideDataListFactory.create(builder.selectPictureModule));

        this.provideshowListProvider =
                DoubleCheck.provider(
                        SelectPictureModule_ProvideshowListFactory.create(
                                builder.selectPictureModule, provideDataListProvider));

        this.provideSelectedImgListProvider =
                DoubleCheck.provider(
                        SelectPictureModule_ProvideSelectedImgListFactory.create(builder.selectPictureModule));

        // The grid adapter depends on both the show list and the selected-image list. Both
        // providers must therefore already be assigned.
        this.providePictureGridViewAdapterProvider =
                DoubleCheck.provider(
                        SelectPictureModule_ProvidePictureGridViewAdapterFactory.create(
                                builder.selectPictureModule, provideshowListProvider, provideSelectedImgListProvider));

        this.provideContentListProvider =
                DoubleCheck.provider(
                        SelectPictureModule_ProvideContentListFactory.create(
                                builder.selectPictureModule, provideDataListProvider));

        // Built from the content list and the data list, so both assignments above must come
        // first.
        this.providePictureFolderAdapterProvider =
                DoubleCheck.provider(
                        SelectPictureModule_ProvidePictureFolderAdapterFactory.create(
                                builder.selectPictureModule, provideContentListProvider, provideDataListProvider));

        this.provideViewProvider =
                DoubleCheck.provider(SelectPictureModule_ProvideViewFactory.create(builder.selectPictureModule));

        this.provideContextProvider =
                DoubleCheck.provider(SelectPictureModule_ProvideContextFactory.create(builder.selectPictureModule));

        // Most of these eight providers are cached, so a presenter sees the same lists and
        // adapters that the activity receives.
        this.selectPicturePresenterProvider =
                SelectPicturePresenter_Factory.create(
                        provideViewProvider,
                        provideSelectedImgListProvider,
                        provideshowListProvider,
                        provideDataListProvider,
                        provideContentListProvider,
                        providePictureGridViewAdapterProvider,
                        providePictureFolderAdapterProvider,
                        provideContextProvider);

        // Reuses the cached adapter providers, so the activity and its presenter hold the same
        // adapter objects.
        this.selectPictureActivityMembersInjector =
                SelectPictureActivity_MembersInjector.create(
                        providePictureGridViewAdapterProvider,
                        providePictureFolderAdapterProvider,
                        selectPicturePresenterProvider);
    }

    @Override
    public void inject(SelectPictureActivity selectorActivity) {
        // Two activities injected by one component share the cached lists and adapters but get
        // separate presenters.
        selectPictureActivityMembersInjector.injectMembers(selectorActivity);
    }

    public static final class Builder {
        private SelectPictureModule selectPictureModule;

        private Builder() {
        }

        public SelectPictureComponent build() {
            // Fails here rather than later when initialize would pass a null module to every
            // factory.
            if (selectPictureModule == null) {
                throw new IllegalStateException(SelectPictureModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerSelectPictureComponent(this);
        }

        public Builder selectPictureModule(SelectPictureModule selectPictureModule) {
            // A null module is rejected at once with an exception, so the missing-module check in
            // build only catches a module that was never set.
            this.selectPictureModule = Preconditions.checkNotNull(selectPictureModule);
            return this;
        }
    }
}
