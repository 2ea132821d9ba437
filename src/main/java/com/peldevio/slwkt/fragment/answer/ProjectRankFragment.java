/*
 * Shows a paged ranking list for the current project in a pull-to-refresh list. setContentView
 * inflates the layout, then findViewByid attaches an adapter over ranklist and loads the first
 * page. pullFromStart reloads from the start page and pullFromBottom fetches the next one. Every
 * load goes through GetProjectRank, whose callback clears ranklist only when the start page came
 * back, appends the results, advances pageNum, and offers pull-up only while fewer rows than the
 * reported total are held.
 */
package com.peldevio.slwkt.fragment.answer;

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
import com.peldevio.slwkt.databinding.FragmentProjectrankBinding;
import com.peldevio.slwkt.databinding.ProjectRankItemBinding;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.RankEntity;
import com.peldevio.slwkt.utils.Tools;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

public class ProjectRankFragment extends ElectricPullView {
    FragmentProjectrankBinding binding;
    /**
     * Backing list handed to the adapter; it is only changed in place and never replaced, so the
     * adapter built over it sees each change after notifyDataSetChanged.
     */
    private ArrayList<RankEntity> ranklist = new ArrayList<RankEntity>();
    /**
     * Next page to request; it starts at BaseInfo.pageNum and rises by one after each successful
     * response only.
     */
    private int pageNum = BaseInfo.pageNum;
    private int pageSize = 20;

    private CommonDataBindingBaseAdapter adapter;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_projectrank, null, false);
        return binding.getRoot();
    }

    @Override
    public void pullFromStart() {
        // Resetting to the start page makes the callback clear ranklist before adding, so a
        // refresh replaces the rows instead of appending to them.
        pageNum = BaseInfo.pageNum;
        GetProjectRank(true);
    }

    @Override
    public void pullFromBottom() {
        // No reset here: pageNum already points one past the last page received, so the returned
        // rows are appended.
        GetProjectRank(false);
    }

    @Override
    public PullEntity findViewByid(View view) {
        // The adapter is assigned before the first GetProjectRank call, because the request
        // callback calls adapter.notifyDataSetChanged and would hit a null field otherwise.
        binding.lv.setAdapter(adapter = new CommonDataBindingBaseAdapter<RankEntity, ProjectRankItemBinding>(R.layout.project_rank_item, mContext, ranklist) {
            @Override
            public void initContentView(ProjectRankItemBinding dataBinding, int position, RankEntity entity) {
                // Ranks 1 to 3 each get their own badge image, white rank text and orange figures;
                // any other rank, e.g. 7, falls to the last branch with no_other and gray text.
                // Each branch sets the same seven properties, so no styling from an earlier entity
                // is left behind if a row binding is reused.
                if (entity.getRownum() == 1) {
                    dataBinding.llContent.setBackgroundColor(getResources().getColor(R.color.white));
                    dataBinding.username.setTextColor(getResources().getColor(R.color.text_color_black));
                    dataBinding.rankBg.setImageDrawable(getResources().getDrawable(R.mipmap.no_one));
                    dataBinding.rank.setTextColor(getResources().getColor(R.color.white));
                    dataBinding.pointNum.setTextColor(getResources().getColor(R.color.grade_order_orange));
                    dataBinding.rightPercent.setTextColor(getResources().getColor(R.color.grade_order_orange));
                    dataBinding.period.setTextColor(getResources().getColor(R.color.grade_order_orange));
                } else if (entity.getRownum() == 2) {
                    dataBinding.llContent.setBackgroundColor(getResources().getColor(R.color.white));
                    dataBinding.username.setTextColor(getResources().getColor(R.color.text_color_black));
                    dataBinding.rankBg.setImageDrawable(getResources().getDrawable(R.mipmap.no_two));
                    dataBinding.rank.setTextColor(getResources().getColor(R.color.white));
                    dataBinding.pointNum.setTextColor(getResources().getColor(R.color.grade_order_orange));
                    dataBinding.rightPercent.setTextColor(getResources().getColor(R.color.grade_order_orange));
                    dataBinding.period.setTextColor(getResources().getColor(R.color.grade_order_orange));
                } else if (entity.getRownum() == 3) {
                    dataBinding.llContent.setBackgroundColor(getResources().getColor(R.color.white));
                    dataBinding.username.setTextColor(getResources().getColor(R.color.text_color_black));
                    dataBinding.rankBg.setImageDrawable(getResources().getDrawable(R.mipmap.no_three));
                    dataBinding.rank.setTextColor(getResources().getColor(R.color.white));
                    dataBinding.pointNum.setTextColor(getResources().getColor(R.color.grade_order_orange));
                    dataBinding.rightPercent.setTextColor(getResources().getColor(R.color.grade_order_orange));
                    dataBinding.period.setTextColor(getResources().getColor(R.color.grade_order_orange));
                } else {
                    dataBinding.llContent.setBackgroundColor(getResources().getColor(R.color.white));
                    dataBinding.username.setTextColor(getResources().getColor(R.color.text_color_black));
                    dataBinding.rankBg.setImageDrawable(getResources().getDrawable(R.mipmap.no_other));
                    dataBinding.rank.setTextColor(getResources().getColor(R.color.grade_order_rank_other));
                    dataBinding.pointNum.setTextColor(getResources().getColor(R.color.text_color_gray));
                    dataBinding.rightPercent.setTextColor(getResources().getColor(R.color.text_color_gray));
                    dataBinding.period.setTextColor(getResources().getColor(R.color.text_color_gray));
                }
                dataBinding.rank.setText(entity.getRownum() + "");
                dataBinding.username.setText(entity.getUserName());
                dataBinding.period.setText(Tools.changePeriod(entity.getStudyTime()));
                dataBinding.pointNum.setText(entity.getAnswerCount() + "题");
                // Tools.div receives correct count times 100 and answer count with the arguments 2
                // and true; for 7 correct out of 20 answered it is called with 700 and 20.
                dataBinding.rightPercent.setText(Tools.div(entity.getCorrectCount() * 100, entity.getAnswerCount(), 2, true) + "%");
            }
        });
        // The first page is requested with a progress dialog as soon as the list is wired up.
        GetProjectRank(true);
        return new PullEntity(binding.pull, PullEntity.TYPE_SCROLL, false);
    }

    @Override
    public void onClick(View v) {

    }

    private void GetProjectRank(boolean needProgressDialog){
        HttpApiImpl api = new HttpApiImpl(mContext);
        if (needProgressDialog) {
            showProgressDialog();
        }
        // Asks the score/rank action for pageSize rows of page pageNum for the current project's
        // id.
        api.GetRankList(BaseInfo.getProject().getVarId(), pageNum, pageSize, "score/rank", new RequestClientCallBack<ArrayList<RankEntity>>() {
            @Override
            public void callBack(ArrayList<RankEntity> result, int total) {
                dismissProgressDialog();
                // Comparing with the start page separates a refresh from a load-more. The list is
                // cleared on arrival rather than when the pull starts, so old rows stay visible
                // until new ones replace them.
                if (pageNum == BaseInfo.pageNum) {
                    ranklist.clear();
                }

                // pageNum advances only here, on success, so a failed load-more asks for the same
                // page again on the next pull.
                pageNum++;
                ranklist.addAll(result);
                adapter.notifyDataSetChanged();
                binding.pull.onRefreshComplete();
                // With total 45 and pageSize 20, sizes 20 and 40 keep Mode.BOTH so pulling up
                // loads more; at 45 the mode drops to PULL_FROM_START and only refresh remains.
                if (ranklist.size() < total) {
                    binding.pull.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    binding.pull.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }

            @Override
            public void failed(ArrayList<RankEntity> result) {
                // On failure ranklist, pageNum and the pull mode stay unchanged; only the dialog
                // and the refresh indicator are cleared.
                dismissProgressDialog();
                binding.pull.onRefreshComplete();
            }
        });
    }
}
