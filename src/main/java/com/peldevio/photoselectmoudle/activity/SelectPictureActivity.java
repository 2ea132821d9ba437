/*
 * A picture picker screen with a grid of pictures and a popup list of folders. A Dagger component
 * built in setContentView injects both adapters and the presenter, which holds the selected list
 * and handles folder and grid clicks. The presenter updates the screen through the
 * SelectPictureContract.View methods: folder label, finish text and preview button state. The
 * finish button returns the selection under SELECTED_IMG_LIST. The preview button opens
 * PreviewPictureActivity for a result, and the list it returns replaces the presenter's selection.
 * The static max caps how many pictures can be selected.
 */
package com.peldevio.photoselectmoudle.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import com.peldevio.peldevio_lib.base.BaseActivity;
import com.peldevio.photoselectmoudle.R;
import com.peldevio.photoselectmoudle.adapter.PictureFolderAdapter;
import com.peldevio.photoselectmoudle.adapter.PictureGridViewAdapter;
import com.peldevio.photoselectmoudle.databinding.ActivitySelectorBinding;
import com.peldevio.photoselectmoudle.mvp.component.DaggerSelectPictureComponent;
import com.peldevio.photoselectmoudle.mvp.contract.SelectPictureContract;
import com.peldevio.photoselectmoudle.mvp.model.entity.Photo;
import com.peldevio.photoselectmoudle.mvp.module.SelectPictureModule;
import com.peldevio.photoselectmoudle.mvp.presenter.SelectPicturePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectPictureActivity extends BaseActivity implements View.OnClickListener, SelectPictureContract.View {
    public static final String SELECTED_IMG_LIST = "selectedImgList";//保存选择图片list的key
    private ActivitySelectorBinding binding;

    private Context mContext;
    private PopupWindow popupWindow;// 文件夹选项的弹框
    @Inject
    PictureFolderAdapter folderAdapter;//popupwindow中文件夹列表adapter
    @Inject
    PictureGridViewAdapter gridPictureAdapter;//图片gridview的adapter
    @Inject
    SelectPicturePresenter presenter;

    /**
     * Matched in onActivityResult to recognise a return from the preview screen.
     */
    public static final int REQUEST_CODE_PREVIEW = 0xFF01;
    /**
     * Static, so a value set through setMax applies to every later instance in the process; it is
     * passed to the presenter on each grid click and shown in the finish text.
     */
    public static int max = 5;

    View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };
    /**
     * Taps on the folder label toggle the popup, which opens anchored to the bottom of the window.
     */
    View.OnClickListener floderSelectedListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        }
    };

    @Override
    protected void findViewById() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter.selectedImgList != null) {
            // The finish string resource is formatted with the selected count and max, for example
            // 2 and 5.
            showFinishText(getString(R.string.finish, presenter.selectedImgList.size(), max));
        }
        // onActivityResult runs before onResume, so after returning from preview this enables or
        // disables the preview button to match the new count.
        changePreviewBtnclickable(presenter.selectedImgList.size() > 0 ? true : false);
    }


    @Override
    protected void init() {
        // Uses the injected presenter and adapters, so injection in setContentView must already
        // have happened.
        binding.goBack.setOnClickListener(backListener);
        binding.finishBtn.setOnClickListener(this);
        binding.previewBtn.setOnClickListener(this);

        binding.previewBtn.setEnabled(presenter.selectedImgList.size() > 0);//预览按钮，选中了图片才可点击

        binding.floderTip.setOnClickListener(floderSelectedListener);//点击“所有图片”
        showFodler("所有图片");

        binding.pictureGridview.setAdapter(gridPictureAdapter);
        // When the grid adapter has no items, the no-picture tip is shown in place of the grid.
        binding.pictureGridview.setEmptyView(binding.noPictureTip);
        //相册，滑动优化显示
        binding.pictureGridview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // The grid is redrawn only when scrolling stops; every other scroll state only
                // sets the adapter's scrolling flag.
                if (scrollState == SCROLL_STATE_IDLE) {
                    gridPictureAdapter.setScrolling(false);
                    gridPictureAdapter.notifyDataSetChanged();
                } else {
                    gridPictureAdapter.setScrolling(true);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        // Both the folder tap listener and the back key use popupWindow, so it must exist before
        // either can fire.
        initPopupWindow();
        initGridViewListener();
    }

    @Override
    protected void setContentView() {
        // Android requires window features to be requested before content is set, so this call
        // must come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selector);
        mContext = this;

        // Fills the @Inject fields before init and onResume read them.
        DaggerSelectPictureComponent.builder().selectPictureModule(new SelectPictureModule(this)).build().inject(this);
    }


    private void initPopupWindow() {
        popupWindow = new PopupWindow(mContext, null, R.style.no_black_border_style);
        // 加载popupWindow的布局文件
        final View conentView = getLayoutInflater().inflate(R.layout.picture_floder_popup, null);
        // 设置布局参数
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        conentView.setLayoutParams(params);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出动画
        popupWindow.setAnimationStyle(R.style.selector_popup_window_anim);
        //点击外边可消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // 点击空白处时，隐藏掉pop窗口
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        // 设置文件夹listview
        ListView folderListView = (ListView) conentView.findViewById(R.id.floder_list);
        folderListView.setAdapter(folderAdapter);
        //把convertview设置为popup的布局文件
        popupWindow.setContentView(conentView);
        //folderlistview item点击事件
        PictureFolderAdapter.ListOnItemClick onItemClick = new PictureFolderAdapter.ListOnItemClick() {
            @Override
            public void onItemClick(int position) {
                // The popup is dismissed before the presenter switches to the chosen folder.
                popupWindow.dismiss();
                presenter.folderLvItemClick(position);
            }

        };
        folderAdapter.setListOnItemClick(onItemClick);
    }

    private void initGridViewListener() {
        PictureGridViewAdapter.MyOnItemClickListener onItemClickListener = new PictureGridViewAdapter.MyOnItemClickListener() {
            @Override
            public void onItemClick(ToggleButton tbtn, int position, boolean isChecked, ImageView chooseBtn) {
                // max is passed on every click so the presenter can refuse selections beyond the
                // limit.
                presenter.PictureGridViewItemClick(tbtn, position, isChecked, chooseBtn, max);

            }
        };
        gridPictureAdapter.setmItemClickListener(onItemClickListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key closes an open folder popup first and only leaves the screen when no
            // popup is showing.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                finish();
            }
            return true;
        }
        // Other keys, such as volume, keep their default handling.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only RESULT_OK is handled; a cancelled preview leaves the selection untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PREVIEW:// 预览页面返回
                    ArrayList<Photo> tmp = (ArrayList<Photo>) data.getSerializableExtra(PreviewPictureActivity.PICTURE_LIST);
                    // The selection is cleared and refilled in place, so any object that holds the
                    // presenter's list sees the new contents; a null or empty result simply
                    // empties it.
                    if (tmp != null && tmp.size() > 0) {
                        presenter.selectedImgList.clear();
                        presenter.selectedImgList.addAll(tmp);
                    } else {
                        presenter.selectedImgList.clear();
                    }
                    gridPictureAdapter.notifyDataSetChanged();
                    showFinishText(getString(R.string.finish, presenter.selectedImgList.size(), max));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.finishBtn) {
            // Returns the presenter's selected list to the caller that started this screen.
            Intent intent =new Intent();
            intent.putExtra(SELECTED_IMG_LIST, presenter.selectedImgList);
            setResult(RESULT_OK,intent);
            finish();
        } else if (v.getId() == R.id.preview_btn) {
            Intent intent = new Intent(mContext, PreviewPictureActivity.class);
            // Only the selected pictures are sent to preview, not the whole folder.
            intent.putExtra(PreviewPictureActivity.PICTURE_LIST, presenter.selectedImgList);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    /**
     * 设置可选图片最大值
     */
    public static void setMax(int mMAX) {
        // Out-of-range values fall back to 5: setMax(3) gives 3, while setMax(0) or setMax(9)
        // gives 5; call it before starting the screen.
        max = (mMAX <= 0 || mMAX > 5) ? 5 : mMAX;
    }

    /**
     * 用户页面关闭时
     */
    @Override
    public void onDestory() {
        // This is the contract's method, not Activity.onDestroy, so Android does not call it by
        // itself.
        presenter.onDestory();
    }

    @Override
    public void showFodler(String str) {
        // The presenter calls this, for example to show a new folder name after a folder is
        // chosen.
        binding.floderTip.setText(str);
    }

    @Override
    public void showFinishText(String str) {
        binding.finishBtn.setText(str);
    }

    @Override
    public void changePreviewBtnclickable(boolean clickable) {
        binding.previewBtn.setEnabled(clickable);
    }
}
