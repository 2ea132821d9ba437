/*
 * Collects an error report on one question and uploads it. The user ticks one or more of seven
 * fixed error types, writes a description in a separate editor screen, and may attach up to five
 * pictures. The ticked ids build up in a comma string and the description sits in content; the
 * click handlers, commit and onActivityResult all share both. On commit the pictures are
 * compressed into a local folder on an IO thread and sent with the form from the main thread, and
 * the folder's contents are deleted after a successful reply. When the host activity invokes its
 * back callback, a confirmation dialog is shown first.
 */
package com.peldevio.slwkt.fragment.answer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.peldevio.peldevio_lib.base.BaseApplication;
import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.photoselectmoudle.mvp.model.entity.Photo;
import com.peldevio.photoselectmoudle.utils.ImageUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.ErrorFeedbackFragmentBinding;
import com.peldevio.slwkt.databinding.FeedbackSelectItemBinding;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.ErrorType;
import com.peldevio.slwkt.widget.AlertDialogBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CompetitionErrorFeedbackFragment extends ElectricBaseFragment {

    private ArrayList<ErrorType> errorTypes;
    private ErrorFeedbackFragmentBinding binding;
    /**
     * Selected error-type ids, each prefixed by a comma, e.g. ",2,5" after ticking 2 then 5; an
     * empty string means nothing is ticked, which commit rejects.
     */
    private String ids = "";
    private CommonDataBindingBaseAdapter adapter;
    /**
     * Description text returned by the editor screen; commit refuses to send while it is empty.
     */
    String content = "";
    /**
     * Host activity, set in findViewById and used to clear its isBack flag before finishing.
     */
    private CommonFragmentActivity activity;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.error_feedback_fragment, null, false);
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        // The picture chooser accepts at most five images and is bound to this fragment, so its
        // pick results arrive through this fragment's onActivityResult.
        binding.problemPictureChoose.setMaxPictureNum(5);
        binding.problemPictureChoose.setmTitleLeftText("图片");
        binding.problemPictureChoose.setmCurrentFragment(this);
        binding.problemPictureChoose.setOnlyShowImage(false);
        binding.problemPictureChoose.setEnabled(true);

        // The ids "1" to "7" are all single digits, so removing "," plus an id in the click
        // handler matches only the tapped entry.
        errorTypes = new ArrayList<>();
        ErrorType one = new ErrorType("题干内容有误", "1");
        ErrorType two = new ErrorType("答案有误", "2");
        ErrorType three = new ErrorType("选项内容错误", "3");
        ErrorType four = new ErrorType("图片无法查看", "4");
        ErrorType five = new ErrorType("解析有误", "5");
        ErrorType six = new ErrorType("题型错误", "6");
        ErrorType seven = new ErrorType("其他", "7");
        errorTypes.add(one);
        errorTypes.add(two);
        errorTypes.add(three);
        errorTypes.add(four);
        errorTypes.add(five);
        errorTypes.add(six);
        errorTypes.add(seven);
        binding.lv.setAdapter(adapter = new CommonDataBindingBaseAdapter<ErrorType, FeedbackSelectItemBinding>(R.layout.feedback_select_item, mContext, errorTypes) {
            @Override
            public void initContentView(FeedbackSelectItemBinding dataBinding, int position, ErrorType entity) {
                dataBinding.cb.setChecked(entity.isSelected());
                dataBinding.tvName.setText(entity.getName());
            }
        });

        binding.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped entry, then adds or removes its id: ticking 3 on ",1" gives
                // ",1,3", and unticking 1 then leaves ",3". The list is redrawn afterwards so each
                // checkbox follows its flag.
                errorTypes.get(position).setSelected(!errorTypes.get(position).isSelected());
                if (errorTypes.get(position).isSelected()) {
                    ids = ids + "," + errorTypes.get(position).getId();
                } else {
                    ids = ids.replaceAll("," + errorTypes.get(position).getId(), "");
                }
                adapter.notifyDataSetChanged();
            }
        });

        binding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        binding.question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the text-input screen with the current description; its reply comes back
                // as request code 1000 in onActivityResult.
                Intent intent = new Intent(mContext, CommonFragmentActivity.class);
                intent.putExtra("type", CommonFragmentActivityType.InputEditText.ordinal());
                intent.putExtra("title", "问题描述");
                intent.putExtra("question", content);
                intent.putExtra("data", binding.question.getContent());
                startActivityForResult(intent, 1000);
            }
        });

        // The cast requires the host to be a CommonFragmentActivity; when that activity invokes
        // goBack, the leave-confirmation dialog is shown.
        activity = (CommonFragmentActivity) mContext;
        activity.setmCallBack(new CommonFragmentActivity.CallBack() {
            @Override
            public void goBack() {
                showExplainDialog();
            }
        });
    }

    /**
     * Asks whether to keep editing. Auto-dismiss is off, so each button closes the dialog itself:
     * the positive one only closes it, while the negative one clears the activity's isBack flag
     * and finishes the screen without sending anything.
     */
    private void showExplainDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(mContext, "您还没有提交编辑内容，是否继续编辑？", "继续", "放弃", new AlertDialogBuilder.OnDialogClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog, View view) {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(Dialog dialog, View view) {
                activity.isBack = false;
                dialog.dismiss();
                mContext.finish();
            }
        });
        builder.setAutoDismiss(false);
        builder.build().show();
    }

    /**
     * Deletes every file in path, recursing into subdirectories and deleting each one once it has
     * been emptied; the folder at path itself is kept. A null or missing path does nothing, and a
     * file that fails to delete is skipped.
     */
    private void deleteDir(String path) {
        if (path != null) {
            File dir = new File(path);
            if (!dir.exists()) {
                return;
            }
            String[] children = dir.list();
            for (String f : children) {
                File file = new File(path, f);
                if (file.isDirectory()) {
                    deleteDir(file.getAbsolutePath());
                    file.delete();
                } else {
                    boolean delete = file.delete();
                    if (!delete)
                        continue;
                }
            }
        }
    }

    /**
     * Each photo is compressed to a new .jpg in path, named by the current time in milliseconds
     * and its index.
     * An IOException ends the loop, but the paths written before it are still returned.
     */
    public List<String> compressImg(List<String> photos, String path) {
        List<String> finalList = new ArrayList<>();
        try {
            for (int i = 0; i < photos.size(); i++) {
                // All outputs go into the same folder; the current millisecond plus the index
                // keeps names distinct within one call, e.g. "<millis>_0.jpg", "<millis>_1.jpg".
                File dir = new File(path);
                File file = new File(dir, System.currentTimeMillis() + "_" + i + ".jpg");
                String newFilePath = file.getAbsolutePath();
                ImageUtils.compressImgFile(photos.get(i), newFilePath);
                finalList.add(newFilePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return finalList;
    }

    private void commit() {
        // The description is checked before the error types, so with both empty only the
        // description prompt appears.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入问题描述");
        } else if (TextUtils.isEmpty(ids)) {
            ToastUtils.showToast("请选择错误类型");
        } else {
            showProgressDialog();
            // Photos without a local path are dropped before compression, so only files on the
            // device are compressed.
            final ArrayList<Photo> photos = binding.problemPictureChoose.getImagePathList();
            final String mCompressUrl = BaseApplication.PICTURE_SAVE_PATH;
            // Compression runs on an IO thread; the upload map is built and the request started on
            // the main thread with the compressed paths.
            Observable.just(mCompressUrl).map(new Func1<String, List<String>>() {
                @Override
                public List<String> call(String s) {
                    ArrayList<String> files = new ArrayList<>();
                    if (photos != null && photos.size() > 0) {
                        for (int i = 0; i < photos.size(); i++) {
                            if (!TextUtils.isEmpty(photos.get(i).getLocalUrl())) {
                                files.add(photos.get(i).getLocalUrl());
                            }
                        }
                    }
                    return compressImg(files, mCompressUrl);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<String>>() {
                @Override
                public void call(List<String> files) {
                    HttpApiImpl api = new HttpApiImpl(mContext);
                    // Keyed by file path, so duplicate paths collapse into one entry, and paths
                    // whose file no longer exists are left out.
                    HashMap<String, File> data = new HashMap<>();
                    if (files != null && files.size() > 0) {
                        for (int i = 0; i < files.size(); i++) {
                            String filePath = files.get(i);
                            if (!TextUtils.isEmpty(filePath)) {
                                File file = new File(filePath);
                                if (file.exists()) {
                                    data.put(filePath, file);
                                }
                            }
                        }
                    }
                    // The question id comes from the host intent's "id" extra; it is sent with the
                    // ids string, leading comma included, and the description.
                    api.CommitFeedInfo(data,
                            mContext.getIntent().getStringExtra("id"), ids, content, new RequestClientCallBack<Object>() {
                                @Override
                                public void callBack(Object object, int total) {
                                    // After a successful upload the compressed copies in the save
                                    // folder are deleted on an IO thread, and only then is the
                                    // success toast shown and the screen finished.
                                    Observable.just(object).map(new Func1<Object, Object>() {
                                        @Override
                                        public Object call(Object o) {
                                            deleteDir(mCompressUrl);
                                            return o;
                                        }
                                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                                        @Override
                                        public void call(Object o) {
                                            ToastUtils.showToast("反馈成功！");
                                            // isBack is cleared before finishing, as in the
                                            // dialog's discard path.
                                            activity.isBack = false;
                                            mContext.finish();
                                            dismissProgressDialog();
                                        }
                                    });
                                }

                                @Override
                                public void failed(Object object) {
                                    // On failure only the progress dialog is closed; the form and
                                    // the compressed files are kept, so the user can commit again.
                                    dismissProgressDialog();
                                }
                            });
                }
            });
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. The picture chooser claims its own request codes;
        // otherwise code 1000 carries the edited description, which is written to the field and
        // copied into content.
        if (resultCode == Activity.RESULT_OK) {
            if (binding.problemPictureChoose.belongToThis(requestCode)) {
                binding.problemPictureChoose.onActivityResult(requestCode, resultCode, data);
            } else {
                if (requestCode == 1000) {
                    binding.question.setContent(data.getStringExtra("data"));
                    content = binding.question.getContent();
                }
            }
        }
    }
}
