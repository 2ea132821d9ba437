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

/**
 * Learner ranking tab. It uses the same paging and sort handling as the unit tab, but sends 2
 * where that tab sends 1 and shows names with total study time.
 */
public class AdminRankPersonFragment extends ElectricPullView implements ChangeSortTypeImpl {

    private AdminrankFragmentBinding binding;
    private ArrayList<DeptRank> list = new ArrayList<DeptRank>();
    private CommonDataBindingBaseAdapter adapter;
    private int mSortType = 1;
    /**
     * Equals BaseInfo.pageNum only while the next response is the first page. This is how the
     * callback decides to clear the list.
     */
    private int mPageNum = BaseInfo.pageNum;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.adminrank_fragment, null, false);
        return binding.getRoot();
    }

    @Override
    public PullEntity findViewByid(View view) {
        binding.tvName.setText("姓名");
        binding.tvHour.setText("累计学时");
        binding.lv.setAdapter(adapter = new CommonDataBindingBaseAdapter<DeptRank, AdminrankItemBinding>(R.layout.adminrank_item, mContext, list) {

            @Override
            public void initContentView(AdminrankItemBinding dataBinding, final int position, final DeptRank entity) {
                dataBinding.tvDept.setText(entity.getUser_name());
                dataBinding.tvNum.setText("" + (position + 1));
                if (entity.getTotal_studytime() > 0) {
                    // The total is passed to changePeriod unscaled, unlike the unit tab's average,
                    // which is first multiplied by 3600.
                    dataBinding.tvPagetime.setText(Tools.changePeriod(entity.getTotal_studytime()));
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
        // Reset first, so the response replaces the current rows.
        mPageNum = BaseInfo.pageNum;
        GetDepIndexInfo();
    }

    @Override
    public void pullFromBottom() {
        GetDepIndexInfo();
    }

    private void GetDepIndexInfo() {
        HttpApiImpl api = new HttpApiImpl(mContext);
        api.GetAdminRankList(BaseInfo.getUserInfo().getCompanyId(),
                20,
                mPageNum,
                2,
                mSortType,
                new RequestClientCallBack<ArrayList<DeptRank>>() {
                    @Override
                    public void callBack(ArrayList<DeptRank> result, int totalPageSize) {
                        binding.lv.onRefreshComplete();
                        if (mPageNum == BaseInfo.pageNum) {
                            list.clear();
                        }
                        // Advances only after a success, so a failed bottom pull asks for the same
                        // page again.
                        mPageNum++;
                        list.addAll(result);
                        adapter.notifyDataSetChanged();
                        // Load-more is offered only while the loaded count is below totalPageSize.
                        if (list.size() < totalPageSize) {
                            binding.lv.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            binding.lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    }

                    @Override
                    public void failed(ArrayList<DeptRank> result) {
                        binding.lv.onRefreshComplete();
                    }
                }
        );
    }

    @Override
    public boolean setSortType(int sortType) {
        boolean changed = false;
        // Returns false while refreshing or when the type is unchanged, and the caller then keeps
        // its icon. Otherwise it reloads from the top in the new order.
        if (!binding.lv.isRefreshing() && sortType != mSortType) {
            mSortType = sortType;
            binding.lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            binding.lv.setRefreshing();
            changed = true;
        }
        return changed;
    }
}
