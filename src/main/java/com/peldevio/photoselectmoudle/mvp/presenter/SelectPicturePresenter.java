/*
 * Keeps the photo picker's selection state and reacts to grid and folder clicks. Lists and
 * adapters come in through the injected constructor. showList is the list that grid positions
 * index into, and it is swapped when a folder is chosen. Grid toggles add or remove Photo entries
 * in selectedImgList, matched by image path, then push a "完成n/max" label and the preview button's
 * enabled state to the view.
 */
package com.peldevio.photoselectmoudle.mvp.presenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.peldevio.photoselectmoudle.adapter.PictureFolderAdapter;
import com.peldevio.photoselectmoudle.adapter.PictureGridViewAdapter;
import com.peldevio.photoselectmoudle.mvp.contract.SelectPictureContract;
import com.peldevio.photoselectmoudle.mvp.model.entity.ImageBucket;
import com.peldevio.photoselectmoudle.mvp.model.entity.ImageItem;
import com.peldevio.photoselectmoudle.mvp.model.entity.Photo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SelectPicturePresenter {
    public List<ImageBucket> contentList;
    public ArrayList<Photo> selectedImgList;
    public ArrayList<ImageItem> showList;
    public PictureGridViewAdapter gridPictureAdapter;
    public ArrayList<ImageItem> dataList;
    public PictureFolderAdapter folderAdapter;
    public SelectPictureContract.View view;
    private Context mContext;

    @Inject
    public SelectPicturePresenter(SelectPictureContract.View view, ArrayList<Photo> selectedImgList, @Named("showList") ArrayList<ImageItem> showList, @Named("DataList") ArrayList<ImageItem> dataList, List<ImageBucket> contentList, PictureGridViewAdapter gridPictureAdapter, PictureFolderAdapter folderAdapter, Context context) {
        this.gridPictureAdapter = gridPictureAdapter;
        this.selectedImgList = selectedImgList;
        this.showList = showList;
        this.dataList = dataList;
        this.folderAdapter = folderAdapter;
        this.contentList = contentList;
        this.view = view;
        mContext = context;
    }

    /**
     * Handles a checked change for a grid cell; a position outside showList does nothing. For
     * example, with maxNum 9 and 9 photos chosen, checking a new image unchecks the toggle, shows
     * the limit toast and leaves the label at 9/9.
     */
    public void PictureGridViewItemClick(ToggleButton tbtn, int position, boolean isChecked, ImageView chooseBtn, int maxNum) {
        if (position < 0 || position >= showList.size())
            return;
        final ImageItem item = showList.get(position);
        if (item == null)
            return;
        if (isChecked) {
            // At the cap the toggle is reverted; if this image is already selected it is removed
            // instead, so no toast appears.
            if (selectedImgList.size() >= maxNum) {
                tbtn.setChecked(false);
                chooseBtn.setVisibility(View.GONE);
                if (!removeOneData(item, maxNum)) {
                    Toast.makeText(mContext, "最多只能选择" + maxNum + "张图片", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            chooseBtn.setVisibility(View.VISIBLE);
            Photo photo = new Photo();
            photo.setLocalUrl(item.getImagePath());
            selectedImgList.add(photo);
            view.showFinishText("完成" + selectedImgList.size() + "/" + maxNum);
        } else {
            // Drops selected Photos whose local URL equals this image's path.
            for (int i = 0; i < selectedImgList.size(); i++) {
                if (item.getImagePath().equals(selectedImgList.get(i).getLocalUrl())) {
                    selectedImgList.remove(selectedImgList.get(i));
                }
            }
            chooseBtn.setVisibility(View.GONE);
            view.showFinishText("完成" + selectedImgList.size() + "/" + maxNum);
        }
        // The preview button is clickable only while at least one photo is selected.
        view.changePreviewBtnclickable(selectedImgList.size() > 0);
    }

    public void folderLvItemClick(int position) {
        if (position >= 0 && position < contentList.size()) {
            view.showFodler(contentList.get(position).getBucketName());

            // Replaces showList rather than copying into it, so later grid clicks index the chosen
            // bucket's images; the cast needs getImageItems to return an ArrayList.
            showList = (ArrayList<ImageItem>) contentList.get(position).getImageItems();
            gridPictureAdapter.changeImageList(showList);
        }
    }

    /**
     * Removes the first selected Photo with this path and refreshes the label, returning at once
     * so the for-each loop never continues after the list changes; returns false when the path is
     * not selected.
     */
    private boolean removeOneData(ImageItem item, int maxNum) {
        for (Photo photo : selectedImgList) {
            if (item.getImagePath().equals(photo.getLocalUrl())) {
                selectedImgList.remove(photo);
                view.showFinishText("完成" + selectedImgList.size() + "/" + maxNum);
                return true;
            }
        }
        return false;
    }

    /**
     * Drops the presenter's references, including the view; the click handlers must not be called
     * afterwards.
     */
    public void onDestory() {
        this.view = null;
        gridPictureAdapter = null;
        selectedImgList = null;
        showList = null;
        dataList = null;
        folderAdapter = null;
        contentList = null;
    }
}
