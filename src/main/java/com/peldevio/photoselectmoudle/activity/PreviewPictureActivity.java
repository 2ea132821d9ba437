/*
 * Shows a list of Photo objects full-screen in a ViewPager, starting at the index passed in the
 * intent, with a "position/total" counter. The user can delete the current picture unless the
 * pictures are marked as coming from the network. setContentView reads the intent extras that
 * findViewById then uses to build the pager, so it must run first. Leaving by the back key or the
 * left button returns the list as the result, shortened by any deletions.
 */
package com.peldevio.photoselectmoudle.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.peldevio.peldevio_lib.base.BaseActivity;
import com.peldevio.photoselectmoudle.R;
import com.peldevio.photoselectmoudle.adapter.PreviewPictureViewPagerAdapter;
import com.peldevio.photoselectmoudle.databinding.ActivityPreviewPictureBinding;
import com.peldevio.photoselectmoudle.mvp.model.entity.Photo;

import java.util.ArrayList;

public class PreviewPictureActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ActivityPreviewPictureBinding binding;

    public final static String PICTURE_LIST = "picture_list";//大图list key
    public final static String CURRENT_INDEX = "current_index";//当前index key
    public static final String FROM_NET = "from_net";//大图为网络图片，不能进行删除操作

    private ArrayList<Photo> picturePathList = null;
    private PreviewPictureViewPagerAdapter adapter = null;

    private int currentIndex = 0;
    private int delIndex;
    private boolean mFromNet;//图片是否来源网络

    @Override
    protected void findViewById() {
        binding.tvTitle.setText("大图");

        binding.llLeft.setOnClickListener(this);
        binding.llRight.setOnClickListener(this);

        binding.previewPictureViewpager.addOnPageChangeListener(this);

        if (mFromNet) {
            binding.llRight.setVisibility(View.INVISIBLE);
        }
        // ViewPager treats limits below 1 as 1, so one neighbouring page on each side is still
        // kept.
        binding.previewPictureViewpager.setOffscreenPageLimit(0);
        if (picturePathList != null) {
            adapter = new PreviewPictureViewPagerAdapter(PreviewPictureActivity.this, picturePathList);
            binding.previewPictureViewpager.setAdapter(adapter);
            binding.previewPictureViewpager.setCurrentItem(currentIndex);
            // The counter is 1-based; for example, index 0 of a three-picture list shows "1/3".
            binding.indexTip.setText((currentIndex + 1) + "/" + picturePathList.size());
        }
    }

    @Override
    protected void init() {
    }

    @Override
    protected void setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_picture);
        // With no list extra this is null; no adapter is then set and deleting does nothing.
        picturePathList = (ArrayList<Photo>) getIntent().getSerializableExtra(PICTURE_LIST);
        currentIndex = getIntent().getIntExtra(CURRENT_INDEX, 0);
        mFromNet = getIntent().getBooleanExtra(FROM_NET, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_left) {
            onLeftClick();
        } else if (id == R.id.ll_right) {
            onRightClick();
        }
    }

    /**
     * Always reports RESULT_OK with the current list, which lets the caller replace its selection
     * with whatever is left.
     */
    public void onLeftClick() {
        Intent intent = new Intent();
        intent.putExtra(PICTURE_LIST, picturePathList);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onRightClick() {
        if (picturePathList != null && picturePathList.size() > 0) {
            // Deleting the only picture leaves an empty list, so the screen closes at once and
            // returns that empty list.
            if (1 == picturePathList.size()) {
                picturePathList.remove(currentIndex);
                onLeftClick();
            } else {
                // The index is removed from both the local list and the adapter, and the counter
                // is rebuilt from the new size; for example, deleting index 1 of 4 shows "2/3".
                delIndex = currentIndex;
                picturePathList.remove(currentIndex);
                adapter.remove(delIndex);
                adapter.notifyDataSetChanged();
                binding.indexTip.setText((currentIndex + 1) + "/" + picturePathList.size());
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // The back key goes through onLeftClick so the caller still gets the edited list.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onLeftClick();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // Keeps currentIndex in step with the page on screen, so a delete removes the picture the
        // user is looking at.
        currentIndex = binding.previewPictureViewpager.getCurrentItem();
        binding.indexTip.setText((currentIndex + 1) + "/" + picturePathList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter = null;
        System.gc();
    }
}
