/*
 * Runs an exam screen over a list of Topic objects: in normal mode it shows a countdown, lets the
 * user answer questions and submits the score, and in the 查看试卷 or 查看错题 modes it shows a stored
 * paper or the stored wrong questions with right/wrong marks and a collect toggle. The paper, its
 * per-type scores and the topic list come from the local database in findViewById. That list is
 * shared by the question ViewPager, the numbered grid inside a BottomSheetBehavior panel,
 * calculateScore and commitExamAnswer. The countdown Handler ticks once a second and opens the
 * submit dialog at zero. A confirmed submit posts the answers, saves the right/wrong totals
 * locally, opens the grade screen and finishes the host activity.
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
import android.widget.LinearLayout;

import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.adapter.CommonDataBindingRecyclerAdapter;
import com.peldevio.slwkt.adapter.DepthPageTransformer;
import com.peldevio.slwkt.adapter.GridSpacingItemDecoration;
import com.peldevio.slwkt.adapter.QuestionFragmentPagerAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.CollectDialogBinding;
import com.peldevio.slwkt.databinding.CommitDialogBinding;
import com.peldevio.slwkt.databinding.FragmentPracticeTestBinding;
import com.peldevio.slwkt.databinding.ViewTestNumItemBinding;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.AnswerEntity;
import com.peldevio.slwkt.model.result.BaseResult;
import com.peldevio.slwkt.model.result.ExamPaperResult;
import com.peldevio.slwkt.model.result.Topic;
import com.peldevio.slwkt.utils.DatabaseUtils;
import com.peldevio.slwkt.utils.ScreenUtils;
import com.peldevio.slwkt.utils.Tools;
import com.peldevio.slwkt.widget.ViewPagerScroller;
import com.litesuits.orm.db.DataBase;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Needs a CommonFragmentActivity host, because it casts getActivity() to that type and uses its
 * tv_title, isBack, finish and back callback.
 */
public class ExamFragment extends ElectricBaseFragment {

    private QuestionFragmentPagerAdapter mFpaQuestion;
    /**
     * Shared by the pager adapter, the grid adapter and the scoring code, so all three always see
     * the same isDone/isRight flags.
     */
    private ArrayList<Topic> topics;
    private CommitDialogBinding dialogBinding;
    private Dialog dialog;
    /**
     * Points for a correct answer, indexed 0 = 单选, 1 = 多选, 2 = 判断, parsed from the paper's _dan,
     * _duo and _pan strings.
     */
    private Float[] scores;
    private DataBase mDatabase;
    private FragmentPracticeTestBinding binding;
    /**
     * Set by the first ACTION_MOVE of a drag on the open-bottom bar so that touch toggles the
     * sheet only once.
     */
    private boolean isClick;
    private int mBottomMinHeightPX; // 底部动画最小高度
    private GridLayoutManager mGridLayoutManager;
    private CommonDataBindingRecyclerAdapter mAdapter;
    private BottomSheetBehavior mBottomSheetBehavior;
    private CommonFragmentActivity activity;
    private LinearLayout mllShadow;
    /**
     * Horizontal gap between grid circles in pixels, also reused as the scroll offset when the
     * current number is brought into view.
     */
    private int mItemSpacing;
    private ViewPagerScroller scroller;

    /**
     * Captured once when the fragment is created and sent as the exam's start time on submit.
     */
    private String examtime = BaseInfo.dateFormat.format(System.currentTimeMillis());
    private int examType;
    private int mNumSum = 1;
    private String intent;
    private ExamPaperResult mExamPaperResult;
    /**
     * Runs switchBottom on the main thread after a short delay, so the sheet toggles only after
     * the grid refresh and scroll that are queued before it.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switchBottom();
        }
    };
    /**
     * Seconds left; decremented by each countdown tick and also used to work out elapsed time on
     * submit.
     */
    private int curTime;
    //倒计时
    private Handler countDown = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            curTime--;
            if (curTime > 0) {
                // The %2d format pads with a space that replace turns into a zero, so 125 seconds
                // shows as 02:05.
                activity.tv_title.setText("倒计时 " + String.format("%2d", curTime / 60).replace(" ", "0") + ":" + String.format("%2d", curTime % 60).replace(" ", "0"));
                // Each tick posts the next one, and the chain stops once curTime reaches 0 or the
                // fragment is destroyed.
                countDown.sendEmptyMessageDelayed(100, 1000);
            } else {
                // At zero the chain stops; the dialog opens only while the fragment is still
                // attached to an activity.
                activity.tv_title.setText("倒计时 00:00");
                if (getActivity() != null) {
                    showDialog(true);
                }

            }
        }
    };

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the returned root is not attached here.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_practice_test, null, false);
        mDatabase = DatabaseUtils.getInstances(getContext()).getDataBase();
        activity = (CommonFragmentActivity) getActivity();
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        // Exam type defaults to 1 and the mode string to null when the host Intent lacks them; a
        // null mode falls into the timed-exam branch below.
        examType = mContext.getIntent().getIntExtra("examType", 1);
        intent = mContext.getIntent().getStringExtra("intent");
        // The paper is read from the local database, and its right/wrong totals are shown before
        // the mode decides whether they stay visible.
        mExamPaperResult = DatabaseUtils.getInstances(getContext()).getPracticeGetimitateResult();
        binding.tvWrongNum.setText(mExamPaperResult.getTotalWrong() + "");
        binding.tvRightNum.setText(mExamPaperResult.getTotalRight() + "");
        scores = new Float[]{Float.parseFloat(mExamPaperResult.getQuestionScore_dan()), Float.parseFloat(mExamPaperResult.getQuestionScore_duo()), Float.parseFloat(mExamPaperResult.getQuestionScore_pan())};
        if ("查看试卷".equals(intent)) {
            activity.tv_title.setText("查看试卷");
            topics = mExamPaperResult.getDatas();
            // The pager has no adapter yet, so getCurrentItem is 0 and this checks the first
            // topic; chrIsCollect 2 means not collected, as collect() writes 2 on cancel.
            if (topics.get(binding.vpQuestionText.getCurrentItem()).getChrIsCollect() == 2) {
                binding.leftImage.setImageDrawable(getResources().getDrawable(R.mipmap.collect_false));
                binding.leftText.setText("收藏");
            } else {
                binding.leftImage.setImageDrawable(getResources().getDrawable(R.mipmap.collect_true));
                binding.leftText.setText("已收藏");
            }
        } else if ("查看错题".equals(intent)) {
            topics = DatabaseUtils.getInstances(getContext()).getPracticeError();
            activity.tv_title.setText("查看错题");
            if (topics.get(binding.vpQuestionText.getCurrentItem()).getChrIsCollect() == 2) {
                binding.leftImage.setImageDrawable(getResources().getDrawable(R.mipmap.collect_false));
                binding.leftText.setText("收藏");
            } else {
                binding.leftImage.setImageDrawable(getResources().getDrawable(R.mipmap.collect_true));
                binding.leftText.setText("已收藏");
            }
            // In wrong-question mode every listed topic is wrong, so the right count is forced to
            // 0.
            binding.tvRightNum.setText("0");
        } else {
            // Timed-exam mode hides the right/wrong counters and takes over the host's back
            // action.
            topics = mExamPaperResult.getDatas();
            binding.ivRightIcon.setVisibility(View.INVISIBLE);
            binding.tvRightNum.setVisibility(View.INVISIBLE);
            binding.tvWrongNum.setVisibility(View.INVISIBLE);
            binding.ivWrongIcon.setVisibility(View.INVISIBLE);
            activity.setmCallBack(new CommonFragmentActivity.CallBack() {
                @Override
                public void goBack() {
                    // For any exam type other than 2, leaving with nothing answered finishes at
                    // once with isBack cleared; once any topic is done, or always for type 2, the
                    // submit dialog is shown instead.
                    if (examType != 2) {
                        for (int i = 0; i < topics.size(); i++) {
                            if (topics.get(i).getIsDone() == 1) {
                                showDialog(false);
                                return;
                            }
                        }
                        activity.isBack = false;
                        activity.finish();
                    } else {
                        showDialog(false);
                    }


                }
            });
            // Shows the full time before the first tick, e.g. 3600 seconds shows 60:00.
            activity.tv_title.setText("倒计时 " + String.format("%2d", mExamPaperResult.getTime() / 60).replace(" ", "0") + ":" + String.format("%2d", mExamPaperResult.getTime() % 60).replace(" ", "0"));
            // The first tick arrives after one second on the same thread, so curTime is already
            // set by the next line when it runs.
            countDown.sendEmptyMessageDelayed(100, 1000);
            curTime = mExamPaperResult.getTime();
        }

        // The bottom sheet hosts the numbered grid of questions.
        mBottomSheetBehavior = BottomSheetBehavior.from(binding.lyBottomSheet);

        binding.lyOpenBottom.setOnClickListener(this);
        binding.btnFinishTest.setOnClickListener(this);
        scroller = new ViewPagerScroller(mContext, new AccelerateDecelerateInterpolator());
        // Installs the custom scroller on the pager, so its scroll duration can later be set by
        // the EventBus handlers.
        scroller.initViewPagerScroll(binding.vpQuestionText);

        FragmentManager fm = getChildFragmentManager();
        mFpaQuestion = new QuestionFragmentPagerAdapter(fm, topics, intent, true);
        binding.vpQuestionText.setAdapter(mFpaQuestion);
        binding.vpQuestionText.setPageTransformer(true, new DepthPageTransformer());


        // Counter text is "current/total"; the grid adapter parses the number before the slash to
        // find the current question.
        binding.tvSumNum.setText("1/" + topics.size());
        binding.vpQuestionText.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Slides the shadow view from the right edge as the next page comes in; at offset
                // 0 it sits a full pager width to the right.
                binding.shadowView.setTranslationX(binding.vpQuestionText.getWidth() - positionOffsetPixels);
                binding.tvSumNum.setText((position + 1) + "/" + topics.size()); //题目（分子、分母）
                mNumSum = position + 1;
            }

            @Override
            public void onPageSelected(int position) {
                // Only the review modes show the collect state, refreshed for each newly selected
                // page.
                if ("查看试卷".equals(intent) || "查看错题".equals(intent)) {
                    if (getCurrentTopic().getChrIsCollect() == 2) {
                        binding.leftImage.setImageDrawable(getResources().getDrawable(R.mipmap.collect_false));
                        binding.leftText.setText("收藏");
                    } else {
                        binding.leftImage.setImageDrawable(getResources().getDrawable(R.mipmap.collect_true));
                        binding.leftText.setText("已收藏");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        mBottomMinHeightPX = (int) getResources().getDimension(R.dimen.test_bottom_min_height);
        // Collapsed, the sheet shows only its minimum-height strip.
        mBottomSheetBehavior.setPeekHeight(mBottomMinHeightPX);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        binding.lyOpenBottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each new touch clears the flag, so a tap (down then up with no move) toggles the
                // sheet on ACTION_UP.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isClick = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE && !isClick) {
                    // A drag toggles the sheet on its first move and sets isClick, so its later
                    // moves and the ACTION_UP that follows do not toggle it again; the flag is
                    // cleared when the next touch begins.
                    isClick = true;
                    if (mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                        isClick = true;
                        // Before opening, the grid is redrawn so its colours match the topics'
                        // current state, and the current question's row is scrolled into view.
                        mAdapter.notifyDataSetChanged();

                        int index = binding.vpQuestionText.getCurrentItem();
                        mGridLayoutManager.scrollToPositionWithOffset(index, mItemSpacing / 2);
                    }
                    mhandler.sendEmptyMessageDelayed(100, 100);


                } else if (event.getAction() == MotionEvent.ACTION_UP && !isClick) {
                    if (mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                        mAdapter.notifyDataSetChanged();

                        int index = binding.vpQuestionText.getCurrentItem();
                        mGridLayoutManager.scrollToPositionWithOffset(index, mItemSpacing / 2);
                    }
                    isClick = false;

                    mhandler.sendEmptyMessageDelayed(100, 100);
                } else {
                    // Other events, and moves after the first, are not consumed here.
                    return false;
                }
                return true;
            }
        });

        binding.recycleView.setHasFixedSize(true);
        mGridLayoutManager = new GridLayoutManager(application, 6);
        binding.recycleView.setLayoutManager(mGridLayoutManager);
        int spanCount = 6;
        // Splits the width left over after six circles into seven equal gaps, both edges included;
        // e.g. 1080 px wide with 120 px circles gives (1080 - 720) / 7 = 51 px.
        mItemSpacing = (getResources().getDisplayMetrics().widthPixels - (int) (getResources().getDimension(R.dimen.test_num_circle_height) * spanCount)) / (spanCount + 1);
        boolean includeEdge = true;
        // includeEdge true matches the seven gaps counted above, one at each outer edge.
        binding.recycleView.addItemDecoration(new GridSpacingItemDecoration(spanCount, mItemSpacing, includeEdge));
        mAdapter = new CommonDataBindingRecyclerAdapter(mContext, 0, R.layout.view_test_num_item) {
            @Override
            public int getItemCount() {
                // One grid cell per topic.
                return topics.size();
            }

            @Override
            public <T extends ViewDataBinding> void initHeadView(T dataBinding) {

            }

            @Override
            public <T extends ViewDataBinding> void initContentView(T dataBinding, final int position) {
                final ViewTestNumItemBinding binding = (ViewTestNumItemBinding) dataBinding;
                binding.tvNum.setText((position + 1) + "");
                // Reads the current question number from the counter text, e.g. "3/20" gives 3, so
                // cell index 2 is drawn as current.
                int num = Integer.parseInt(ExamFragment.this.binding.tvSumNum.getText().toString().trim().split("/")[0]);
                // Answered cells show right/wrong in review modes and incomplete/done in exam
                // mode; unanswered cells are either the current one or plain.
                if (topics.get(position).getIsDone() == 1) {
                    if ("查看试卷".equals(intent) || "查看错题".equals(intent)) {
                        if (topics.get(position).getIsRight() == 1) {
                            binding.tvNum.setBackgroundResource(R.drawable.test_question_right);
                        } else {
                            binding.tvNum.setBackgroundResource(R.drawable.test_question_wrong);
                        }
                    } else {
                        if (topics.get(position).getIsNoComplete() == 1) {
                            binding.tvNum.setBackgroundResource(R.drawable.test_question_nocomplete);
                        } else {
                            binding.tvNum.setBackgroundResource(R.drawable.test_question_done);
                        }
                    }

                } else {
                    if (position == num - 1) {
                        binding.tvNum.setBackgroundResource(R.drawable.test_question_now);
                    } else {
                        binding.tvNum.setBackgroundResource(R.drawable.test_question_undo);
                    }
                }

                binding.tvNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.tvNum.setBackgroundResource(R.drawable.test_question_now);
                        // Jumps without animation, then redraws all cells so the old current cell
                        // loses its highlight, and closes the sheet after 300 ms.
                        ExamFragment.this.binding.vpQuestionText.setCurrentItem(position, false);
                        mAdapter.notifyDataSetChanged();

                        int index = ExamFragment.this.binding.vpQuestionText.getCurrentItem();
                        mGridLayoutManager.scrollToPositionWithOffset(index, mItemSpacing / 2);
                        mhandler.sendEmptyMessageDelayed(100, 300);
                    }
                });
            }
        };
        binding.recycleView.setAdapter(mAdapter);

        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }


            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The dimming overlay is added to the activity's content view, not to this
                // fragment's layout.
                ViewGroup viewGroup = (ViewGroup) mContext.findViewById(android.R.id.content);
                if (mllShadow == null) {
                    mllShadow = new LinearLayout(mContext);
                    // The overlay covers the screen height minus the status bar and the collapsed
                    // sheet strip.
                    final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(mContext) - ScreenUtils.getStatusHeight(mContext) - (int) getResources().getDimension(R.dimen.test_bottom_min_height));
                    mllShadow.setBackgroundColor(Color.BLACK);
                    mllShadow.setLayoutParams(lp);
                    mllShadow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the dim area toggles the sheet, which closes it while it is
                            // open.
                            switchBottom();
                        }
                    });
                    viewGroup.addView(mllShadow);
                }

                // Back at offset 0 (collapsed) the overlay is removed and dropped, so the next
                // slide builds a fresh one.
                if (slideOffset == 0) {
                    viewGroup.removeView(mllShadow);
                    mllShadow = null;
                } else {
                    // Alpha goes from 0 to 100 of 255 as the sheet opens, and the overlay moves up
                    // by offset times (max - min sheet height).
                    mllShadow.getBackground().setAlpha((int) (slideOffset * 100));
                    mllShadow.setTranslationY(-slideOffset * (int) (getResources().getDimension(R.dimen.test_bottom_max_height) - getResources().getDimension(R.dimen.test_bottom_min_height)));
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_finish_test: // 交卷
                // The same button acts as the collect toggle in review modes and as submit in exam
                // mode.
                if ("查看试卷".equals(intent) || "查看错题".equals(intent)) {
                    if (getCurrentTopic().getChrIsCollect() == 2) {
                        collect("add");
                    } else {
                        collect("cancel");
                    }
                } else {
                    showDialog(false);
                }
                break;
        }
    }

    /**
     * The topic of the page now shown; used for collect state and collect requests.
     */
    private Topic getCurrentTopic() {
        return topics.get(binding.vpQuestionText.getCurrentItem());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the onEventMainThread handlers below; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so the countdown stops posting once the fragment is gone.
        countDown.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showDialog(String title, String left, String right, DialogClick click) {
        super.showDialog(title, left, right, click);
    }


    /**
     * Any String event only sets the pager scroll duration to 500 ms for later moves.
     */
    public void onEventMainThread(String setTime) {
        scroller.setScrollDuration(500);
    }

    /**
     * Moves the pager to the posted index with the duration already in effect, then sets 200 ms
     * for the moves after it.
     */
    public void onEventMainThread(Integer index) {
        binding.vpQuestionText.setCurrentItem(index);
        scroller.setScrollDuration(200);
    }


    /**
     * Toggles between expanded and collapsed; any state other than expanded, including dragging or
     * settling, leads to expanded.
     */
    private void switchBottom() {
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Totals from one pass over the topics: answered count, right and wrong counts, and the summed
     * score of the right answers.
     */
    private class CalculateEntity {
        public int total;
        public int right;
        public int wrong;
        public BigDecimal sum = new BigDecimal(0);
    }

    /**
     * Only answered topics count; each right one adds its type's score, e.g. two right 单选 at 2.0
     * and one right 判断 at 1.0 give 5.0. BigDecimal is built from the Float's string form, so 2.0f
     * adds exactly 2.0. A right topic of any other type is counted in right but adds nothing.
     */
    private CalculateEntity calculateScore() {
        CalculateEntity entity = new CalculateEntity();
        for (int i = 0; i < topics.size(); i++) {
            if (topics.get(i).getIsDone() == 1) {
                entity.total++;
                if (topics.get(i).getIsRight() == 1) {
                    if (topics.get(i).getIntQuestionsType().equals("单选")) {
                        entity.sum = entity.sum.add(new BigDecimal("" + scores[0]));
                    } else if (topics.get(i).getIntQuestionsType().equals("多选")) {
                        entity.sum = entity.sum.add(new BigDecimal("" + scores[1]));
                    } else if (topics.get(i).getIntQuestionsType().equals("判断")) {
                        entity.sum = entity.sum.add(new BigDecimal("" + scores[2]));
                    }
                    entity.right++;
                } else {
                    entity.wrong++;
                }
            }
        }
        return entity;
    }

    // 不让点击取消
    public void showDialog(boolean noCancle) {
        // Scores are computed each call, but the sure button of a dialog already built keeps the
        // totals from when it was built.
        final CalculateEntity mCalculateEntity = calculateScore();
        if (dialog != null && dialog.isShowing()) {
            // When time runs out with the dialog open, it is turned into the end-of-exam form with
            // no cancel button.
            if (noCancle) {
                dialogBinding.title.setText("考试结束");
                dialogBinding.message.setText("您已经回答了" + mCalculateEntity.total + "题（共" + topics.size() + "题），请交卷");
                dialogBinding.cancle.setVisibility(View.GONE);
            }
        } else {
            dialog = new Dialog(mContext, R.style.Dialog);
            LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.commit_dialog, null);
            dialogBinding = DataBindingUtil.bind(view);
            dialog.setContentView(view);
            // Back and outside taps don't close it; only the cancel or sure buttons act.
            dialog.setCancelable(false);
            // A new dialog opened after the countdown hit zero takes the end-of-exam form;
            // otherwise it asks for confirmation and can be cancelled.
            if (curTime == 0) {
                dialogBinding.title.setText("考试结束");
                dialogBinding.message.setText("您已经回答了" + mCalculateEntity.total + "题（共" + topics.size() + "题），请交卷");
                dialogBinding.cancle.setVisibility(View.GONE);
            } else {
                dialogBinding.message.setText("您已经回答了" + mCalculateEntity.total + "题（共" + topics.size() + "题），确认交卷？");
            }
            dialogBinding.cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialogBinding.sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel is hidden once submitting starts, so the dialog stays open until the
                    // request succeeds.
                    dialogBinding.cancle.setVisibility(View.GONE);
                    commitExamAnswer(mCalculateEntity);
                }
            });
            WindowManager m = mContext.getWindowManager();
            Window dialogWindow = dialog.getWindow();
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            p.height = (int) (d.getHeight() * 0.3); // 高度设置为屏幕的0.3
            p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
            dialogWindow.setAttributes(p);

            dialog.show();
        }

    }

    /**
     * Posts add or cancel for the current topic under the current project, then on success stores
     * the new collect flag (1 added, 2 not) in the local database and updates the icon, label and
     * toast.
     */
    private void collect(final String action) {
        final HttpApiImpl api = new HttpApiImpl(mContext);
        showProgressDialog();
        api.AddCollectOrDeleteErrorAndCollect(getCurrentTopic().getVarId(), BaseInfo.getProject().getVarId(), action, "question/collect", new RequestClientCallBack<BaseResult<Object>>() {
            @Override
            public void callBack(BaseResult<Object> result, int total) {
                Topic topic = getCurrentTopic();
                topic.setChrIsCollect(action.equals("add") ? 1 : 2);
                DatabaseUtils.getInstances(getContext()).getDataBase().save(topic);
                binding.leftImage.setImageDrawable(action.equals("add") ? getResources().getDrawable(R.mipmap.collect_true) : getResources().getDrawable(R.mipmap.collect_false));
                binding.leftText.setText(action.equals("add") ? "已收藏" : "收藏");
                ToastUtils.showToast(action.equals("add") ? "收藏成功" : "已取消");
                dismissProgressDialog();
                // Shows the collect dialog once per install; the isCollect preference is set after
                // the first success.
                if (!application.getSp().getBoolean("isCollect", false)) {
                    showCollectDialog();
                    application.getSp().edit().putBoolean("isCollect", true).commit();
                }
            }

            @Override
            public void failed(BaseResult<Object> result) {
                // On failure the progress dialog closes and the topic and UI stay unchanged.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Sends one AnswerEntity per answered topic, with isCorrect "1" or "2" and the type's score
     * string, or "0" when wrong; a right topic that is neither 单选 nor 多选 gets the 判断 score here.
     */
    private void commitExamAnswer(final CalculateEntity mCalculateEntity) {
        ArrayList<AnswerEntity> list = new ArrayList<>();
        for (int i = 0; i < topics.size(); i++) {
            if (topics.get(i).getIsDone() == 1) {
                AnswerEntity entity = new AnswerEntity();
                entity.setQuestionId(topics.get(i).getVarId());
                entity.setAnswer(topics.get(i).getAnswer());
                entity.setIsCorrect(topics.get(i).getIsRight() == 1 ? "1" : "2");
                entity.setCourseId(topics.get(i).getVarCourseId());
                if (topics.get(i).getIsRight() == 1) {
                    if ("单选".equals(topics.get(i).getIntQuestionsType())) {
                        entity.setQuestion_score(mExamPaperResult.getQuestionScore_dan());
                    } else if ("多选".equals(topics.get(i).getIntQuestionsType())) {
                        entity.setQuestion_score(mExamPaperResult.getQuestionScore_duo());
                    } else {
                        entity.setQuestion_score(mExamPaperResult.getQuestionScore_pan());
                    }
                } else {
                    entity.setQuestion_score("0");
                }
                list.add(entity);

            }
        }
        HttpApiImpl api = new HttpApiImpl(mContext);
        showProgressDialog();
        // The score is sent as sum.intValue(), which drops any fraction (5.5 becomes 5), and
        // Tools.div gets the elapsed seconds, e.g. 3600 - 3000 = 600, with 60.0.
        api.CommitExamAnswer(BaseInfo.getProject().getVarId(), mExamPaperResult.getExamNo(), examtime, examType + "", mCalculateEntity.sum.intValue(), Tools.div(mExamPaperResult.getTime() - curTime, 60.0, 1, false), "exam/submit", list, new RequestClientCallBack<BaseResult>() {
            @Override
            public void callBack(BaseResult result, int total) {
                DataBase db = DatabaseUtils.getInstances(getContext()).getDataBase();
                mExamPaperResult.setTotalRight(mCalculateEntity.right);
                mExamPaperResult.setTotalWrong(mCalculateEntity.wrong);
                db.save(mExamPaperResult);
                // Passing compares the summed score with the paper's pass score, so a score equal
                // to it passes.
                boolean isQualified = (Float.parseFloat("" + mCalculateEntity.sum) >= mExamPaperResult.getPassScore());
                Intent intent = new Intent(mContext, CommonFragmentActivity.class);
                intent.putExtra("totalScore", "" + mCalculateEntity.sum);
                intent.putExtra("isQualified", isQualified);
                // NoError is only added when nothing answered was wrong; unanswered topics don't
                // count as wrong.
                if (mCalculateEntity.wrong == 0) {
                    intent.putExtra("NoError", true);
                }
                // Elapsed seconds, total time minus what the countdown had left.
                intent.putExtra("time", mExamPaperResult.getTime() - curTime);
                intent.putExtra("title", getString(R.string.posttest_title));
                intent.putExtra("type", CommonFragmentActivityType.ExamGradeFragment.ordinal());
                intent.putExtra("examType", examType);
                startActivity(intent);

                // isBack is cleared before finishing so the host closes without going through the
                // back callback.
                activity.isBack = false;
                activity.finish();
                dialog.dismiss();
                dismissProgressDialog();

            }

            @Override
            public void failed(BaseResult result) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * A one-off notice dialog that only closes through its sure button, sized like the submit
     * dialog.
     */
    public void showCollectDialog() {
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
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.3); // 高度设置为屏幕的0.3
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        dialogWindow.setAttributes(p);

        dialog.show();

    }
}
