/*
 * Shows an administrator a paged, searchable list of people, filtered by an optional department
 * and the trimmed text of the search box. A search, a department pick and a pull-down each clear
 * the list and restart at the first page. A pull-up fetches the next page. getList's callback
 * appends the results, advances pageNum and turns on load-more only while fewer than the reported
 * total are loaded. Tapping a row opens that person's project list. The scan icon checks the
 * camera permission first, and either requests it or explains why it is needed before opening the
 * scanner.
 */
package com.peldevio.slwkt.fragment.admin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.peldevio.peldevio_lib.modle.PullEntity;
import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.activity.ScanActivity;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricPullView;
import com.peldevio.slwkt.databinding.AdminStudentItemBinding;
import com.peldevio.slwkt.databinding.FragmentPersonListBinding;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.AdminStudent;
import com.peldevio.slwkt.model.entity.Dept;
import com.peldevio.slwkt.utils.Tools;
import com.peldevio.slwkt.widget.AlertDialogBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PersonListFragment extends ElectricPullView implements AdapterView.OnItemClickListener{
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQ_PERMISSION = 101;

    private FragmentPersonListBinding mBinding;
    private static final String ARG_TYPE = "type";
    /**
     * Modes for showNoData: HV_WITH_NO_DATA hides the list and shows the empty image, HV_INFO does
     * the reverse, and HV_NONE hides both.
     */
    private static final int HV_WITH_NO_DATA = 1;
    private static final int HV_INFO = 2;
    private static final int HV_NONE = 3;

    /**
     * Message code that RefreshHandler reacts to by showing the progress dialog and reloading from
     * the first page.
     */
    private static final int INIT_REFRESH = 100;
    private RefreshHandler mHandler;

    private boolean isFirstShow = true;

    private boolean mShowSearch = true;

    /**
     * Limits showNoData's argument to the three HV constants for lint checks only; SOURCE
     * retention keeps the annotation out of the class file.
     */
    @IntDef({HV_WITH_NO_DATA, HV_INFO, HV_NONE})
    @Retention(RetentionPolicy.SOURCE)
    private @interface ShowOptions {
    }

    private CommonDataBindingBaseAdapter mAdapter;

    /**
     * The adapter is built over this same instance, so the code clears and refills it in place,
     * followed by notifyDataSetChanged, instead of assigning a new list.
     */
    private ArrayList<AdminStudent> mPersonList = new ArrayList<AdminStudent>();

    /**
     * Next page to request: it starts at BaseInfo.pageNum, is reset there by every fresh load, and
     * grows by one per accepted response.
     */
    private int pageNum = BaseInfo.pageNum;
    private int pageSize = 20;
    /** Counts the requests sent; only the answer to the latest one is taken. */
    private int mRequest;

    public PersonListFragment() {
    }

    public static PersonListFragment newInstance() {
        Bundle args = new Bundle();
        PersonListFragment fragment = new PersonListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The handler holds the fragment only through a weak reference, see RefreshHandler.
        mHandler = new RefreshHandler(this);
        // attachToRoot is false because the root is returned to the base class, which places it in
        // the container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_person_list, container, false);
        return mBinding.getRoot();
    }

    /**
     * Wires the search box, the icons, the row clicks and the department picker, builds the row
     * adapter, and returns the PullEntity that names scrollView as the pullable view.
     */
    @Override
    public PullEntity findViewByid(View view) {
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                }
                return false;
            }
        });

        // Both icons route to this fragment's onClick, which tells them apart by view id.
        mBinding.ivSearch.setOnClickListener(this);
        mBinding.ivScan.setOnClickListener(this);

        mBinding.lvListView.setOnItemClickListener(this);

        //初始化列表
        mAdapter = new CommonDataBindingBaseAdapter<AdminStudent, AdminStudentItemBinding>(R
                .layout.admin_student_item, mContext, mPersonList) {

            // Each row binds the person to the layout, then formats the yearly and total study
            // time through Tools.changePeriod.
            @Override
            public void initContentView(AdminStudentItemBinding dataBinding, int position, AdminStudent item) {
                dataBinding.setPerson(item);

                dataBinding.tvYearPeriod.setText("年度学时："+ Tools.changePeriod(item.getYearStudyTime()));
                dataBinding.tvAllPeriod.setText("累计学时："+Tools.changePeriod(item.getSumStudyTime()));
            }
        };

        mBinding.lvListView.setAdapter(mAdapter);

        // The list starts visible and the empty image hidden before any data arrives.
        showNoData(HV_INFO);

        mBinding.dept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDept();
            }
        });

        PullEntity entity = new PullEntity(mBinding.scrollView,
                PullEntity.TYPE_SCROLL,
                true);
        return entity;
    }


    /**
     * Null until a department is picked; while null, getList sends an empty department id and type
     * 2.
     */
    private Dept mDept;

    //打开部门
    private void openDept() {
        // Opens the department picker without a header; its answer comes back to onActivityResult
        // under request code 1000.
        Intent intent = new Intent(mContext, CommonFragmentActivity.class);
        intent.putExtra("title", "部门");
        intent.putExtra("type",
                CommonFragmentActivityType.AdminDeptFragment.ordinal());
        intent.putExtra("isNeedHeader",false);
        startActivityForResult(intent,1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1000 is used: the picked Dept is shown as the label's
        // right text and a new search starts from page one.
        if (requestCode==1000&&resultCode== Activity.RESULT_OK){
            mDept= (Dept) data.getSerializableExtra("dept");
            mBinding.dept.setrightText(mDept.getName());
            doSearch();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scan:
                checkPermission();
                break;
            case R.id.iv_search:
                doSearch();
                break;
        }
    }

    /**
     * Holds the fragment weakly so a queued message does not keep a destroyed fragment alive; if
     * it has been collected, the message is dropped.
     */
    private static class RefreshHandler extends Handler {
        private final WeakReference<PersonListFragment> mWeakReference;

        RefreshHandler(PersonListFragment fragment) {
            mWeakReference = new WeakReference<PersonListFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PersonListFragment.INIT_REFRESH) {
                PersonListFragment fragment = mWeakReference.get();
                if (fragment != null) {
                    fragment.showProgressDialog("正在查询");
                    fragment.pullFromStart();
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // ListView positions count header rows, so they are subtracted to index mPersonList. With
        // one header, position 3 gives index 2. A header tap gives -1 and is rejected by the
        // bounds check.
        int index = ((position - mBinding.lvListView.getHeaderViewsCount()));
        if (index >= 0 && index < mPersonList.size()) {
            AdminStudent personEntity = mPersonList.get(index);

            // Opens the project list page for the tapped person with pageType 3 and that person's
            // user id.
            Intent intent = new Intent(getActivity(), CommonFragmentActivity.class);
            intent.putExtra("type", CommonFragmentActivityType.ProjectList.ordinal());
            intent.putExtra("title", "参与项目");
            intent.putExtra("pageType", 3);
            intent.putExtra("personId", personEntity.getUserId());
            startActivity(intent);

        }
    }

    private void startScan() {
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        startActivity(intent);
    }

    /**
     * Three outcomes: if granted, the scanner opens; if denied before with a rationale due, the
     * explanation dialog shows; otherwise the system prompt is shown and answered in
     * onRequestPermissionsResult.
     */
    private void checkPermission() {
        int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showExplainDialog();
                return;
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        REQ_PERMISSION);
                return;
            }
        } else {
            startScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQ_PERMISSION: {
                // An empty grantResults, as when the prompt is interrupted, counts as a denial and
                // shows the explanation dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                } else {
                    showExplainDialog();
                }
            }
        }
    }

    private void showExplainDialog() {
        // The positive button opens this app's page in system settings so the camera can be
        // allowed there; the negative button only closes the dialog.
        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity(), "扫描二维码需要拍照权限，是否立即设置权限？", "去设置", "取消", new AlertDialogBuilder.OnDialogClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog, View view) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                // NEW_TASK starts the settings screen as its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                ToastUtils.showToast("请允许拍照/相机权限");
            }

            @Override
            public void onNegativeClick(Dialog dialog, View view) {

            }
        });
        builder.build().show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void pullFromBottom() {
        getList();
    }

    @Override
    public void pullFromStart() {
        // Setting the mode to pull-from-start disables load-more while the first page reloads;
        // getList re-enables it if more items remain.
        mBinding.scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPersonList.clear();
        mAdapter.notifyDataSetChanged();
        pageNum = BaseInfo.pageNum;
        getList();
    }

    @Override
    protected void initLoad() {
        super.initLoad();
    }

    /**
     * Same reset as pullFromStart, plus it hides the keyboard and shows progress. getList reads
     * the search text when it sends the request.
     */
    private void doSearch() {
        mBinding.scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPersonList.clear();
        mAdapter.notifyDataSetChanged();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mBinding.etSearch.getWindowToken(), 0);
        }
        showProgressDialog("正在查询");
        pageNum = BaseInfo.pageNum;
        getList();
    }


    private void getList(){
        // Captured so the callbacks can tell whether a newer request has replaced this one.
        final int request = ++mRequest;
        HttpApiImpl apiImpl = new HttpApiImpl(mContext);
        // Sends the company id, the department id and type, or "" and 2 when none is picked, then
        // the trimmed search text, the page, the page size and the endpoint path.
        apiImpl.GetAdminPeopleList(BaseInfo.getUserInfo().getCompanyId(), mDept!=null?mDept.getId():"",
                mDept!=null?mDept.getType():2,mBinding.etSearch.getText().toString().trim(), pageNum, pageSize, "admin/userArchiveList",
                new
                RequestClientCallBack<ArrayList<AdminStudent>>() {
                    @Override
                    public void callBack(ArrayList<AdminStudent> result, int total) {
                        // Responses that arrive after the activity is gone, or after a newer
                        // search or refresh was sent, are discarded without touching the views.
                        if (activityAvailable() && request == mRequest) {
                            mBinding.scrollView.onRefreshComplete();
                            dismissProgressDialog();
                            // A first-page answer replaces whatever the list still holds.
                            if (pageNum == BaseInfo.pageNum) {
                                mPersonList.clear();
                            }
                            pageNum++;
                            mPersonList.addAll(result);
                            mAdapter.notifyDataSetChanged();
                            // Load-more stays on while rows are missing. With a total of 45, two
                            // pages of 20 give 40 < 45, so the mode becomes BOTH. A third page
                            // brings 45 and the mode falls back to PULL_FROM_START.
                            if (mPersonList.size() < total) {
                                mBinding.scrollView.setMode(PullToRefreshBase.Mode.BOTH);
                            } else {
                                mBinding.scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                            showNoData(HV_INFO);
                        }
                    }

                    @Override
                    public void failed(ArrayList<AdminStudent> result) {
                        if (activityAvailable() && request == mRequest) {
                            mBinding.scrollView.onRefreshComplete();
                            dismissProgressDialog();
                            // Rows already loaded are kept on failure, and the empty image shows
                            // only when nothing is loaded. pageNum is not advanced, so the next
                            // pull asks for the same page again.
                            if (mPersonList.size() <= 0) {
                                showNoData(HV_WITH_NO_DATA);
                            } else {
                                showNoData(HV_INFO);
                            }
                        }
                    }
                });
    }

    private void showAlertDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(mContext, "是否发送提醒？", "发送提醒", "取消",
                new
                        AlertDialogBuilder.OnDialogClickListener() {
                            @Override
                            public void onPositiveClick(Dialog dialog, View view) {

                            }

                            @Override
                            public void onNegativeClick(Dialog dialog, View view) {

                            }
                        });
        builder.build().show();
    }

    /**
     * Switches between the list and the empty image according to the HV mode given.
     */
    private void showNoData(@ShowOptions int showType) {
        if (HV_WITH_NO_DATA == showType) {
            mBinding.lvListView.setVisibility(View.GONE);
            mBinding.ivNoData.setVisibility(View.VISIBLE);
        } else if (HV_INFO == showType) {
            mBinding.lvListView.setVisibility(View.VISIBLE);
            mBinding.ivNoData.setVisibility(View.GONE);
        } else {
            mBinding.lvListView.setVisibility(View.GONE);
            mBinding.ivNoData.setVisibility(View.GONE);
        }
    }

}
