/*
 * Shows rank figures and total study time in a pull-to-refresh scroll view. A pull from the top
 * calls GetPersonDepAsc, which requests "user/rank" through HttpApiImpl and writes depRank,
 * comRank and the formatted study time into the bound views. Both the success and the failure
 * callback end the refresh, so the indicator stops either way. The binding is created in
 * setContentView and must exist before findViewByid hands binding.pull to the base class as a
 * scroll-type pull entity.
 */
package com.peldevio.slwkt.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevio.peldevio_lib.modle.PullEntity;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.base.ElectricPullView;
import com.peldevio.slwkt.databinding.PeopleRanlFragmentBinding;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.result.GetPersonDepAscResult;
import com.peldevio.slwkt.utils.Tools;

public class PeopleRankFragment extends ElectricPullView{

    private  PeopleRanlFragmentBinding binding;
    @Override
    public void pullFromStart() {
        // Every pull from the top repeats the full request; nothing is cached between pulls.
        GetPersonDepAsc();
    }

    private void GetPersonDepAsc() {
        HttpApiImpl httpApiImpl = new HttpApiImpl(mContext);
        httpApiImpl.GetMyRank("user/rank", new RequestClientCallBack<GetPersonDepAscResult>() {
            @Override
            public void callBack(GetPersonDepAscResult result, int flag) {
                // Prefixing an empty string turns each returned value into text before it is
                // shown.
                binding.dw.setText(""+result.getDepRank());
                binding.jt.setText(""+result.getComRank());
                // The raw total from the server goes through Tools.changePeriod before it is shown
                // after the label.
                binding.total.setText("总学时："+ Tools.changePeriod(result.getStudyTotalTime()));
                binding.pull.onRefreshComplete();
            }

            @Override
            public void failed(GetPersonDepAscResult result) {
                // On failure the values already shown stay as they are; only the refresh indicator
                // is stopped.
                binding.pull.onRefreshComplete();
            }
        });
    }

    @Override
    public void pullFromBottom() {

    }

    @Override
    public PullEntity findViewByid(View view) {
        return new PullEntity(binding.pull, PullEntity.TYPE_SCROLL,true);
    }



    @Override
    public void onClick(View v) {

    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // The null parent and false leave the root unattached, so the view returned here can be
         // placed by the caller.
         binding= DataBindingUtil.inflate(inflater, R.layout.people_ranl_fragment,null,false);
        return binding.getRoot();
    }
}
