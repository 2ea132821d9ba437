/*
 * Shows the details of one course by binding it to the layout. newInstance stores the course in
 * the fragment arguments under ARG_DATA, and setContentView inflates the layout and reads the
 * course back. findViewById then hands the course to the binding, so setContentView must run
 * before it.
 */
package com.peldevio.slwkt.fragment.vedio;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.FragmentVideoDetailInfoBinding;
import com.peldevio.slwkt.model.entity.VideoCourse;

import java.io.Serializable;

/**
 * 课件详情
 */

public class VideoDetailInfoFragment extends ElectricBaseFragment {
    private static final String ARG_DATA = "data";
    private FragmentVideoDetailInfoBinding mBinding;
    private VideoCourse mVideoCourse;

    public static VideoDetailInfoFragment newInstance(Serializable videoCourse) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_DATA, videoCourse);
        VideoDetailInfoFragment fragment = new VideoDetailInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed as parent so the layout params are built for it, while false
        // keeps the view from being attached here.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_detail_info, container, false);
        mVideoCourse = (VideoCourse) getArguments().getSerializable(ARG_DATA);
        return mBinding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        mBinding.setVideoCourse(mVideoCourse);
    }

    @Override
    public void onClick(View view) {

    }
}
