/*
 * Paged ranking of units by average study hours per person, shown in a pull-to-refresh list. A
 * pull from the top resets the page counter and reloads, and a pull from the bottom requests the
 * next page; both go through GetDepIndexInfo, whose callback clears or appends rows and then
 * decides whether more pages can be pulled. setSortType, called from the tab host through
 * ChangeSortTypeImpl, stores a new order and starts a top refresh so the list reloads in that
 * order. list, mPageNum and mSortType are the state these paths share.
 */
package com.peldevio.slwkt.fragment.admin;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevio.peldevio_lib.modle.PullEntity;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricPullView;
import com.peldevio.slwkt.databinding.AdminrankFragmentBinding;
import com.peldevio.slwkt.databinding.AdminrankItemBinding;
import com.peldevio.slwkt.interfaces.ChangeSortTypeImpl;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.result.DeptRank;
import com.peldevio.slwkt.utils.Tools;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

public class AdminRankDepartFragment extends ElectricPullView implements ChangeSortTypeImpl {

    private AdminrankFragmentBinding binding;
    /**
     * Backing rows for the adapter; the callback clears and appends to this same object and then
     * notifies the adapter.
     */
    private ArrayList<DeptRank> list = new ArrayList<DeptRank>();
    private CommonDataBindingBaseAdapter adapter;
    /**
     * Sent as the sort argument of each request; starts at 1, matching the initial value the tab
     * host keeps for this tab.
     */
    private int mSortType = 1;
    /**
     * Next page to request; equal to BaseInfo.pageNum only when the next response is the first
     * page.
     */
    private int mPageNum = BaseInfo.pageNum;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.adminrank_fragment, null, false);
        return binding.getRoot();
    }

    @Override
    public PullEntity findViewByid(View view) {
        binding.tvName.setText("单位名称");
        binding.tvHour.setText("人均学时");
        binding.lv.setAdapter(adapter = new CommonDataBindingBaseAdapter<DeptRank, AdminrankItemBinding>(R.layout.adminrank_item, mContext, list) {

            @Override
            public void initContentView(AdminrankItemBinding dataBinding, final int position, final DeptRank entity) {
                dataBinding.tvDept.setText(entity.getDeptName());
                // Rank comes from list position, so the order is whatever the server returned.
                dataBinding.tvNum.setText("" + (position + 1));
                if (entity.getAverage_person_class_hour() > 0) {
                    // Average hours are scaled to seconds and truncated before formatting: 1.5
                    // hours becomes 5400; zero or negative values show a fixed zero text.
                    dataBinding.tvPagetime.setText(Tools.changePeriod((int) (entity.getAverage_person_class_hour() * 60f * 60f)));
                } else {
                    dataBinding.tvPagetime.setText("0分0秒");
                }
            }
        });

        return new PullEntity(binding.lv, PullEntity.TYPE_LIST, true);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void pullFromStart() {
        // Resetting here makes the callback clear the old rows instead of appending.
        mPageNum = BaseInfo.pageNum;
        GetDepIndexInfo();
    }

    @Override
    public void pullFromBottom() {
        // Continues from the page the last successful response advanced to.
        GetDepIndexInfo();
    }

    //单位排行返回
    private void GetDepIndexInfo() {
        HttpApiImpl api = new HttpApiImpl(mContext);
        // Requests 20 rows per page; the 1 selects this ranking, where the learner tab passes 2.
        api.GetAdminRankList(BaseInfo.getUserInfo().getCompanyId(),
                20,
                mPageNum,
                1,
                mSortType,
                new RequestClientCallBack<ArrayList<DeptRank>>() {
                    @Override
                    public void callBack(ArrayList<DeptRank> result, int totalPageSize) {
                        binding.lv.onRefreshComplete();
                        // Checked before the increment, so only the first page clears: start at p,
                        // refresh requests p, clears, moves to p+1, and the next bottom pull
                        // appends page p+1.
                        if (mPageNum == BaseInfo.pageNum) {
                            list.clear();
                        }
                        mPageNum++;
                        list.addAll(result);
                        adapter.notifyDataSetChanged();
                        // totalPageSize is compared with the loaded row count: with 45 and pages
                        // of 20, 20 and 40 keep bottom pull on, while 45 leaves only top pull.
                        if (list.size() < totalPageSize) {
                            binding.lv.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            binding.lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    }

                    @Override
                    public void failed(ArrayList<DeptRank> result) {
                        // Page and rows are left unchanged, so the next pull asks for the same
                        // page again.
                        binding.lv.onRefreshComplete();
                    }
                }
        );
    }

    @Override
    public boolean setSortType(int sortType) {
        boolean changed = false;
        // Refuses while a refresh is running or when the order is unchanged, returning false so
        // the host keeps its icon.
        if (!binding.lv.isRefreshing() && sortType != mSortType) {
            mSortType = sortType;
            // Setting top-only mode first makes the refresh started next count as a pull from the
            // start.
            binding.lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            binding.lv.setRefreshing();
            changed = true;
        }
        return changed;
    }
}
