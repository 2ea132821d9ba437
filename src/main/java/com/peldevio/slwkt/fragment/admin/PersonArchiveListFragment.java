/*
 * Shows one person's per-course records in a project as a paged list in one of two shapes picked
 * by showType: 1 shows course name and study time, and any other value shows question, correct and
 * error counts. newInstance packs the four values into arguments, and setContentView reads them
 * back and inflates the layout. findViewByid then picks the header and the row adapter and returns
 * the scroll view wrapped in a PullEntity. pullFromStart and pullFromBottom both call getList,
 * which requests the current page. On success getList appends to mArchiveList, advances pageNum
 * and sets the pull mode from the total.
 */
package com.peldevio.slwkt.fragment.admin;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.peldevio.peldevio_lib.modle.PullEntity;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricPullView;
import com.peldevio.slwkt.databinding.FragmentPersonArchiveBinding;
import com.peldevio.slwkt.databinding.StudentExerciseItemBinding;
import com.peldevio.slwkt.databinding.StudentTrainItemBinding;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.StudentArchive;
import com.peldevio.slwkt.utils.Tools;

import java.util.ArrayList;

/**
 * @description: 人员在项目中的培训详情(showType 1)或练习详情(showType 2)，按课程分页
 */
public class PersonArchiveListFragment extends ElectricPullView {

    private static final String ARG_SHOW_TYPE = "showType";
    private static final String ARG_TRAIN_ROLE_ID = "trainRoleId";
    private static final String ARG_PROJECT_ID = "projectId";
    private static final String ARG_PERSON_ID = "personId";

    private FragmentPersonArchiveBinding mBinding;

    private int mShowType;
    private String mTrainRoleId;
    private String mProjectId;
    private String mPersonId;

    private CommonDataBindingBaseAdapter mAdapter;
    /**
     * Given to the adapter, so getList mutates this list and then calls notifyDataSetChanged to
     * redraw.
     */
    private ArrayList<StudentArchive> mArchiveList = new ArrayList<>();

    /**
     * The next page to request; it advances only after a successful response, so a failed request
     * is retried with the same page.
     */
    private int pageNum = BaseInfo.pageNum;
    private int pageSize = 20;

    /**
     * @param showType    1 培训, 2 练习
     * @param trainRoleId 培训角色id
     * @param projectId   项目id
     * @param personId    人员id
     */
    public static PersonArchiveListFragment newInstance(int showType, String trainRoleId, String projectId, String personId) {
        Bundle args = new Bundle();
        args.putInt(ARG_SHOW_TYPE, showType);
        args.putString(ARG_TRAIN_ROLE_ID, trainRoleId);
        args.putString(ARG_PROJECT_ID, projectId);
        args.putString(ARG_PERSON_ID, personId);
        PersonArchiveListFragment fragment = new PersonArchiveListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is assumed non-null, so the fragment must be built through newInstance.
        mShowType = getArguments().getInt(ARG_SHOW_TYPE);
        mTrainRoleId = getArguments().getString(ARG_TRAIN_ROLE_ID);
        mProjectId = getArguments().getString(ARG_PROJECT_ID);
        mPersonId = getArguments().getString(ARG_PERSON_ID);
        // attachToRoot false leaves adding the view to the container to the fragment framework.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_person_archive, container, false);
        return mBinding.getRoot();
    }

    @Override
    public PullEntity findViewByid(View view) {
        // showType 1 selects the training layout, and every other value, 2 included, falls to the
        // exercise branch.
        if (mShowType == 1) {
            mBinding.llTrainHeader.setVisibility(View.VISIBLE);
            mBinding.llExerciseHeader.setVisibility(View.GONE);
            mAdapter = new CommonDataBindingBaseAdapter<StudentArchive, StudentTrainItemBinding>(R.layout.student_train_item, mContext, mArchiveList) {
                @Override
                public void initContentView(StudentTrainItemBinding dataBinding, int position, StudentArchive archive) {
                    dataBinding.tvCourseName.setText(archive.getCourseName());
                    // study_time is in seconds.
                    dataBinding.tvStudyTime.setText(Tools.changePeriod(archive.getStudyTime()));
                }
            };
        } else {
            mBinding.llTrainHeader.setVisibility(View.GONE);
            mBinding.llExerciseHeader.setVisibility(View.VISIBLE);
            mAdapter = new CommonDataBindingBaseAdapter<StudentArchive, StudentExerciseItemBinding>(R.layout.student_exercise_item, mContext, mArchiveList) {
                @Override
                public void initContentView(StudentExerciseItemBinding dataBinding, int position, StudentArchive archive) {
                    dataBinding.tvCourseName.setText(archive.getCourseName());
                    // Appending "" turns the counts into strings, so setText takes them as text
                    // rather than as a resource id.
                    dataBinding.tvQuestionCount.setText(archive.getQuestionCount() + "");
                    dataBinding.tvCorrectCount.setText(archive.getCorrectCount() + "");
                    dataBinding.tvErrorCount.setText(archive.getErrorCount() + "");
                }
            };
        }
        mBinding.lvListView.setAdapter(mAdapter);
        // The scroll view, not lvListView, is the pull-to-refresh target.
        return new PullEntity(mBinding.scrollView, PullEntity.TYPE_SCROLL, true);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void pullFromStart() {
        // Narrowing to start-only while reloading turns off bottom pulls until getList sets the
        // mode again from the response.
        mBinding.scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Resetting to the first page makes the next success clear the old rows before adding the
        // new ones.
        pageNum = BaseInfo.pageNum;
        getList();
    }

    @Override
    public void pullFromBottom() {
        // pageNum already points past the last loaded page, so this fetches the next one.
        getList();
    }

    private void getList() {
        HttpApiImpl api = new HttpApiImpl(mContext);
        // showType is sent as text, and pageNum with pageSize 20 selects the slice.
        api.GetStudentDetial("project/everyProjectInfo", mProjectId, mShowType + "", mPersonId, mTrainRoleId, pageNum, pageSize,
                new RequestClientCallBack<ArrayList<StudentArchive>>() {
                    @Override
                    public void callBack(ArrayList<StudentArchive> result, int total) {
                        // Skips all view work if the host activity is gone when the response
                        // arrives.
                        if (activityAvailable()) {
                            mBinding.scrollView.onRefreshComplete();
                            // Example: after a reload pageNum equals BaseInfo.pageNum, so the old
                            // rows are dropped; after that pageNum is one higher and later pages
                            // append.
                            if (pageNum == BaseInfo.pageNum) {
                                mArchiveList.clear();
                            }
                            pageNum++;
                            mArchiveList.addAll(result);
                            mAdapter.notifyDataSetChanged();
                            // With 20 rows shown and a total of 45, both pull directions stay
                            // open; once all 45 are loaded, only pull-from-start remains.
                            if (mArchiveList.size() < total) {
                                mBinding.scrollView.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {
                                mBinding.scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                            // An empty first page hides the list and shows the no-data image.
                            showNoData(mArchiveList.size() <= 0);
                        }
                    }

                    @Override
                    public void failed(ArrayList<StudentArchive> result) {
                        if (activityAvailable()) {
                            mBinding.scrollView.onRefreshComplete();
                            // On failure the loaded rows and pageNum are kept, so the no-data
                            // image appears only if nothing was loaded before.
                            showNoData(mArchiveList.size() <= 0);
                        }
                    }
                });
    }

    private void showNoData(boolean noData) {
        mBinding.llListDetail.setVisibility(noData ? View.GONE : View.VISIBLE);
        mBinding.ivNoData.setVisibility(noData ? View.VISIBLE : View.GONE);
    }
}
