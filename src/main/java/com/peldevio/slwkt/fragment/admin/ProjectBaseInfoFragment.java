/*
 * Shows the basic details of one admin project, passed in as a serialized argument. setContentView
 * reads the project and its type. findViewById hides the time rows that do not apply to that type
 * and starts the request. The success callback fills in the name, the times, the departments and a
 * type label. Both the content and the empty image stay hidden until the answer arrives. On
 * failure the empty image shows, and a click on the view with id iv_no_data requests again.
 */
package com.peldevio.slwkt.fragment.admin;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.FragmentProjectBaseInfoBinding;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.AdminProjectEntity;
import com.peldevio.slwkt.model.entity.ProjectDetail;
import com.peldevio.slwkt.model.request.ProjectDetailRequest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProjectBaseInfoFragment extends ElectricBaseFragment {
    private static final String ARG_TYPE = "type";
    private static final String ARG_ID = "id";
    private FragmentProjectBaseInfoBinding mBinding;

    private String mProjectId;
    private int mProjectType;
    private ProjectDetailRequest mRequestParams;

    private AdminProjectEntity projectEntity;

    private static final int HV_NO_DATA = 1;
    private static final int HV_INFO = 2;
    private static final int HV_NONE = 3;

    @IntDef({HV_NO_DATA, HV_INFO, HV_NONE})
    @Retention(RetentionPolicy.SOURCE)
    private @interface ShowOptions {
    }

    public ProjectBaseInfoFragment() {
    }

    /**
     * The project is stored under "project" and setContentView reads it back, so the fragment
     * needs arguments holding it; without arguments, getArguments() returns null and
     * setContentView throws.
     */
    public static ProjectBaseInfoFragment newInstance(AdminProjectEntity entity) {
        Bundle args = new Bundle();
        args.putSerializable("project",entity);
        ProjectBaseInfoFragment fragment = new ProjectBaseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        projectEntity= (AdminProjectEntity) getArguments().getSerializable("project");
        // The type is read once and drives both the hidden rows in findViewById and the field
        // choice in the callback.
        mProjectType=projectEntity.getProjectType();

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_project_base_info,
                container, false);
        // Exposes the fragment to the layout's binding expressions.
        mBinding.setFragment(this);
        mRequestParams = new ProjectDetailRequest();
        mRequestParams.setProjectId(mProjectId);
        mRequestParams.setProjectType(mProjectType);

        return mBinding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        // types 4, 1, 2 have no exam time; type 3 has no training/exercise time
        if (mProjectType == 4 || mProjectType == 1 || mProjectType
                == 2) {
            mBinding.llExamtime.setVisibility(View.GONE);
        } else if (mProjectType == 3) {
            mBinding.llTime.setVisibility(View.GONE);
        }
        // Hides both the content and the empty image while the first request runs.
        showNoData(HV_NONE);
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_no_data:
                getData();
                break;
        }
    }


    /**
     * Shows progress on every call, retries included, and sends the project type as a string with
     * the project id in three places.
     */
    private void getData() {
        showProgressDialog();
        HttpApiImpl apiImpl = new HttpApiImpl(mContext);
        apiImpl.GetProjectBaseInfo("" + projectEntity.getProjectType(), projectEntity.getProjectId(),
                projectEntity.getProjectId(), projectEntity.getProjectId(), "admin/viewProjectInfo", new
                RequestClientCallBack<ProjectDetail>() {
                    @Override
                    public void callBack(ProjectDetail result, int total) {
                        if (activityAvailable()) {
                            dismissProgressDialog();
                            showNoData(HV_INFO);
                            mBinding.tvName.setText(result.getProjectName());
                            // Exam time is always set; for types 1, 2 and 4 its row is already
                            // hidden.
                            mBinding.examtime.setText(result.getProject_exam_time());

                            // The exercise row takes the train time for types 1 and 5 and the
                            // exercise time for types 2 and 6. For types 4 and 7 it takes the
                            // train time if non-empty, else the exercise time. Type 3 leaves it
                            // unset, since its row is hidden.
                            if (mProjectType == 1||mProjectType==5) {
                                mBinding.exerciseTime.setText(result.getProject_train_time());
                            } else if (mProjectType == 2||mProjectType==6) {
                                mBinding.exerciseTime.setText(result.getProject_exercise_time());
                            } else if (mProjectType == 4||mProjectType==7) {
                                if (!TextUtils.isEmpty(result.getProject_train_time())) {
                                    mBinding.exerciseTime.setText(result.getProject_train_time());
                                } else if (!TextUtils.isEmpty(result.getProject_exercise_time())) {
                                    mBinding.exerciseTime.setText(result.getProject_exercise_time());
                                }
                            }

                            // Each name gets a leading comma and the first character is then
                            // dropped: names A and B build ",A,B" and show "A,B". A null or empty
                            // list leaves tvDepart untouched.
                            StringBuilder departmentName = new StringBuilder();
                            if (result.getDepartment_list() != null && result.getDepartment_list
                                    ().size() > 0) {
                                for (int i = 0; i < result.getDepartment_list().size(); i++) {
                                    departmentName.append(",").append(result.getDepartment_list()
                                            .get(i).getDept_name());
                                }
                                mBinding.tvDepart.setText(departmentName.toString().substring(1,
                                        departmentName.toString().length()));
                            }

                            // Types 1 to 3 name a single kind and 4 to 7 name combinations; any
                            // other value leaves the label unchanged.
                            switch (mProjectType) {
                                case 1:
                                    mBinding.tvType.setText("培训");
                                    break;
                                case 2:
                                    mBinding.tvType.setText("练习");
                                    break;
                                case 3:
                                    mBinding.tvType.setText("考试");
                                    break;
                                case 4:
                                    mBinding.tvType.setText("培训，练习");
                                    break;
                                case 5:
                                    mBinding.tvType.setText("培训，考试");
                                    break;
                                case 6:
                                    mBinding.tvType.setText("练习，考试");
                                    break;
                                case 7:
                                    mBinding.tvType.setText("培训，练习，考试");
                                    break;
                            }
                        }
                    }

                    @Override
                    public void failed(ProjectDetail result) {
                        // Failure shows the empty image, whose click runs getData again.
                        if (activityAvailable()) {
                            dismissProgressDialog();
                            showNoData(HV_NO_DATA);
                        }
                    }
                });
    }

    /**
     * Switches between the scroll content and the empty image according to the HV mode given.
     */
    private void showNoData(@ShowOptions int showType) {
        if (HV_NO_DATA == showType) {
            mBinding.scrollView.setVisibility(View.GONE);
            mBinding.ivNoData.setVisibility(View.VISIBLE);
        } else if (HV_INFO == showType) {
            mBinding.scrollView.setVisibility(View.VISIBLE);
            mBinding.ivNoData.setVisibility(View.GONE);
        } else {
            mBinding.scrollView.setVisibility(View.GONE);
            mBinding.ivNoData.setVisibility(View.GONE);
        }
    }

}
