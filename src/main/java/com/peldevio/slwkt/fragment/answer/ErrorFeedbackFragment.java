/*
 * Builds an error-report form for a question, with a picker for up to five pictures, a fixed list
 * of seven error types and a description typed in a separate editor screen. Tapping a type flips
 * its selected flag and adds or removes its id in the `ids` string. The editor result arrives in
 * onActivityResult and fills `content`. Commit needs both `ids` and `content` to be non-empty. It
 * then compresses the local photos on an IO thread, uploads the files that exist on the main
 * thread, and on success empties the compression folder before closing the screen. A back press on
 * the host activity opens a dialog asking whether to keep editing.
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

public class ErrorFeedbackFragment extends ElectricBaseFragment {


    private ErrorFeedbackFragmentBinding binding;
    private ArrayList<ErrorType> errorTypes;
    private CommonDataBindingBaseAdapter adapter;
    /**
     * Selected type ids joined in click order, each with a leading comma: selecting 2 then 5 gives
     * ",2,5", and deselecting 2 then gives ",5". The string is sent as is, leading comma included.
     */
    private String ids="";
    /**
     * Description text, empty until the editor screen returns with RESULT_OK; commit refuses to
     * submit while it is empty.
     */
    String content="";
    private CommonFragmentActivity activity;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false, so the base fragment decides where
        // the returned root view goes.
        binding = DataBindingUtil.inflate(inflater, R.layout.error_feedback_fragment, null, false);
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        binding.problemPictureChoose.setMaxPictureNum(5);
        binding.problemPictureChoose.setmTitleLeftText("图片");
        binding.problemPictureChoose.setmCurrentFragment(this);
        binding.problemPictureChoose.setOnlyShowImage(false);
        binding.problemPictureChoose.setEnabled(true);

        // The type ids "1" to "7" each match one entry in the list, and the click handler uses
        // them to build `ids`.
        errorTypes = new ArrayList<>();
            ErrorType errorType1=new ErrorType("题干内容有误","1");
            ErrorType errorType2=new ErrorType("答案有误","2");
            ErrorType errorType3=new ErrorType("选项内容错误","3");
            ErrorType errorType4=new ErrorType("图片无法查看","4");
            ErrorType errorType5=new ErrorType("解析有误","5");
            ErrorType errorType6=new ErrorType("题型错误","6");
            ErrorType errorType7=new ErrorType("其他","7");
            errorTypes.add(errorType1);
            errorTypes.add(errorType2);
            errorTypes.add(errorType3);
            errorTypes.add(errorType4);
            errorTypes.add(errorType5);
            errorTypes.add(errorType6);
            errorTypes.add(errorType7);
        // Each row reads its checkbox state from the entity's selected flag, so the flags in
        // `errorTypes` are the only record of what is ticked.
        binding.lv.setAdapter(adapter=new CommonDataBindingBaseAdapter<ErrorType, FeedbackSelectItemBinding>(R.layout.feedback_select_item,mContext,errorTypes) {
            @Override
            public void initContentView(FeedbackSelectItemBinding dataBinding, int position, ErrorType entity) {
                dataBinding.cb.setChecked(entity.isSelected());
                dataBinding.tvName.setText(entity.getName());
            }
        });
        binding.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                errorTypes.get(position).setSelected(!errorTypes.get(position).isSelected());
                if(errorTypes.get(position).isSelected()){
                    ids+=","+errorTypes.get(position).getId();
                }else {
                    // The ",id" text is removed wherever it appears, which undoes the append made
                    // when the row was selected.
                    ids=ids.replaceAll(","+errorTypes.get(position).getId(),"");
                }
                // Redraws the list so the checkbox matches the flag that was just flipped.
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
                Intent intent = new Intent(mContext, CommonFragmentActivity.class);
                // Opens the shared host activity as a text editor under request code 1000. The
                // reply is read back in onActivityResult.
                intent.putExtra("type", CommonFragmentActivityType.InputEditText.ordinal());
                intent.putExtra("title", "问题描述");
                intent.putExtra("question", content);
                // Sends both the stored `content` and the text currently shown in the view, so the
                // editor starts from the existing description.
                intent.putExtra("data", binding.question.getContent());
                startActivityForResult(intent,1000);
            }
        });
        // The cast needs the host to be a CommonFragmentActivity and throws ClassCastException
        // otherwise; the reference is kept to set `isBack` later.
        activity = (CommonFragmentActivity) mContext;
        activity.setmCallBack(new CommonFragmentActivity.CallBack() {
            @Override
            public void goBack() {
                showExplainDialog();
            }
        });
    }


    /**
     * The dialog does not close itself (setAutoDismiss false), so each button dismisses it.
     * "Continue" only closes the dialog. "Give up" clears `isBack` on the host before finishing,
     * the same as a successful commit does.
     */
    private void showExplainDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(mContext, "您还没有提交编辑内容，是否继续编辑？", "继续", "放弃", new AlertDialogBuilder.OnDialogClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog, View view) {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(Dialog dialog, View view) {
                activity.isBack=false;
                dialog.dismiss();
                mContext.finish();
            }
        });
        builder.setAutoDismiss(false);
        builder.build().show();

    }

    @Override
    public void onClick(View v) {

    }



    /**
     * Deletes the contents of the folder recursively, emptying each subfolder before deleting it.
     * The folder at photoPath itself is kept, so it can be reused as the compression target next
     * time. A failed delete of a plain file is ignored.
     */
    private void deleteDir(String photoPath) {
        if (photoPath!=null){
            File file = new File(photoPath);
            if (file.exists()) {
                String[] files = file.list();
                for (String s : files) {
                    File child = new File(photoPath, s);
                    if (child.isDirectory()) {
                        deleteDir(child.getAbsolutePath());
                        child.delete();
                    } else {
                        if (!child.delete()) {

                        }
                    }
                }
            }
        }

    }
    /**
     * Compresses each source image into mCompressUrl and returns the new paths in the same order.
     * File names come from the current time in milliseconds and the index. An IOException stops the loop, and
     * the paths finished so far are returned.
     */
    public List<String> compressImg(List<String> data,String mCompressUrl) {
        List<String> list = new ArrayList<>();
        try {
            for (int i = 0; i < data.size(); i++) {
                String imgName = System.currentTimeMillis() + "_" + i + ".jpg";
                File targetFile=new File(mCompressUrl,imgName);
                String targetUrl=targetFile.getAbsolutePath();
                ImageUtils.compressImgFile(data.get(i), targetUrl);
                list.add(targetUrl);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    private void commit() {
        // The description is checked before the error types, so the user sees only the first
        // missing field.
        if(TextUtils.isEmpty(content)){
            ToastUtils.showToast("请输入问题描述");
            return;
        }
        if(TextUtils.isEmpty(ids)){
            ToastUtils.showToast("请选择错误类型");
            return;
        }
        showProgressDialog();
        // Photos with an empty local path are dropped in the map step, so only images stored on
        // the device are compressed.
        final ArrayList<Photo> photos= binding.problemPictureChoose.getImagePathList();
        final String mCompressUrl= BaseApplication.PICTURE_SAVE_PATH;
        // The map step with the compression runs on an IO thread (subscribeOn). The subscriber
        // that builds the request runs on the main thread (observeOn).
        Observable.just(mCompressUrl).map(new Func1<String, List<String>>() {
            @Override
            public List<String> call(String s) {
                ArrayList<String> fileList = new ArrayList<>();
                if (photos != null && photos.size() > 0) {
                    for (int i = 0; i < photos.size(); i++) {
                        if(!TextUtils.isEmpty(photos.get(i).getLocalUrl())){
                            fileList.add(photos.get(i).getLocalUrl());
                        }

                    }
                }
                return compressImg(fileList,mCompressUrl);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<String>>() {
            @Override
            public void call(List<String> strings) {
                HttpApiImpl api=new HttpApiImpl(mContext);
                HashMap<String, File> fileMap = new HashMap<>();
                // Only paths whose file exists are uploaded. Keying the map by path means a
                // repeated path is sent once.
                if (strings != null && strings.size() > 0) {
                    for (int i = 0; i < strings.size(); i++) {
                        String path=strings.get(i);
                        if(!TextUtils.isEmpty(path)){
                            File file= new File(path);
                            if (file.exists()){
                                fileMap.put(path, file);
                            }
                        }
                    }
                }
                // The question id comes from the host intent's "id" extra. `ids` and `content` are
                // read when this line runs.
                api.CommitFeedInfo(fileMap, mContext.getIntent().getStringExtra("id"),ids,content, new RequestClientCallBack<Object>() {
                    @Override
                    public void callBack(Object result, int total) {
                        // Deleting the compressed copies runs on an IO thread, and only after the
                        // server accepted the report. The toast, the clearing of `isBack` and
                        // finish() run afterwards on the main thread.
                        Observable.just(result).map(new Func1<Object, Object>() {
                            @Override
                            public Object call(Object o) {
                                deleteDir(mCompressUrl);
                                return o;
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                ToastUtils.showToast("反馈成功！");
                                activity.isBack=false;
                                mContext.finish();
                                dismissProgressDialog();
                            }
                        });
                    }

                    @Override
                    public void failed(Object result) {
                        // On failure only the progress dialog closes; the compressed files stay
                        // and the form can be submitted again.
                        dismissProgressDialog();
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, which leaves the picture list and description
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // The picture picker gets first claim on the request code. Code 1000 is the
            // description editor.
            if (binding.problemPictureChoose.belongToThis(requestCode)) {
                binding.problemPictureChoose.onActivityResult(requestCode, resultCode, data);
            }else  if(requestCode==1000){
                binding.question.setContent(data.getStringExtra("data"));
                // `content` is read back from the view after setting it, so it always holds the
                // text that is displayed.
                content=binding.question.getContent();
            }
        }
    }



}
