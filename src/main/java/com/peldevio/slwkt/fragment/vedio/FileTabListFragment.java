/*
 * Shows a course's attached files as a list and opens the chosen one in a web view screen.
 * newInstance packs the course into the fragment arguments, and setContentView unpacks it and adds
 * its file entries to mVideoInfos. findViewById builds the list adapter over mVideoInfos. When an
 * entry with a URL is clicked, its position is stored in mCheckNo, which the adapter reads to
 * color that row red, and then the viewer is started for a result.
 */
package com.peldevio.slwkt.fragment.vedio;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.FiletablistFragmentBinding;
import com.peldevio.slwkt.databinding.VideoInfoItemBinding;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.model.entity.VideoCourse;
import com.peldevio.slwkt.model.entity.VideoInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 课件列表Fragment
 */

public class FileTabListFragment extends ElectricBaseFragment {

    private FiletablistFragmentBinding binding;
    private static final String ARG_DATA = "data";
    private VideoCourse mVideoCourse; // 课件
    private ArrayList<VideoInfo> mVideoInfos = new ArrayList<>(); // 数据list
    private CommonDataBindingBaseAdapter mAdapter; // 列表适配器
    /**
     * -1 matches no row, because list positions start at 0, so nothing is highlighted until a file
     * is opened.
     */
    private int mCheckNo = -1; // 当前点击item

    /**
     * The course must be Serializable because it travels in the arguments Bundle under ARG_DATA,
     * and arguments are restored when the fragment is recreated.
     */
    public static FileTabListFragment newInstance(Serializable videoCourse) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_DATA, videoCourse);
        FileTabListFragment fragment = new FileTabListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mVideoCourse = (VideoCourse) getArguments().getSerializable(ARG_DATA);
        // The entries go into mVideoInfos, which is the list the adapter in findViewById is built
        // over.
        mVideoInfos.addAll(mVideoCourse.getFileInfo());
        binding = DataBindingUtil.inflate(inflater, R.layout.filetablist_fragment, null, false);
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        // Relies on setContentView having run first, because that is where binding is assigned and
        // mVideoInfos is filled.
        binding.lvVideo.setAdapter(mAdapter = new CommonDataBindingBaseAdapter<VideoInfo, VideoInfoItemBinding>(R.layout.video_info_item, mContext, mVideoInfos) {
            @Override
            public void initContentView(VideoInfoItemBinding dataBinding, int position, VideoInfo videoInfo) {
                dataBinding.setVideoInfo(videoInfo);
                dataBinding.ivFrontIcon.setVisibility(View.INVISIBLE);
                // Example: after a click on row 2, mCheckNo is 2, so row 2 is drawn red and every
                // other row black. The else branch resets recycled rows that were red before.
                if (position == mCheckNo) {
                    dataBinding.tvName.setTextColor(ResourcesCompat.getColor(getResources(), R.color.red, null));
                } else {
                    dataBinding.tvName.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_color_black, null));

                }
            }
        });

        binding.lvVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // An entry with a null or empty URL only shows a "file not found" toast, and
                // mCheckNo and the highlight stay as they were.
                if (TextUtils.isEmpty(mVideoInfos.get(i).getUrl())) {
                    ToastUtils.showToast("找不到当前文件");
                } else {
                    mCheckNo = i;
                    // Redraws every row so the old highlight turns black and the new one turns
                    // red.
                    mAdapter.notifyDataSetChanged();

                    Intent intent = new Intent(mContext, CommonFragmentActivity.class);
                    // The target screen is chosen by the enum's ordinal, so the receiving activity
                    // must decode the same int. Request code 1000 tags the result that comes back.
                    intent.putExtra("type", CommonFragmentActivityType.FileWebViewFragment.ordinal());
                    intent.putExtra("url", mVideoInfos.get(i).getUrl());
                    intent.putExtra("title", mVideoInfos.get(i).getFileName());
                    startActivityForResult(intent, 1000); // 跳转activity

                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }


}
