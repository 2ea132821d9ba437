package com.peldevio.slwkt.fragment.answer;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.adapter.DepthPageTransformer;
import com.peldevio.slwkt.adapter.QuestionFragmentPagerAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.CollectDialogBinding;
import com.peldevio.slwkt.databinding.FragmentCollectBinding;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.result.BaseResult;
import com.peldevio.slwkt.model.result.EventUpdateRecycler;
import com.peldevio.slwkt.model.result.Topic;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * The collect book ("action" extra "question/collectList") or the error book
 * ("question/errorList") of the current project: one CollectQuestionFragment page per question,
 * each answer judged at once. The remember mode shows the answers without answering; cancelling a
 * collect in the collect book takes the question off the list.
 */
public class CollectFragment extends ElectricBaseFragment {

    private FragmentCollectBinding binding;
    private CommonFragmentActivity activity;
    private ArrayList<Topic> topics = new ArrayList<>();
    private String action;
    private int right;
    private int wrong;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_collect, null, false);
        activity = (CommonFragmentActivity) getActivity();
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        action = mContext.getIntent().getStringExtra("action");
        binding.btnCollect.setOnClickListener(this);
        binding.reload.setOnClickListener(this);
        // The pages read the flag from the activity, so it is set before they are told.
        binding.cbRemember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                activity.rememberMode = isChecked;
                EventBus.getDefault().post(isChecked);
            }
        });
        binding.vpQuestionText.setPageTransformer(true, new DepthPageTransformer());
        binding.vpQuestionText.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.tvSumNum.setText((position + 1) + "/" + topics.size());
                updateCollectIcon(topics.get(position).getChrIsCollect());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The overlay takes the taps while it is shown.
        binding.llProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        getData();
    }

    private void getData() {
        binding.llProgress.setVisibility(View.VISIBLE);
        binding.pb.setVisibility(View.VISIBLE);
        binding.reload.setVisibility(View.GONE);
        HttpApiImpl api = new HttpApiImpl(mContext);
        api.GetErrorOrCollectList(BaseInfo.getProject().getVarId(), action, new RequestClientCallBack<ArrayList<Topic>>() {
            @Override
            public void callBack(ArrayList<Topic> result, int total) {
                if (getActivity() == null) {
                    return;
                }
                topics.clear();
                topics.addAll(result);
                right = 0;
                wrong = 0;
                binding.tvRightNum.setText("0");
                binding.tvWrongNum.setText("0");
                binding.llProgress.setVisibility(View.GONE);
                showTopics(0);
            }

            @Override
            public void failed(ArrayList<Topic> result) {
                if (getActivity() == null) {
                    return;
                }
                // An empty list also arrives here (with the "暂无题目" toast).
                binding.pb.setVisibility(View.GONE);
                binding.reload.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Numbers the topics 1..n and gives the pager a new adapter on them, showing position. The
     * pages post getId() - 1 as the index of their answer, and num = position + 1 as the next page.
     */
    private void showTopics(int position) {
        for (int i = 0; i < topics.size(); i++) {
            topics.get(i).setSerialNumber(i + 1);
        }
        binding.vpQuestionText.setAdapter(new QuestionFragmentPagerAdapter(getChildFragmentManager(), topics, null, false));
        if (topics.size() == 0) {
            binding.tvSumNum.setText("0/0");
            binding.llProgress.setVisibility(View.VISIBLE);
            binding.pb.setVisibility(View.GONE);
            binding.reload.setVisibility(View.VISIBLE);
            binding.reload.setText("暂无题目");
            return;
        }
        binding.vpQuestionText.setCurrentItem(position, false);
        binding.tvSumNum.setText((position + 1) + "/" + topics.size());
        updateCollectIcon(topics.get(position).getChrIsCollect());
    }

    /**
     * 2 means not collected; any other value shows the collected state.
     */
    private void updateCollectIcon(int collect) {
        if (collect == 2) {
            binding.leftImage.setImageDrawable(getResources().getDrawable(R.mipmap.collect_false));
            binding.leftText.setText("收藏");
        } else {
            binding.leftImage.setImageDrawable(getResources().getDrawable(R.mipmap.collect_true));
            binding.leftText.setText("已收藏");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_collect:
                if (topics.size() == 0) {
                    return;
                }
                if (getCurrentTopic().getChrIsCollect() == 2) {
                    collect("add");
                } else {
                    collect("cancel");
                }
                break;
            case R.id.reload:
                getData();
                break;
        }
    }

    private Topic getCurrentTopic() {
        return topics.get(binding.vpQuestionText.getCurrentItem());
    }

    private void collect(final String type) {
        final Topic topic = getCurrentTopic();
        HttpApiImpl api = new HttpApiImpl(mContext);
        showProgressDialog();
        api.AddCollectOrDeleteErrorAndCollect(topic.getVarId(), BaseInfo.getProject().getVarId(), type, "question/collect", new RequestClientCallBack<BaseResult<Object>>() {
            @Override
            public void callBack(BaseResult<Object> result, int total) {
                dismissProgressDialog();
                ToastUtils.showToast(type.equals("add") ? "收藏成功" : "已取消");
                topic.setChrIsCollect(type.equals("add") ? 1 : 2);
                // In the collect book a cancelled question is no longer collected: it leaves
                // the list, and the page after it takes its place.
                if (type.equals("cancel") && "question/collectList".equals(action)) {
                    int position = topics.indexOf(topic);
                    topics.remove(topic);
                    showTopics(Math.min(position, topics.size() - 1));
                    return;
                }
                updateCollectIcon(topic.getChrIsCollect());
                if (type.equals("add") && !application.getSp().getBoolean("isCollect", false)) {
                    showCollectDialog();
                    application.getSp().edit().putBoolean("isCollect", true).commit();
                }
            }

            @Override
            public void failed(BaseResult<Object> result) {
                dismissProgressDialog();
            }
        });
    }

    private void showCollectDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.Dialog);
        LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.collect_dialog, null);
        CollectDialogBinding dialogBinding = DataBindingUtil.bind(view);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialogBinding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        WindowManager m = mContext.getWindowManager();
        Window dialogWindow = dialog.getWindow();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.height = (int) (d.getHeight() * 0.3);
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);
        dialog.show();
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
     * A page was answered; its index is 0-based (topic.getId() - 1). The page has already marked
     * its topic done and right or wrong.
     */
    public void onEventMainThread(EventUpdateRecycler entity) {
        topics.get(entity.getIndex()).setAnswer(entity.getAnswer());
        if (entity.isRight()) {
            right++;
            binding.tvRightNum.setText(right + "");
        } else {
            wrong++;
            binding.tvWrongNum.setText(wrong + "");
        }
    }

    /**
     * A page posts its num (position + 1) a second after it is answered: move on to the next
     * question. Past the last page the pager stays where it is.
     */
    public void onEventMainThread(Integer index) {
        binding.vpQuestionText.setCurrentItem(index);
    }
}
