/*
 * Shows a titled, counted grid of photos and lets the user add pictures from an album picker or
 * the camera, or open a full preview. A tap on the grid opens a popup whose album or camera choice
 * starts an activity through the host fragment. The host must pass results back to
 * onActivityResult, which replaces the list from album or preview results, or compresses a camera
 * shot on a background task before appending it. Request codes are XORed with a per-instance
 * identify value so several of these views on one screen can tell their results apart.
 * currentRequestCode records the pending request until a result arrives.
 */
package com.peldevio.photoselectmoudle.widget;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.peldevio.peldevio_lib.base.BaseApplication;
import com.peldevio.photoselectmoudle.R;
import com.peldevio.photoselectmoudle.activity.PreviewPictureActivity;
import com.peldevio.photoselectmoudle.activity.SelectPictureActivity;
import com.peldevio.photoselectmoudle.adapter.CommonPictureChooseGridAdapter;
import com.peldevio.photoselectmoudle.mvp.model.entity.Photo;
import com.peldevio.photoselectmoudle.utils.ImageUtils;
import com.peldevio.photoselectmoudle.utils.Tools;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CommonPictureChooseView extends LinearLayout implements AdapterView.OnItemClickListener,
        ChooseImgPopupWindow.OnClickListener, PopupWindow.OnDismissListener {

    private Context mContext;

    private CommonPictureChooseGridAdapter adapter;
    private LayoutInflater mLayoutInflater;

    private NoScrollGridView mNoScrollGridView;
    private TextView mTitleLeft;
    private TextView mTipRight;

    private TextView mNoPictureTip;

    //拍照，添加隐患，多添加一张图片
    private ChooseImgPopupWindow mChooseImgPopupWindow = null;
    //拍照图片的文件名
    private String PICTURE_FILE_PREFIX = "bs";
    /**
     * Formats a 14-digit timestamp, so a camera file is named "bs" plus 14 digits plus ".jpg".
     */
    private String PICTURE_FILE_DATE_FORMATE = "yyyyMMddHHmmss";
    private String PICTURE_FILE_SUFFIX = ".jpg";

    public static final int REQUEST_CODE = 100;
    /**
     * Base request codes: each is XORed with identify before it is sent, and onActivityResult XORs
     * again to recover it.
     */
    public static final int REQUEST_CODE_FORM_ALBUM = 241;
    public static final int REQUEST_CODE_FORM_CAMERA = 242;
    public static final int REQUEST_CODE_PREVIEW = 243;

    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 用于区分当前处理 Activity 结果是否属于该类
     */
    private int currentRequestCode = -1;

    /**
     * 用于判断属于哪个 Activity 结果
     */
    private int identify;

    /**
     * 原始图片路径
     */
    private String originalImgPath;

    private AddImageCallBack callBack;

    //是否是从网络获取的列表
    private boolean fromNet = false;
    //预览图片时删除的图片地址
    public ArrayList<String> deleteUrl;

    private int mType;

    private Fragment mCurrentFragment;

    private double longitude=-1;
    private double latitude=-1;

    public CommonPictureChooseView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public CommonPictureChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Keeping only the low 16 bits gives 0..65535, and XOR with a base code below 65536 stays
        // within 16 bits, as support-library fragments require of request codes. Example: identify
        // 0x1234 with 241 (0xF1) sends 0x12C5, and 0x12C5 ^ 0x1234 gives 241 back.
        identify = this.hashCode() & 0xffff;
        adapter = new CommonPictureChooseGridAdapter(mContext);
        int rightLeftMag = (int) getResources().getDimension(R.dimen.common_right_left_margin);
        //设置布局的左右边距
        this.setPadding(rightLeftMag, 0, rightLeftMag, 0);
        //设置 this 布局属性
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        //设置布局方向为垂直
        this.setOrientation(LinearLayout.VERTICAL);
        //设置背景为白色
        this.setBackgroundResource(R.color.white);

        mLayoutInflater = LayoutInflater.from(mContext);
        //将该布局添加到总布局中
        mLayoutInflater.inflate(R.layout.common_picture_choose_layout, this);

        mNoScrollGridView = (NoScrollGridView) findViewById(R.id.common_picture_choose_gridview);
        mTitleLeft = (TextView) findViewById(R.id.common_picture_choose_title_left);
        mTipRight = (TextView) findViewById(R.id.common_picture_choose_tip_right);
        mNoPictureTip = (TextView) findViewById(R.id.no_picture_tip);

        int numOfColumn = getResources().getInteger(R.integer.common_picture_choose_grid_numcolumn);
        //获取 GridView 的大小 每行的图片大小为屏幕大小-间隔分开的大小
        int imgWidth = (getResources().getDisplayMetrics().widthPixels - (numOfColumn + 1) * Tools.dip2px(mContext, 8)) / numOfColumn;
        // Each cell is (screen width − (columns+1)·8dp)/columns; e.g. width 1080px, 4 columns and
        // 8dp = 24px give (1080 − 120)/4 = 240px. Using this as the grid's minimum height and the
        // empty tip's height keeps both one row tall.
        mNoScrollGridView.setMinimumHeight(imgWidth);
        mNoPictureTip.setHeight(imgWidth);

        mNoScrollGridView.setOnItemClickListener(this);
        mTitleLeft.setText("隐患图片");
        mNoScrollGridView.setAdapter(adapter);
    }


    /**
     * 图片列表点击监听
     * 选择添加图片 或 图片预览
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        // Taps do nothing until setmCurrentFragment has been called, because album and camera
        // requests are started through that fragment.
        if (mCurrentFragment != null) {
            // A tap on the position equal to the list size, one past the last picture, opens the
            // add-photo popup; any other position previews that picture.
            if (position == adapter.getmImagePathList().size()) {
                // The popup is created once and reused; this view receives both its button
                // callbacks and its dismiss event.
                if (mChooseImgPopupWindow == null) {
                    mChooseImgPopupWindow = new ChooseImgPopupWindow(mContext, CommonPictureChooseView.this);
                    mChooseImgPopupWindow.setOnDismissListener(CommonPictureChooseView.this);
                    mChooseImgPopupWindow.setOutsideTouchable(true);
                }
                // mContext must be an Activity, since the popup is anchored to its decor view and
                // the window is dimmed through it.
                mChooseImgPopupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                //设置背景颜色变暗
                setBackGroundAlpha(0.5f);
            } else {
                Intent intent = new Intent(mContext, PreviewPictureActivity.class);
                intent.putExtra("current_index", position);
                intent.putExtra("from_net", fromNet);
                intent.putExtra("picture_list", adapter.getmImagePathList());
                currentRequestCode = REQUEST_CODE_PREVIEW;
                if (mCurrentFragment != null) {
                    // Pictures from the network are previewed without a result; local lists expect
                    // the preview to return the edited list and the deleted URLs.
                    if (fromNet)
                        mCurrentFragment.startActivity(intent);
                    else
                        mCurrentFragment.startActivityForResult(intent, REQUEST_CODE_PREVIEW ^ identify);

                } else {
                    if (fromNet)
                        ((Activity) mContext).startActivity(intent);
                    else
                        ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE_PREVIEW ^ identify);
                }
            }
        }

    }

    /**
     * PopoupWindow选择图片监听
     * 从相册中选择图片
     */
    @Override
    public void chooseFromAlbum() {
        // Reached only through the popup, which onItemClick opens only when a fragment is set. The
        // current list is sent so the picker starts from the existing selection, and its result
        // replaces the list wholesale.
        mChooseImgPopupWindow.dismiss();
        Intent intent = new Intent(mContext, SelectPictureActivity.class);
        intent.putExtra("selectedImgList", getImagePathList());

        currentRequestCode = REQUEST_CODE_FORM_ALBUM;
        mCurrentFragment.startActivityForResult(intent, REQUEST_CODE_FORM_ALBUM ^ identify);
    }

    /**
     * PopoupWindow选择图片监听
     * 调用相机拍照
     */
    @Override
    public void chooseFromCamera() {
        mChooseImgPopupWindow.dismiss();

        // Without mounted external storage nothing is launched and only a toast is shown.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(mContext, "SD卡未挂载!", Toast.LENGTH_SHORT).show();
        } else {
            File file = new File(BaseApplication.PICTURE_SAVE_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat(PICTURE_FILE_DATE_FORMATE);
            String timeStamp = dateFormat.format(new Date());
            String imageFileName = PICTURE_FILE_PREFIX + timeStamp + PICTURE_FILE_SUFFIX;
            File image = new File(BaseApplication.PICTURE_SAVE_PATH, imageFileName);
            // The path is kept in a field because the camera result carries no path;
            // onActivityResult reads it back to compress the shot.
            originalImgPath = image.getAbsolutePath();
            currentRequestCode = REQUEST_CODE_FORM_CAMERA;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                doTakePhotoIn7(image.getAbsolutePath());
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image));
                mCurrentFragment.startActivityForResult(intent, REQUEST_CODE_FORM_CAMERA ^ identify);
            }


        }
    }

    /**
     * Inserts a MediaStore image row whose DATA column is the chosen file path and hands the
     * returned content Uri to the camera; any exception is printed and no camera is started.
     */
    private void doTakePhotoIn7(String path) {
        try {
            Uri mCameraTempUri;
            final String cameraCacheImagePath;
            final ContentValues mContentValues = new ContentValues(1);
            mContentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
            cameraCacheImagePath = path;
            mContentValues.put(MediaStore.Images.Media.DATA, cameraCacheImagePath);
            mCameraTempUri = mCurrentFragment.getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mContentValues);
            takePhoto(mCurrentFragment, REQUEST_CODE_FORM_CAMERA ^ identify, mCameraTempUri);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 相机拍照
     * @param mFragment
     * @param requestCode
     * @param mCameraTempUri
     */
    public static void takePhoto(Fragment mFragment, int requestCode, Uri mCameraTempUri) {
        // The grant flags let the camera app read and write the content Uri; if insert returned
        // null the intent goes out with no output target.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (mCameraTempUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraTempUri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        }
        mFragment.startActivityForResult(intent, requestCode);
    }

    /**
     * With nothing pending, currentRequestCode is -1, and -1 XOR a non-negative code is negative,
     * while identify is never negative, so this returns false.
     */
    public boolean belongToThis(int requestCode) {
        return (currentRequestCode ^ requestCode) == identify;
    }

    /**
     * PopoupWindow选择图片监听
     * 取消选择
     */
    @Override
    public void chooseCancel() {
        mChooseImgPopupWindow.dismiss();
    }

    /**
     * popoupwindow 销毁时 设置背景亮度恢复
     */
    @Override
    public void onDismiss() {
        setBackGroundAlpha(1f);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results change nothing except clearing the pending request below.
        if (Activity.RESULT_OK == resultCode) {
            // Undoes the XOR applied when the activity was started.
            int request = requestCode ^ identify;
            if (request == REQUEST_CODE_FORM_ALBUM) {
                getImagePathFromAlbum(data);
                if (callBack != null) {
                    callBack.callBack();
                }
            } else if (request == REQUEST_CODE_FORM_CAMERA) {

                //本地路径
                addWatermark(originalImgPath);

            } else if (request == REQUEST_CODE_PREVIEW) {
                // The preview sends back the possibly shortened list and the URLs it removed;
                // deleteUrl is public so the host can read them.
                setImagePathList((ArrayList<Photo>) data.getSerializableExtra("picture_list"));
                deleteUrl = data.getStringArrayListExtra("deleteUrl");
                if (callBack != null) {
                    callBack.callBack();
                }
            }
        }
        // Cleared for every result, so belongToThis reports false until the next request starts.
        currentRequestCode = -1;
    }

    public interface AddImageCallBack {
        void callBack();
    }

    public void setLocation(double longitude,double latitude){
        this.longitude=longitude;
        this.latitude=latitude;
    }

    private void addWatermark(String originalPath) {
        if (mCurrentFragment != null) {
        }
        // Compression runs off the UI thread; the file name is passed separately so the output
        // keeps the original name inside the save folder.
        CompressAndWatermaskTask mCompressAndWatermaskTask = new CompressAndWatermaskTask();
        File f = new File(originalPath);
        mCompressAndWatermaskTask.execute(originalPath, f.getName());

    }

    /**
     * A null intent shows a failure toast; a missing list leaves the current pictures as they are.
     */
    private void getImagePathFromAlbum(Intent intent) {

        if (intent == null) {
            Toast.makeText(mContext, "获取照片路径失败!", Toast.LENGTH_SHORT).show();
        } else {
            ArrayList<Photo> imgList = (ArrayList<Photo>) intent.getSerializableExtra("selectedImgList");
            if (imgList != null) {
                setImagePathList(imgList);
            }
        }
    }

    public void setCallBack(AddImageCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * A null path is ignored. Otherwise the callback fires and the count label and grid refresh;
     * this is how compressed camera shots enter the list.
     */
    public void addImagePath(String path) {
        if (path != null) {
            Photo photo = new Photo();
            photo.setLocalUrl(path);
            adapter.addImagePath(photo);
            if (callBack != null) {
                callBack.callBack();
            }
            mTipRight.setText("当前共 " + adapter.getmImagePathList().size() + " 张");
            adapter.notifyDataSetChanged();
        }
    }

    //删除
    public void removeImagePath(int position) {
        adapter.removeImagePath(position);
        mTipRight.setText("当前共 " + adapter.getmImagePathList().size() + " 张");
        adapter.notifyDataSetChanged();
    }

    public void clearPaths() {
        adapter.clearPaths();
    }

    //图片路径列表保存
    public void setImagePathList(ArrayList<Photo> imagePathlist) {
        // The grid is shown when there are pictures or when only-show mode is off, so an empty
        // list still shows the grid in that mode. In only-show mode an empty or null list shows
        // the no-picture tip and hides the count.
        if ((imagePathlist != null && imagePathlist.size() > 0) || !adapter.getOnlyShowImage()) {
            mNoPictureTip.setVisibility(View.GONE);
            mNoScrollGridView.setVisibility(View.VISIBLE);
            adapter.setmImagePath(imagePathlist);
            mTipRight.setVisibility(View.VISIBLE);
            mTipRight.setText("当前共 " + adapter.getmImagePathList().size() + " 张");
            adapter.notifyDataSetChanged();
        } else {
            mNoPictureTip.setVisibility(View.VISIBLE);
            mTipRight.setVisibility(View.GONE);
        }
    }

    /**
     * Forces the grid visible regardless of list size, then refreshes the count and the cells.
     */
    public void update() {
        mNoPictureTip.setVisibility(View.GONE);
        mNoScrollGridView.setVisibility(View.VISIBLE);
        mTipRight.setText("当前共 " + adapter.getmImagePathList().size() + " 张");
        adapter.notifyDataSetChanged();
    }

    public void setNoPicture() {
        mNoScrollGridView.setVisibility(View.GONE);
        mNoPictureTip.setVisibility(View.VISIBLE);
    }

    public ArrayList<Photo> getImagePathList() {
        return adapter.getmImagePathList();

    }

    public void setmTitleLeftText(String data) {
        mTitleLeft.setText(data);
    }

    public void setmTitleLeftText(int resId) {
        mTitleLeft.setText(resId);
    }

    public void setmTipRightText(String data) {
        mTipRight.setText(data);
    }

    /**
     * Turning only-show mode on also sets fromNet, so previews open without expecting a result;
     * turning it off leaves fromNet as it was.
     */
    public void setOnlyShowImage(boolean onlyShowImage) {
        if (onlyShowImage)
            fromNet = true;
        adapter.setmOnlyShowImage(onlyShowImage);

    }

    public boolean isOnlyShowImage() {
        return adapter.getOnlyShowImage();
    }

    //设置背景透明度
    private void setBackGroundAlpha(float alpha) {
        // Dims or restores the whole host window: 0.5 while the popup is open, 1 after it closes.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * 设置类型
     *
     * @param type
     */
    public void setType(int type) {
        this.mType = type;
    }


    /**
     * 设置用于启动页面的 Fragment
     *
     * @param fragment
     */
    public void setmCurrentFragment(Fragment fragment) {
        this.mCurrentFragment = fragment;
    }


    /**
     * 设置最大图片数量
     *
     * @param maxPictureNum
     */
    public void setMaxPictureNum(int maxPictureNum) {
        adapter.setMaxPictureNum(maxPictureNum);
    }

    /**
     * 设置图片列表是否可编辑
     *
     * @param enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        // LinearLayout does not pass its enabled state to its children, so the grid is set
        // directly.
        super.setEnabled(enabled);
        mNoScrollGridView.setEnabled(enabled);
    }

    /**
     * Takes the source path and a file name, writes a compressed copy to PICTURE_SAVE_PATH
     * followed by the name, and adds it to the grid when done.
     */
    class CompressAndWatermaskTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String newFilePath = null;
            try {
                newFilePath = BaseApplication.PICTURE_SAVE_PATH + params[1];
                String saveFolder = BaseApplication.PICTURE_SAVE_PATH;
                File file = new File(saveFolder);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // An IOException here leaves the result null, so nothing is added.
                ImageUtils.compressImgFile(params[0], newFilePath);
            } catch (IOException mIE) {
                mIE.printStackTrace();
                newFilePath = null;
            }
            return newFilePath;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread, where addImagePath may update views; a null result adds
            // nothing.
            if (result != null) {
                if (mCurrentFragment != null){
                }
                addImagePath(result);

            }
        }
    }


}
