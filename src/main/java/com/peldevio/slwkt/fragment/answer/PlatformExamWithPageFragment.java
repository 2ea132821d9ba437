/*
 * Runs a paged quiz screen. A ViewPager shows one question per page, a bottom sheet holds a
 * six-column grid of question numbers, and a local ORM database stores each Topic's answer,
 * correctness and collection state. Launch extras choose the mode: practice, a review of only
 * right answers ("查看试卷"), or a review of only wrong answers ("查看错题"). In practice mode, question
 * pages are fetched one batch at a time through HttpGetTopics, and pageMap records which batches
 * have arrived. EventBus events from the question pages update the counters, the vector and the
 * database, and move the pager; leaving practice mode submits the answered topics and opens a
 * summary dialog that can relaunch this screen in a review mode.
 */
package com.peldevio.slwkt.fragment.answer;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.adapter.CommonDataBindingRecyclerAdapter;
import com.peldevio.slwkt.adapter.DepthPageTransformer;
import com.peldevio.slwkt.adapter.GridSpacingItemDecoration;
import com.peldevio.slwkt.adapter.PlatformQuestionFragmentPagerWhitPageAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.CollectDialogBinding;
import com.peldevio.slwkt.databinding.FragmentPlatformHomeExerciseBinding;
import com.peldevio.slwkt.databinding.HomeDialogBinding;
import com.peldevio.slwkt.databinding.ViewTestNumItemBinding;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.http.HttpGetTopics;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.AnswerEntity;
import com.peldevio.slwkt.model.entity.SerializableMap;
import com.peldevio.slwkt.model.result.BaseResult;
import com.peldevio.slwkt.model.result.EventUpdateRecycler;
import com.peldevio.slwkt.model.result.Topic;
import com.peldevio.slwkt.utils.DatabaseUtils;
import com.peldevio.slwkt.utils.ScreenUtils;
import com.peldevio.slwkt.widget.ViewPagerScroller;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class PlatformExamWithPageFragment extends ElectricBaseFragment {
    /**
     * Set in setContentView; every Topic query, save and update in this class goes through this
     * one instance.
     */
    private DataBase dataBase;
    private FragmentPlatformHomeExerciseBinding binding;
    private BottomSheetBehavior mBottomSheetBehavior;
    private int mBottomMinHeightPX;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Gap between grid circles in pixels, computed in findViewById; half of it is also the offset
     * used when scrolling the grid to the current question.
     */
    private int mItemSpacing;
    /**
     * Dimming overlay added to the activity's content root while the sheet slides; it is null
     * whenever the sheet is fully collapsed.
     */
    private LinearLayout mllShadow;
    private boolean isClick;
    private CommonDataBindingRecyclerAdapter mAdapter;
    private ViewPagerScroller scroller;
    /**
     * Per-page state. In practice mode slot i holds 2 for not answered, 1 for right and 0 for
     * wrong. In both review modes it holds the zero-based original question index shown on page i.
     */
    private Vector<Integer> vector = new Vector<>();
    /**
     * intent holds the launch mode string; action is passed unchanged to HttpGetTopics and the
     * practice pager adapter.
     */
    private String intent, action;
    /**
     * Maps each batch number, counted from 1, to whether its questions have been loaded; filled by
     * initPageMap and updated after each successful GetData.
     */
    private Map<Integer, Boolean> pageMap = new HashMap<>();

    private CommonFragmentActivity activity;
    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_platform_home_exercise, null, false);
        activity = (CommonFragmentActivity) getActivity();
        // Repurposes the host activity's title-bar right slot: its text is hidden and an icon is
        // shown, and tapping it opens the error feedback screen for the topic on the current page.
        ImageView iv_right = (ImageView) activity.ll_right.findViewById(R.id.iv_right);
        activity.ll_right.findViewById(R.id.tv_right).setVisibility(View.GONE);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setBackgroundResource(R.mipmap.reply);
        activity.ll_right.setVisibility(View.VISIBLE);
        activity.ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommonFragmentActivity.class);
                intent.putExtra("type", CommonFragmentActivityType.ErrorFeedbackFragment.ordinal());
                intent.putExtra("title","错题反馈");
                // The topic id is looked up at click time, so it follows whichever page is
                // showing.
                intent.putExtra("id",getCurrentTopic(binding.vpQuestionText.getCurrentItem()).getInt_id());
                startActivity(intent);
            }
        });
        dataBase = DatabaseUtils.getInstances(getContext()).getDataBase();
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        // total is the question count and defaults to 0. A total of 0 leaves pageMap empty, gives
        // the grid no items and leaves the practice vector empty.
        action = mContext.getIntent().getStringExtra("action");
        final int total = mContext.getIntent().getIntExtra("total", 0);
        initPageMap(total);
        intent = mContext.getIntent().getStringExtra("intent");
        binding.tvWrongNum.setText("0");
        binding.tvRightNum.setText("0");
        // In both review modes the vector comes from the "map" extra, and every listed question
        // counts toward one counter, so that counter starts at total. No back handler is installed
        // in these modes.
        if ("查看错题".equals(intent)) {
            SerializableMap serializableMap = (SerializableMap) mContext.getIntent().getSerializableExtra("map");
            vector = serializableMap.getMaps();
            binding.tvWrongNum.setText(total + "");
        } else if ("查看试卷".equals(intent)) {
            SerializableMap serializableMap = (SerializableMap) mContext.getIntent().getSerializableExtra("map");
            vector = serializableMap.getMaps();
            binding.tvRightNum.setText(total + "");
        } else {//every question starts as not answered (2)
            for (int x = 0; x < total; x++) {
                vector.add(x, 2);
            }
            // Back handling exists only in practice mode. An expanded sheet is collapsed first.
            // With nothing answered, the screen just finishes. When launched from video, the
            // summary opens without submitting; otherwise answers are submitted and then the
            // summary is shown.
            activity.setmCallBack(new CommonFragmentActivity.CallBack() {
                @Override
                public void goBack() {
                    // The running tallies live only in the two counter text views, so they are
                    // parsed back from there.
                    int total = Integer.parseInt(binding.tvWrongNum.getText().toString().trim())+
                            Integer.parseInt(binding.tvRightNum.getText().toString().trim());
                    if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else if (total==0){
                        activity.isBack = false;
                        activity.finish();
                    }else if (mContext.getIntent().getBooleanExtra("FromVideo",false)) {
                        showSelectDialog(true);
                    } else {
                        commitExerciseAnswer();
                        showSelectDialog(false);
                    }
                }
            });
        }

        // Sets the collect icon for the first page, using the same rule as UpdateCollectIcon: 2
        // means not collected.
        if (getCurrentTopic(binding.vpQuestionText.getCurrentItem()).getChrIsCollect() == 2) {
            binding.leftImage.setImageDrawable(getResources().getDrawable(R.mipmap.collect_false));
            binding.leftText.setText("收藏");
        } else {
            binding.leftImage.setImageDrawable(getResources().getDrawable(R.mipmap.collect_true));
            binding.leftText.setText("已收藏");
        }

        mBottomSheetBehavior = BottomSheetBehavior.from(binding.lyBottomSheet);

        binding.lyOpenBottom.setOnClickListener(this);
        binding.btnFinishTest.setOnClickListener(this);
        // INVISIBLE keeps the button's layout space, so the bar's layout does not shift when
        // launched from video.
        if (mContext.getIntent().getBooleanExtra("FromVideo", false))
            binding.btnFinishTest.setVisibility(View.INVISIBLE);
        // The custom scroller is attached to the pager so that later setScrollDuration calls from
        // the event handlers change page animations.
        scroller = new ViewPagerScroller(mContext, new AccelerateDecelerateInterpolator());
        scroller.initViewPagerScroll(binding.vpQuestionText);
        FragmentManager fm = getChildFragmentManager();
        PlatformQuestionFragmentPagerWhitPageAdapter mFpaQuestion;
        // Review adapters receive the vector to map pages to original questions. The practice
        // adapter receives action instead, so it can load its own data.
        if ("查看试卷".equals(intent)||"查看错题".equals(intent)) {
            mFpaQuestion = new PlatformQuestionFragmentPagerWhitPageAdapter(fm,intent , total, vector);
        } else {
            mFpaQuestion = new PlatformQuestionFragmentPagerWhitPageAdapter(fm, total,intent,action);
        }
        binding.vpQuestionText.setAdapter(mFpaQuestion);
        binding.vpQuestionText.setPageTransformer(true, new DepthPageTransformer());
        // The "n/total" label also serves as state. The grid adapter and the Integer event handler
        // parse it back, so its format must stay number/number.
        binding.tvSumNum.setText(1+"/"+total);

        binding.vpQuestionText.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Keeps the shadow view just past the incoming page's edge; at an offset of 0
                // pixels it sits a full pager width to the right.
                binding.shadowView.setTranslationX(binding.vpQuestionText.getWidth() - positionOffsetPixels);
                // Updating the label here rather than in onPageSelected makes the number change as
                // soon as a drag moves the pager.
                binding.tvSumNum.setText((position + 1) + "/" + total);
            }

            @Override
            public void onPageSelected(int position) {
                // Refreshes the collect icon for the newly shown question; when no Topic is found,
                // the icon stays as it was.
                Topic topic = getCurrentTopic(position);
                if (topic != null) {
                    UpdateCollectIcon(topic.getChrIsCollect());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // The peek height is the collapsed height, so only the handle strip shows until the sheet
        // is expanded.
        mBottomMinHeightPX = (int) getResources().getDimension(R.dimen.test_bottom_min_height);
        mBottomSheetBehavior.setPeekHeight(mBottomMinHeightPX);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        binding.lyOpenBottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A drag toggles the sheet on its first ACTION_MOVE and sets isClick, so its later
                // moves and the ACTION_UP that follows do not toggle it again. isClick is cleared
                // when the next touch begins (ACTION_DOWN).
                boolean returnValue = true;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isClick = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE && !isClick){
                    isClick = true;
                    // Before opening, the grid is redrawn and scrolled so the current question is
                    // visible. The toggle itself runs 100 ms later through mhandler, which calls
                    // switchBottom.
                    if(mBottomSheetBehavior.getState()!= BottomSheetBehavior.STATE_EXPANDED){
                        isClick = true;
                        mAdapter.notifyDataSetChanged();
                        int index = binding.vpQuestionText.getCurrentItem();
                        mGridLayoutManager.scrollToPositionWithOffset(index,mItemSpacing / 2);
                    }
                    mhandler.sendEmptyMessageDelayed(100,100);
                } else if (event.getAction() == MotionEvent.ACTION_UP && !isClick) {
                    if(mBottomSheetBehavior.getState()!= BottomSheetBehavior.STATE_EXPANDED){
                        mAdapter.notifyDataSetChanged();
                        int index = binding.vpQuestionText.getCurrentItem();
                        mGridLayoutManager.scrollToPositionWithOffset(index,mItemSpacing / 2);
                    }
                    isClick=false;
                    mhandler.sendEmptyMessageDelayed(100,100);
                } else {
                    // Returning false for other actions, such as ACTION_DOWN, leaves them
                    // unconsumed by this listener.
                    returnValue = false;
                }
                return returnValue;
            }
        });
        binding.recycleView.setHasFixedSize(true);
        // Six columns, matching the 6 used in the spacing formula and in the item decoration.
        mGridLayoutManager = new GridLayoutManager(application, 6);
        binding.recycleView.setLayoutManager(mGridLayoutManager);
        // Splits the width left over beside six circles into seven equal gaps, including both
        // outer edges. For example, a 1080 px screen with 120 px circles gives (1080 - 720) / 7 =
        // 51 px.
        mItemSpacing = (getResources().getDisplayMetrics().widthPixels -
                (int) (6 * getResources().getDimension(R.dimen.test_num_circle_height))) / (6 + 1);
        binding.recycleView.addItemDecoration(new GridSpacingItemDecoration(6, mItemSpacing, true));
        binding.recycleView.setAdapter(mAdapter = new CommonDataBindingRecyclerAdapter(mContext, 0, R.layout.view_test_num_item) {
            @Override
            public int getItemCount() {
                return total;
            }

            @Override
            public <T extends ViewDataBinding> void initContentView(final T dataBinding, final int position) {
                final ViewTestNumItemBinding binding = (ViewTestNumItemBinding) dataBinding;
                binding.tvNum.setText("" + (position + 1));
                // num is the one-based current page parsed from the "n/total" label, which lets
                // the grid mark the question the pager is on.
                int num = Integer.parseInt(PlatformExamWithPageFragment.this.binding.tvSumNum.getText().toString().trim().split("/")[0]);
                // Each review mode lists only right or only wrong questions, so every circle gets
                // the same background.
                if ("查看错题".equals(intent)) {
                    binding.tvNum.setBackgroundResource(R.drawable.test_question_wrong);
                } else if ("查看试卷".equals(intent)) {
                    binding.tvNum.setBackgroundResource(R.drawable.test_question_right);
                } else {
                    // The current question shows its answered colour if it has been answered,
                    // otherwise the "now" marker. Other questions show right, wrong or not done
                    // according to their vector slot.
                    if (position==num-1){
                        if (vector.get(position)!=2){
                            if (vector.get(position) == 1) {
                                binding.tvNum.setBackgroundResource(R.drawable.test_question_right);
                            } else
                                binding.tvNum.setBackgroundResource(R.drawable.test_question_wrong);
                        }else
                            binding.tvNum.setBackgroundResource(R.drawable.test_question_now);
                    }else if (vector.get(position) != 2) {
                        if (vector.get(position) == 1) {
                            binding.tvNum.setBackgroundResource(R.drawable.test_question_right);
                        } else
                            binding.tvNum.setBackgroundResource(R.drawable.test_question_wrong);
                    } else {
                        binding.tvNum.setBackgroundResource(R.drawable.test_question_undo);
                    }
                }

                binding.tvNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After the grid is redrawn, mhandler toggles the sheet 300 ms later while
                        // the pager jumps to the tapped question.
                        binding.tvNum.setBackgroundResource(R.drawable.test_question_now);
                        mAdapter.notifyDataSetChanged();
                        int index = PlatformExamWithPageFragment.this.binding.vpQuestionText.getCurrentItem();
                        mGridLayoutManager.scrollToPositionWithOffset(index,mItemSpacing / 2);
                        mhandler.sendEmptyMessageDelayed(100,300);
                        if ("查看错题".equals(intent)||"查看试卷".equals(intent)) {
                            PlatformExamWithPageFragment.this.binding.vpQuestionText.setCurrentItem(position, false);
                        } else if (!pageMap.get(countPage(position + 1))) {
                            GetData(position, action);
                        } else
                            PlatformExamWithPageFragment.this.binding.vpQuestionText.setCurrentItem(position, false);
                    }
                });
            }

            @Override
            public <T extends ViewDataBinding> void initHeadView(T dataBinding) {

            }
        });


        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                ViewGroup rootView = (ViewGroup) mContext.findViewById(android.R.id.content);

                // Created on the first slide frame and sized to cover the area above the collapsed
                // sheet: screen height minus status bar minus collapsed height. Tapping the
                // overlay toggles the sheet.
                if (mllShadow == null) {
                    mllShadow = new LinearLayout(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            ScreenUtils.getScreenHeight(mContext) - ScreenUtils.getStatusHeight(mContext) -
                                    (int) getResources().getDimension(R.dimen.test_bottom_min_height));

                    mllShadow.setBackgroundColor(Color.BLACK);
                    mllShadow.setLayoutParams(lp);
                    mllShadow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switchBottom();
                        }
                    });
                    rootView.addView(mllShadow);
                }
                // An offset of 0 means fully collapsed, so the overlay is removed and nulled; the
                // next slide recreates it.
                if (slideOffset == 0.0f) {
                    rootView.removeView(mllShadow);
                    mllShadow = null;
                } else {
                    // Alpha rises with the slide, up to 100 of 255 at full expansion, and the
                    // overlay moves up by the same distance the sheet grows. At offset 0.5, alpha
                    // is 50 and the overlay rises by half of max minus min height.
                    mllShadow.getBackground().setAlpha((int) (slideOffset * 100));
                    mllShadow.setTranslationY(-slideOffset * (int) (getResources().getDimension(R.dimen.test_bottom_max_height)
                            - getResources().getDimension(R.dimen.test_bottom_min_height)));
                }
            }
        });

        // An empty click listener makes the progress overlay consume taps, so views beneath it
        // cannot be clicked while loading.
        binding.llProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Fetches the batch that holds the question at position and moves the pager there when it
     * arrives. The progress overlay stays up until success. On failure the spinner is replaced by
     * a reload control, which retries with the same arguments.
     */
    private void GetData(final int position, final String action) {
        binding.llProgress.setVisibility(View.VISIBLE);
        HttpGetTopics getTopics = new HttpGetTopics(application);
        getTopics.GetTopics(countPage(position + 1), mContext, action, new HttpGetTopics.CallBack() {
            @Override
            public void callBack(boolean result, int pageNum, int total) {
                // The response can arrive after the fragment has detached; with no activity,
                // nothing is touched.
                if(getActivity()!=null){
                    if (result) {
                        // Marking the batch as loaded lets later grid taps inside it jump straight
                        // to the question without another request.
                        UpdatePageMap(pageNum);
                        binding.llProgress.setVisibility(View.GONE);
                        binding.vpQuestionText.setCurrentItem(position, false);
                    } else if(getActivity()!=null) {
                        binding.pb.setVisibility(View.GONE);
                        binding.reload.setVisibility(View.VISIBLE);
                        binding.reload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.reload.setVisibility(View.GONE);
                                binding.pb.setVisibility(View.VISIBLE);
                                GetData(position, action);
                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * A value of 2 means not collected; any other value shows the collected icon and label.
     */
    public void UpdateCollectIcon(int makr) {
        if (makr == 2) {
            binding.leftImage.setImageDrawable(getResources().getDrawable(R.mipmap.collect_false));
            binding.leftText.setText("收藏");
        } else {
            binding.leftImage.setImageDrawable(getResources().getDrawable(R.mipmap.collect_true));
            binding.leftText.setText("已收藏");
        }
    }

    public void UpdatePageMap(int pageNum) {
        pageMap.put(pageNum, true);
    }

    /**
     * Creates one entry per batch, ceil(total / pageSize), with batch 1 marked loaded and the rest
     * not loaded. With a batch size of 20, a total of 45 gives 45 / 20 + 1 = 3 batches, while 40
     * gives exactly 2.
     */
    private void initPageMap(int total) {
        int pageNum;
        if (total % HttpGetTopics.pageSize > 0) {
            pageNum = total / HttpGetTopics.pageSize + 1;
        } else pageNum = total / HttpGetTopics.pageSize;
        for (int i = 1; i <= pageNum; i++) {
            if (i == 1) {
                UpdatePageMap(i);
            } else {
                pageMap.put(i, false);
            }
        }
    }

    /**
     * Ceiling division of a one-based question number by the batch size, giving the one-based
     * batch that holds it. With a size of 20, numbers 1 to 20 map to 1 and 21 maps to 2; a num of
     * 0 gives 0.
     */
    private int countPage(int num) {
        int pageNum;
        if (num % HttpGetTopics.pageSize > 0) {
            pageNum = num / HttpGetTopics.pageSize + 1;
        } else pageNum = num / HttpGetTopics.pageSize;
        return pageNum;
    }

    /**
     * Builds the non-cancelable summary dialog. fromVideo changes only the back button's label and
     * is forwarded to any review screen opened from here.
     */
    private void showSelectDialog(final boolean fromVideo) {
        final Dialog dialog = new Dialog(mContext, R.style.Dialog);
        LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.home_dialog, null);
        HomeDialogBinding binding = DataBindingUtil.bind(view);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        if (fromVideo) {
            binding.back.setText("返回");
        } else {
            binding.back.setText("回到首页");
        }
        // The summary figures come from the counter text views, not from the database.
        int total = Integer.parseInt(this.binding.tvWrongNum.getText().toString().trim())+
                Integer.parseInt(this.binding.tvRightNum.getText().toString().trim());
        binding.message.setText("您本次回答了" + total + "道题，做对了" + Integer.parseInt(this.binding.tvRightNum.getText().toString().trim()) +
                "道题，做错" + Integer.parseInt(this.binding.tvWrongNum.getText().toString().trim()) + "道题！");
        binding.error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total passed to the review screen is a database count of done, wrong topics.
                // The listed questions are this session's vector slots that hold 0.
                QueryBuilder queryBuilder = new QueryBuilder(Topic.class);
                queryBuilder.where("isDone=? and isRight=?", new String[]{"1", "0"});
                ArrayList<Topic> list = new ArrayList<>();
                int total = dataBase.query(queryBuilder).size();
                Vector<Integer> mVector = new Vector<>();
                for (int i = 0; i < vector.size(); i++) {
                    if (vector.get(i) == 0) {
                        mVector.add(i);
                    }
                }
                // Opens a new instance of this fragment in wrong-answer review mode and finishes
                // this screen. With no wrong answers, it only shows a toast and closes the dialog.
                if (Integer.parseInt(PlatformExamWithPageFragment.this.binding.tvWrongNum.getText().toString().trim()) > 0) {
                    Intent intent = new Intent(application, CommonFragmentActivity.class);
                    intent.putExtra("title", "查看错题");
                    intent.putExtra("intent", "查看错题");
                    intent.putExtra("total", total);
                    intent.putExtra("FromVideo",fromVideo);
                    intent.putExtra("map", new SerializableMap(mVector));
                    intent.putExtra("type", CommonFragmentActivityType.PlatformExamWithPageFragment.ordinal());
                    startActivity(intent);
                    dialog.dismiss();
                    activity.isBack = false;
                    activity.finish();
                } else {
                    ToastUtils.showToast("当前没有错题");
                    dialog.dismiss();
                }
            }
        });
        binding.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the wrong button, using done topics with isRight 1 and vector slots
                // that hold 1, and opening the "查看试卷" mode.
                QueryBuilder queryBuilder = new QueryBuilder(Topic.class);
                queryBuilder.where("isDone=? and isRight=?", new String[]{"1", "1"});
                ArrayList<Topic> list = new ArrayList<>();
                int total = dataBase.query(queryBuilder).size();
                Vector<Integer> mVector = new Vector<>();
                for (int i = 0; i < vector.size(); i++) {
                    if (vector.get(i) == 1) {
                        mVector.add(i);
                    }
                }
                if (Integer.parseInt(PlatformExamWithPageFragment.this.binding.tvRightNum.getText().toString().trim()) > 0) {
                    Intent intent = new Intent(application, CommonFragmentActivity.class);
                    intent.putExtra("title", "查看对题");
                    intent.putExtra("intent", "查看试卷");
                    intent.putExtra("total", total);
                    intent.putExtra("FromVideo",fromVideo);
                    intent.putExtra("map", new SerializableMap(mVector));
                    intent.putExtra("type", CommonFragmentActivityType.PlatformExamWithPageFragment.ordinal());
                    startActivity(intent);
                    dialog.dismiss();
                    activity.isBack = false;
                    activity.finish();
                } else {
                    ToastUtils.showToast("当前没有对题");
                    dialog.dismiss();
                }
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.isBack = false;
                activity.finish();
            }
        });

        // Sizes the dialog to 30% of the display height and 85% of its width; a 1080 x 1920
        // display gives 918 x 576 pixels.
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
    public void onClick(View v) {
        switch (v.getId()) {
            // This button toggles the current topic's collection: it adds when chrIsCollect is 2
            // and cancels otherwise.
            case R.id.btn_finish_test:
                if (getCurrentTopic(binding.vpQuestionText.getCurrentItem()) != null) {
                    if (getCurrentTopic(binding.vpQuestionText.getCurrentItem()).getChrIsCollect() == 2) {
                        collect("add");
                    } else {
                        collect("cancel");
                    }


                }
                break;
        }
    }

    /**
     * Finds the Topic for a pager position. In practice mode, serialNumber is position + 1. In
     * review modes, the page maps through the vector to an original index plus 1, and the row must
     * also be done with the matching isRight value. Returns the first match, or null when no row
     * matches.
     */
    private Topic getCurrentTopic(int position) {
        QueryBuilder queryBuilder = new QueryBuilder(Topic.class);
        if ("查看试卷".equals(intent)) {
            queryBuilder.where("serialNumber=? and isDone=1 and isRight=?", new String[]{vector.get(position) + 1 + "", "1"});
        } else if ("查看错题".equals(intent)) {
            queryBuilder.where("serialNumber=? and isDone=1 and isRight=?", new String[]{vector.get(position) + 1 + "", "0"});
        } else
            queryBuilder.where("serialNumber=?", new String[]{(position + 1) + ""});
        ArrayList<Topic> list = dataBase.query(queryBuilder);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Sends the add or cancel request for the current topic. Only the success callback changes
     * local state: chrIsCollect becomes 1 for add or 2 for cancel, and the row is saved and the
     * icon and label updated.
     */
    private void collect(final String action) {
        HttpApiImpl api = new HttpApiImpl(mContext);
        showProgressDialog();
        api.AddCollectOrDeleteErrorAndCollect(getCurrentTopic(binding.vpQuestionText.getCurrentItem()).getVarId(), BaseInfo.getProject().getVarId(),
                action, "question/collect", new RequestClientCallBack<BaseResult<Object>>() {
                    @Override
                    public void callBack(BaseResult<Object> entity, int total) {
                        // The topic is looked up again in the callback, so the change goes to
                        // whichever page is showing when the response arrives.
                        Topic topic = getCurrentTopic(binding.vpQuestionText.getCurrentItem());
                        topic.setChrIsCollect(action.equals("add") ? 1 : 2);
                        dataBase.save(topic);
                        binding.leftImage.setImageDrawable(action.equals("add") ? getResources().getDrawable(R.mipmap.collect_true) :
                                getResources().getDrawable(R.mipmap.collect_false));
                        binding.leftText.setText(action.equals("add") ? "已收藏" : "收藏");
                        ToastUtils.showToast(action.equals("add") ? "收藏成功" : "已取消");
                        dismissProgressDialog();
                        // The tip dialog appears only while the isCollect preference is false;
                        // setting it right after keeps the dialog from showing again.
                        if (!application.getSp().getBoolean("isCollect", false)) {
                            showCollectDialog();
                            application.getSp().edit().putBoolean("isCollect", true).commit();
                        }
                    }

                    @Override
                    public void failed(BaseResult<Object> entity) {
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy bounds the window in which the
        // onEventMainThread methods receive posts on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any posted String sets the pager's scroll duration to 500 ms; the string's content is
     * ignored.
     */
    public void onEventMainThread(String setTime) {
        scroller.setScrollDuration(500);
    }

    /**
     * Records an answer reported by a question page. The event's index is one-based, so index 3
     * writes vector slot 2. The topic on the current page is marked done, with isRight 1 or 0 and
     * the given answer, then updated in the database.
     */
    public void onEventMainThread(EventUpdateRecycler entity) {
        final Topic topic = getCurrentTopic(binding.vpQuestionText.getCurrentItem());
        topic.setIsDone(1);
        if (entity.isRight()) {
            binding.tvRightNum.setText("" + (Integer.parseInt(binding.tvRightNum.getText().toString().trim()) + 1));
            topic.setIsRight(1);
            vector.setElementAt(1, entity.getIndex() - 1);
        } else {
            binding.tvWrongNum.setText("" + (Integer.parseInt(binding.tvWrongNum.getText().toString().trim()) + 1));
            topic.setIsRight(0);
            vector.setElementAt(0, entity.getIndex() - 1);
        }
        topic.setAnswer(entity.getAnswer());
        dataBase.update(topic);

    }

    /**
     * Moves the pager to index unless right plus wrong already equals the total after "/" in the
     * label. Either way, later scrolls use a 200 ms duration.
     */
    public void onEventMainThread(final Integer index) {
        if (Integer.parseInt(binding.tvWrongNum.getText().toString().trim())
                + Integer.parseInt(binding.tvRightNum.getText().toString().trim()) ==
                Integer.parseInt(binding.tvSumNum.getText().toString().trim().split("/")[1])) {
            scroller.setScrollDuration(200);
        } else {
            binding.vpQuestionText.setCurrentItem(index);
            scroller.setScrollDuration(200);
        }
    }

    /**
     * Every message toggles the sheet. The touch listener and grid taps post what = 100 with a
     * delay, so the grid can redraw before the sheet moves.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switchBottom();
        }
    };
    /**
     * Any state other than expanded, including dragging or settling, leads to expanding.
     */
    private void switchBottom() {
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Gathers every done topic from the database and submits them in one request. isCorrect is "1"
     * for right and "2" otherwise, unlike the vector's 0 for wrong. Both callbacks are empty, so
     * the outcome never reaches the screen.
     */
    private void commitExerciseAnswer() {
        final ArrayList<AnswerEntity> list = new ArrayList<>();
        QueryBuilder queryBuilder = new QueryBuilder(Topic.class);
        queryBuilder.where("isDone=?", new String[]{"1"});
        ArrayList<Topic> topics = dataBase.query(queryBuilder);
        for (int a = 0; a < topics.size(); a++) {
            // Repeats the query's isDone condition, so rows returned by the query are not filtered
            // further.
            if (topics.get(a).getIsDone() == 1) {
                AnswerEntity entity = new AnswerEntity();
                entity.setQuestionId(topics.get(a).getVarId());
                entity.setAnswer(topics.get(a).getAnswer());
                entity.setIsCorrect(topics.get(a).getIsRight() == 1 ? "1" : "2");
                entity.setCourseId(topics.get(a).getVarCourseId());
                list.add(entity);
            }
        }
        HttpApiImpl api = new HttpApiImpl(mContext);
        api.CommitExerciseAnswer(BaseInfo.getProject().getVarId(), "exercise/submit", list, new RequestClientCallBack<BaseResult>() {
            @Override
            public void callBack(BaseResult entity, int total) {

            }

            @Override
            public void failed(BaseResult entity) {

            }
        });
    }
    /**
     * A non-cancelable tip dialog that closes only through its sure button; it uses the same 30%
     * by 85% sizing as the summary dialog.
     */
    public void showCollectDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.Dialog);
        LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.collect_dialog, null);
        CollectDialogBinding binding = DataBindingUtil.bind(view);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        binding.sure.setOnClickListener(new View.OnClickListener() {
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
}
