/*
 * Searches courses by the text in the search box and shows them in a pull-to-refresh list, one
 * page of pageSize rows per request. A search from the keyboard's search key or the search button
 * hides the keyboard, resets pageNum and calls GetMoreCourse. Pulling from the start also resets
 * pageNum, while pulling from the bottom asks for the next page. The callback clears videoCourses
 * on a first page, appends the rows, advances pageNum, and sets the pull mode by comparing the
 * loaded count with the server's total.
 */
package com.peldevio.slwkt.fragment.vedio;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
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
import com.peldevio.slwkt.activity.AdvancedPlayActivity;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricPullView;
import com.peldevio.slwkt.databinding.FragmentVideoProjectSerachBinding;
import com.peldevio.slwkt.databinding.VediohomeItemBinding;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.VideoCourseEntity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

/**
 * 课程搜索: the keyword of the search box lists the matching courses (course type 6 sends it as
 * course_name), 10 a page. Nothing loads before the first search. A row opens the player.
 */
public class SerachVideoProjectFragment extends ElectricPullView {
    /**
     * Set in setContentView. findViewByid and every callback use it, so setContentView has to run
     * first.
     */
    private FragmentVideoProjectSerachBinding binding;
    /**
     * Built in findViewByid over videoCourses. The callback calls notifyDataSetChanged on it after
     * changing the list.
     */
    private CommonDataBindingBaseAdapter adapter;
    /**
     * The one list the adapter shows and the row click indexes into. It is changed in place and
     * never replaced, so the adapter always sees the current rows.
     */
    private ArrayList<VideoCourseEntity> videoCourses = new ArrayList<>();
    /**
     * pageNum is the next page to request. It is reset to BaseInfo.pageNum for a new search or a
     * pull from the start, and raised by one after each successful response.
     */
    private int pageNum = BaseInfo.pageNum, pageSize = 10;

    /**
     * Resetting pageNum makes the callback clear the old rows before it adds the first page.
     */
    @Override
    public void pullFromStart() {
        pageNum = BaseInfo.pageNum;
        GetMoreCourse();
    }

    /**
     * Requests the page that pageNum holds, which after a successful load is the page after the
     * last one shown.
     */
    @Override
    public void pullFromBottom() {
        GetMoreCourse();
    }

    /**
     * Starts a fresh search: hides the keyboard, shows a progress dialog that the callbacks
     * dismiss, and restarts from the first page.
     */
    private void doSearch() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The null check skips hiding the keyboard when no input service is returned.
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
        }
        showProgressDialog("正在查询");
        pageNum = BaseInfo.pageNum;
        GetMoreCourse();
    }

    /**
     * Requests page pageNum with the keyword, trimmed of outer spaces. The text is read again on
     * every call, bottom pulls included, so a later page uses whatever the box holds at that
     * moment.
     */
    private void GetMoreCourse() {
        HttpApiImpl api = new HttpApiImpl(mContext);
        api.GetVideoCourseList(binding.etSearch.getText().toString().trim(), pageNum, pageSize, BaseInfo.getUserInfo().getCompanyId(), 6,
                null, null, "course/courseTypeList", new RequestClientCallBack<ArrayList<VideoCourseEntity>>() {
                    @Override
                    public void callBack(ArrayList<VideoCourseEntity> result, int total) {
                        // Returns before touching any view, so in this case pageNum, the rows and
                        // the dialog stay as they were.
                        if (!activityAvailable()) {
                            return;
                        }
                        dismissProgressDialog();
                        binding.lv.onRefreshComplete();
                        // This test must come before pageNum++ below, so that only a first-page
                        // response drops the old rows.
                        if (pageNum == BaseInfo.pageNum) {
                            videoCourses.clear();
                        }
                        // A toast appears for any empty page, later pages included, and pageNum
                        // still advances afterwards.
                        if (result == null || result.size() == 0) {
                            ToastUtils.showToast("暂无数据");
                        }
                        // Example: with BaseInfo.pageNum as P, the first response sets pageNum to
                        // P+1, and the next bottom pull asks for page P+1.
                        pageNum++;
                        if (result != null) {
                            videoCourses.addAll(result);
                        }
                        adapter.notifyDataSetChanged();
                        // Example with total 23 and pageSize 10: after 10 and then 20 rows the
                        // mode is BOTH. The third page adds 3 rows, and 23 >= 23 switches the mode
                        // to PULL_FROM_START, which stops bottom loads. A total of 0 with no rows
                        // also gives PULL_FROM_START.
                        if (videoCourses.size() >= total) {
                            binding.lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            binding.lv.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                    }

                    // A failure leaves pageNum and the rows unchanged, so the next pull asks for
                    // the same page again.
                    @Override
                    public void failed(ArrayList<VideoCourseEntity> result) {
                        if (activityAvailable()) {
                            dismissProgressDialog();
                            binding.lv.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * Wires the search key and the search button, builds the row adapter and the row click, and
     * returns the list as a TYPE_LIST PullEntity.
     */
    @Override
    public PullEntity findViewByid(View contentView) {
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query. Returning false leaves the event to the
                // view's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                }
                return false;
            }
        });
        // Clicks on the search button reach onClick below.
        binding.tvSearch.setOnClickListener(this);
        adapter = new CommonDataBindingBaseAdapter<VideoCourseEntity, VediohomeItemBinding>(R.layout
                .vediohome_item, mContext, videoCourses) {
            @Override
            public void initContentView(VediohomeItemBinding dataBinding, int itemPosition, VideoCourseEntity entity) {
                setImageByUrl(dataBinding.image, entity.getNewFileName(), R.mipmap.testvedio);
                dataBinding.tvTitle.setText(entity.getCourseName());
                dataBinding.num.setText(entity.getUseNum() + "人学习");
            }
        };
        binding.lv.setAdapter(adapter);
        binding.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are offset by one header row.
                VideoCourseEntity videoCourse = videoCourses.get(position - 1);
                // Opens the player with the course id under the extra key courseId.
                Intent intent = new Intent(getActivity(), AdvancedPlayActivity.class);
                intent.putExtra("courseId", videoCourse.getCourseId());//课程id
                startActivity(intent);
            }
        });
        return new PullEntity(binding.lv, PullEntity.TYPE_LIST, false);
    }

    @Override
    public void onClick(View v) {
        // Only the search button id is handled, and other ids do nothing.
        switch (v.getId()) {
            case R.id.tv_search:
                doSearch();
                break;
        }
    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false. The root is returned for the caller to
        // attach.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_project_serach, null, false);
        return binding.getRoot();
    }

}
