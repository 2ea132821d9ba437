/*
 * Shows a paged, pull-to-refresh list of video courses and opens the player for a tapped course.
 * The courseType intent extra, read in findViewByid, picks between two server endpoints.
 * pullFromStart resets pageNum to the first page and pullFromBottom keeps it, so both go through
 * GetMoreCourse. Its callback fills the shared videoCourses list that the adapter renders. It then
 * switches off pull-up loading once every item up to the server total is held.
 */
package com.peldevio.slwkt.fragment.vedio;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.peldevio.peldevio_lib.modle.PullEntity;
import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.AdvancedPlayActivity;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricPullView;
import com.peldevio.slwkt.databinding.VediohomeItemBinding;
import com.peldevio.slwkt.databinding.VideocurselistFragmentBinding;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.VideoCourseEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

public class ViewCourseListFragment extends ElectricPullView {
    private VideocurselistFragmentBinding binding;
    private CommonDataBindingBaseAdapter adapter;
    /**
     * Same list instance is handed to the adapter, so it must only be cleared and refilled, never
     * replaced.
     */
    private ArrayList<VideoCourseEntity> videoCourses = new ArrayList<>();
    private int courseType;
    /**
     * pageNum is the next page to request; it starts at BaseInfo.pageNum, which also marks the
     * first page.
     */
    private int pageNum = BaseInfo.pageNum, pageSize = 10;

    @Override
    public void pullFromStart() {
        // Resetting to the first page makes the callback clear the old items before adding fresh
        // ones.
        pageNum = BaseInfo.pageNum;
        GetMoreCourse();
    }

    @Override
    public void pullFromBottom() {
        // pageNum is left as is, so this requests the page after the last one loaded.
        GetMoreCourse();
    }

    private void GetMoreCourse() {
        // The project id and train role id come from the host activity's intent extras, so that
        // intent must carry them.
        HttpApiImpl api = new HttpApiImpl(mContext);
        String cmd;
        if (courseType == 0) {
            cmd = "course/selectCourseByProject";
        } else {
            cmd = "course/courseTypeList";
        }
        //courseType=0项目课程，非零自由学习课程
        api.GetVideoCourseList("", pageNum, pageSize, BaseInfo.getUserInfo().getCompanyId(), courseType,
                mContext.getIntent().getStringExtra("trainRoleId"), mContext.getIntent().getStringExtra
                        ("projectId"), cmd, new RequestClientCallBack<ArrayList<VideoCourseEntity>>() {
                    @Override
                    public void callBack(ArrayList<VideoCourseEntity> result, int total) {
                        binding.lv.onRefreshComplete();
                        // A first-page response replaces the list rather than appending, which
                        // keeps a refresh from duplicating items.
                        if (pageNum == BaseInfo.pageNum) {
                            videoCourses.clear();
                        }
                        if (result == null || result.size() == 0) {
                            ToastUtils.showToast("暂无数据");
                        }
                        // Advances after every successful response, empty ones included.
                        pageNum++;
                        if (result != null) {
                            videoCourses.addAll(result);
                        }
                        adapter.notifyDataSetChanged();
                        // With pageSize 10 and total 25, the third page brings the size to 25, so
                        // only pull-down refresh stays enabled; until then both directions are
                        // allowed.
                        if (videoCourses.size() >= total) {
                            binding.lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            binding.lv.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                    }

                    @Override
                    public void failed(ArrayList<VideoCourseEntity> result) {
                        // pageNum is not advanced on failure, so the next pull retries the same
                        // page.
                        binding.lv.onRefreshComplete();
                    }
                });

    }

    @Override
    public PullEntity findViewByid(View contentView) {
        // courseType defaults to 0, the project-course endpoint, when the extra is absent.
        courseType = mContext.getIntent().getIntExtra("courseType", 0);
        adapter = new CommonDataBindingBaseAdapter<VideoCourseEntity, VediohomeItemBinding>(R.layout
                .vediohome_item, mContext, videoCourses) {
            @Override
            public void initContentView(VediohomeItemBinding dataBinding, int itemPosition, VideoCourseEntity entity) {
                setImageByUrl(dataBinding.image, entity.getNewFileName(), R.mipmap.testvedio);
                dataBinding.tvTitle.setText(entity.getCourseName());
                dataBinding.num.setText(entity.getUseNum() + "人学习");
            }
        };
        // binding is assigned in setContentView, so this relies on that method having run before
        // findViewByid.
        binding.lv.setAdapter(adapter);
        binding.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list counts its header row in the click position, so one is
                // subtracted to index videoCourses.
                VideoCourseEntity videoCourse = videoCourses.get(position - 1);
                Intent intent = new Intent(getActivity(), AdvancedPlayActivity.class);
                intent.putExtra("projectId", mContext.getIntent().getStringExtra("projectId"));//项目id
                intent.putExtra("courseId", videoCourse.getCourseId());//课程id
                startActivity(intent);
            }
        });
        return new PullEntity(binding.lv, PullEntity.TYPE_LIST, true);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.videocurselist_fragment, null, false);
        return binding.getRoot();
    }

}
