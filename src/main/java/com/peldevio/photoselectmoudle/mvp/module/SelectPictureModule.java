/*
 * Builds the objects the picture selection screen needs. The constructor loads the album buckets
 * from AlbumHelper once, and every provide method works from that list and from the activity.
 * provideDataList flattens the buckets into one image list, putting Camera images first.
 * provideContentList puts an all-images bucket over that flat list at the head of the bucket list.
 * provideSelectedImgList reads the earlier selection from the launching intent. The adapter
 * methods join these lists with the activity, which also serves as the view and the context.
 */
package com.peldevio.photoselectmoudle.mvp.module;

import android.content.Context;
import android.content.Intent;

import com.peldevio.photoselectmoudle.ActivityScope;
import com.peldevio.photoselectmoudle.activity.SelectPictureActivity;
import com.peldevio.photoselectmoudle.adapter.PictureFolderAdapter;
import com.peldevio.photoselectmoudle.adapter.PictureGridViewAdapter;
import com.peldevio.photoselectmoudle.mvp.contract.SelectPictureContract;
import com.peldevio.photoselectmoudle.mvp.model.entity.ImageBucket;
import com.peldevio.photoselectmoudle.mvp.model.entity.ImageItem;
import com.peldevio.photoselectmoudle.mvp.model.entity.Photo;
import com.peldevio.photoselectmoudle.utils.AlbumHelper;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@Module
public class SelectPictureModule {
    private SelectPictureActivity activity;
    /**
     * Filled by the constructor; provideContentList inserts into this list and returns it, so the
     * folder adapter gets this very list, not a copy.
     */
    private List<ImageBucket> list;

    @Inject
    public SelectPictureModule(SelectPictureActivity view) {
        this.activity = view;
        // Loading happens here, before any provide method runs, so every list built later is based
        // on the buckets found at construction time.
        list = AlbumHelper.getInstance(activity).getImagesBucketList(true);
    }

    @Provides
    @ActivityScope
    @Named("DataList")
    ArrayList<ImageItem> provideDataList() {
        ArrayList<ImageItem> dataList = new ArrayList<>();
        int i;
        // 将Camera文件夹中的图片放在前面
        for (i = 0; i < list.size(); i++) {
            if ("Camera".equals(list.get(i).getBucketName())) {
                dataList.addAll(list.get(i).getImageItems());
            }
        }
        for (i = 0; i < list.size(); i++) {
            if (!"Camera".equals(list.get(i).getBucketName())) {
                dataList.addAll(list.get(i).getImageItems());
            }
        }
        return dataList;
    }

    @Provides
    @ActivityScope
    List<ImageBucket> provideContentList(@Named("DataList") ArrayList<ImageItem> list) {
        ImageBucket bucket = new ImageBucket();
        // This bucket's count is the size of the whole flat list, and it is the only one marked
        // selected here, so it is the folder shown first.
        bucket.setBucketName("所有图片");
        bucket.setCount(list.size());
        bucket.setImageItems(list);
        bucket.setSelected(true);

        // Index 0 puts the synthetic bucket ahead of the real ones.
        this.list.add(0, bucket);
        return this.list;
    }

    @Provides
    @ActivityScope
    ArrayList<Photo> provideSelectedImgList() {
        Intent intent_getselectlist = activity.getIntent();
        // The extra is cast without a check. When the intent carries no such key, the result is
        // null and is replaced below.
        ArrayList<Photo> selectedImgList = (ArrayList<Photo>) intent_getselectlist.getSerializableExtra("selectedImgList");
        if (selectedImgList == null) {
            // The 5 is only an initial capacity, not a limit on how many photos can be selected.
            selectedImgList = new ArrayList<>(5);
        }
        return selectedImgList;
    }

    @Provides
    @ActivityScope
    @Named("showList")
    ArrayList<ImageItem> provideshowList(@Named("DataList") ArrayList<ImageItem> datalist) {
        // Returns the argument unchanged, so the show list is the DataList under a second name.
        return datalist;
    }

    @Provides
    @ActivityScope
    PictureGridViewAdapter providePictureGridViewAdapter(@Named("showList") ArrayList<ImageItem> datalist, ArrayList<Photo> selectlist) {
        return new PictureGridViewAdapter(activity, datalist, selectlist);
    }

    @Provides
    @ActivityScope
    PictureFolderAdapter providePictureFolderAdapter(List<ImageBucket> list, @Named("DataList") ArrayList<ImageItem> datalist) {
        return new PictureFolderAdapter(activity, list);
    }

    @Provides
    @ActivityScope
    SelectPictureContract.View provideView() {
        return activity;
    }

    @Provides
    @ActivityScope
    Context provideContext() {
        return activity;
    }
}
