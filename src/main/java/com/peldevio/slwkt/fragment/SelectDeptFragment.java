/*
 * Shows a searchable, paged list of departments and publishes the one the user picks. A pull from
 * the top reloads page 1 and a pull from the bottom loads the next page, both filtered by the
 * trimmed search text. getDepts keeps pageNum and the shared competitionDepts list that backs the
 * adapter, and switches the list mode once all records are loaded. Tapping an item posts the
 * chosen CompetitionDept and then Boolean true on EventBus; this fragment's own Boolean handler
 * receives the true and finishes the host. The search button starts a fresh top refresh.
 */
package com.peldevio.slwkt.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.peldevio.peldevio_lib.modle.PullEntity;
import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.ElectricPullView;
import com.peldevio.slwkt.databinding.SelectDeptFragmentBinding;
import com.peldevio.slwkt.databinding.SelectDeptItemBinding;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.CompetitionDept;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SelectDeptFragment extends ElectricPullView {
    private SelectDeptFragmentBinding binding;
    private ArrayList<CompetitionDept> competitionDepts = new ArrayList<CompetitionDept>();
    private CommonDataBindingBaseAdapter adapter;
    /**
     * Next page to request, counting from 1; it is reset to 1 for a reload and advanced only after
     * a non-empty page arrives.
     */
    private int pageNum = 1;
    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.select_dept_fragment,null,false);
        return binding.getRoot();
    }

    @Override
    public void pullFromStart() {
        getDepts(true,binding.etSearch.getText().toString().trim());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * CompetitionDept events are accepted here but ignored; the selection is meant for other
     * subscribers.
     */
    public void onEventMainThread(CompetitionDept competitionDept){

    }
    /**
     * Only true closes the host activity; false is ignored.
     */
    public void onEventMainThread(Boolean finish){
          if(finish){
              mContext.finish();
          }
    }
    private void getDepts(final boolean isFrist, String depName) {
        HttpApiImpl httpApiImpl = new HttpApiImpl(mContext);
        if(isFrist){
            pageNum =1;
        }
        // Pages hold 20 rows. The callback's second argument is used as the total number of
        // matching records on the server.
        httpApiImpl.getDepts(pageNum+"", "20", depName, new RequestClientCallBack<ArrayList<CompetitionDept>>() {
            @Override
            public void callBack(ArrayList<CompetitionDept> result, int total) {
                binding.lv.onRefreshComplete();
                // Traced with total 45: page 1 brings 20 rows (20 < 45, BOTH mode, pageNum 2),
                // page 2 brings 40 (still BOTH), and page 3 adds 5, reaching 45, so only pull from
                // the top stays enabled.
                if(result !=null &&result.size() !=0){
                    // A reload clears old rows only once new data has arrived, so a slow reply
                    // never shows an empty list in between.
                    if(pageNum ==1){
                        competitionDepts.clear();
                    }
                    pageNum++;
                    competitionDepts.addAll(result);
                    if(competitionDepts.size()>=total){
                        binding.lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }else{
                        binding.lv.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    // An empty first page clears stale results from a previous search; an empty
                    // later page keeps the rows already loaded. The toast shows in both cases.
                    if(pageNum ==1){
                        competitionDepts.clear();
                        adapter.notifyDataSetChanged();
                    }
                    ToastUtils.showToast("暂无数据");
                }

            }

            @Override
            public void failed(ArrayList<CompetitionDept> result) {
                binding.lv.onRefreshComplete();
            }
        });
    }

    @Override
    public void pullFromBottom() {
        getDepts(false,binding.etSearch.getText().toString().trim());
    }

    @Override
    public PullEntity findViewByid(View view) {
        // The adapter wraps competitionDepts itself, so getDepts changes that list in place and
        // calls notifyDataSetChanged; the adapter must exist before any load returns.
        binding.lv.setAdapter(adapter = new CommonDataBindingBaseAdapter<CompetitionDept, SelectDeptItemBinding>(R.layout.select_dept_item,mContext,competitionDepts) {
            @Override
            public void initContentView(SelectDeptItemBinding dataBinding, int position, CompetitionDept entity) {
                dataBinding.tvName.setText(entity.getCompanyName());
            }
        });
        binding.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list counts its header as position 0, so the list index is
                // one less than the clicked position.
                EventBus.getDefault().post(competitionDepts.get(position-1));
                // Posting true reaches this fragment's Boolean handler, which finishes the host
                // after the selection has been sent.
                EventBus.getDefault().post(true);
            }
        });
        binding.serach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is set to pull from the start before refreshing, so the refresh runs
                // from the top and reloads page 1 with the current search text; the load then sets
                // the mode again.
                binding.lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                binding.lv.setRefreshing();
            }
        });
        return new PullEntity(binding.lv, PullEntity.TYPE_LIST,true);
    }

    @Override
    public void onClick(View v) {

    }
}
