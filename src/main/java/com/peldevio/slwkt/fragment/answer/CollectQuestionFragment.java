/*
 * Shows one exam question in a fragment, grades the user's choice and reports the result over
 * EventBus. newInstance stores the question number, the Topic and an intent string as arguments;
 * setContentView inflates the binding and calls lazyLoad. lazyLoad renders the title and options
 * either as HTML in WebViews or as plain text and a list adapter. Taps go through itemClik, or
 * through onClick for the multi-choice confirm button. Both change the shared Option and Topic
 * objects, redraw every option through showItem, and then post the question number after a one
 * second delay. onCreate must run before setContentView because lazyLoad reads the activity's
 * rememberMode flag.
 */
package com.peldevio.slwkt.fragment.answer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.AnswerPhotoItemBinding;
import com.peldevio.slwkt.databinding.FragmentImitateQuestionBinding;
import com.peldevio.slwkt.databinding.ViewChoiceItemBinding;
import com.peldevio.slwkt.model.entity.MultimediaEntity;
import com.peldevio.slwkt.model.result.EventUpdateRecycler;
import com.peldevio.slwkt.model.result.Option;
import com.peldevio.slwkt.model.result.Topic;
import com.peldevio.slwkt.utils.ScreenUtils;
import com.peldevio.slwkt.utils.Tools;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 考试模式单个题目显示
 */

public class CollectQuestionFragment extends ElectricBaseFragment {

    /**
     * Assigned in setContentView just before lazyLoad runs, so every method that touches views
     * relies on that inflate having happened first.
     */
    private FragmentImitateQuestionBinding binding;
    /**
     * Host activity cast in onCreate; its rememberMode flag is read by lazyLoad, itemClik and
     * showItem, so the fragment must be attached to a CommonFragmentActivity or the cast throws.
     */
    private CommonFragmentActivity activty;
    /**
     * Read from the arguments in lazyLoad and then changed in place by clicks (isDone, isRight,
     * answer), so whoever holds the same Topic object sees the graded state.
     */
    private Topic topic;
    /**
     * Compared only against the literal "查看试卷"; any other value, including null, counts as the
     * normal answering mode.
     */
    private String intent;


    /**
     * Replaced by topic.getOptions() in lazyLoad, so the isChecked flags toggled through this list
     * are the selection state stored on the topic's own options.
     */
    private ArrayList<Option> answerList = new ArrayList<>();

    /**
     * Set only when options are shown through the ListView; it stays null in the WebView branch,
     * and onClick and the Boolean event handler use that null to choose notifyLinearLayout
     * instead.
     */
    private CommonDataBindingBaseAdapter mAdapter;

    /**
     * Ignores the message code and just posts the Integer "num" argument, so any queued message
     * leads to the same event.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //延迟1秒钟进入下一题
            EventBus.getDefault().post(getArguments().getInt("num"));
        }
    };

    /**
     * CSS prepended to every HTML string loaded into a WebView: it matches the background, removes
     * margins, allows only vertical scrolling, breaks long words and turns off text selection and
     * the tap highlight.
     */
    private String style = "<style>\n" +
            "                  \n" +
            "                  html,body{\n" +
            "                    background-color: #efefef;\n" +
            "                    overflow: hidden;\n" +
            "                    overflow-y: auto;\n" +
            "                    word-wrap: break-word;\n" +
            "                    word-break: break-all;\n" +
            "                  }\n" +
            "                  \n" +
            "                  *{\n" +
            "                    margin: 0;\n" +
            "                    padding: 0;\n" +
            "                    -webkit-tap-highlight-color: rgba(0, 0, 0, 0);\n" +
            "                    -webkit-touch-callout: none;\n" +
            "                    -webkit-user-select: none;\n" +
            "                    -moz-user-select: none;\n" +
            "                    -ms-user-select: none;\n" +
            "\n" +
            "                  }\n" +
            "                  \n" +
            "</style>";

    /**
     * Template for the question-type tag; lazyLoad swaps the literal word "content" for the type
     * wrapped in full-width brackets.
     */
    private String type =
            "<div style='float: left;display'>" +
                    "<font color='#0079d6' background-color: 'green'>" + "content" + "</font>" +
                    "</div>";

    /**
     * Wrapper for question or option HTML; String.replace swaps the template's single "content"
     * token and does not rescan the inserted text.
     */
    private String questiontitle = "<div style='color:#4b4b4b ;'>" + "content" + "</div>";

    //定义问题界面
    public static CollectQuestionFragment newInstance(int num, Topic topic, String intent) {
        // Everything goes into the arguments Bundle rather than fields, so the values are still
        // there when lazyLoad reads them, including after the fragment is recreated; Topic must be
        // Serializable for this.
        CollectQuestionFragment myFragment = new CollectQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent", intent);
        bundle.putInt("num", num);
        bundle.putSerializable("topic", topic);
        myFragment.setArguments(bundle);
        return myFragment;
    }


    /**
     * Runs straight from setContentView. Text counts as HTML only if it contains both ">" and
     * "</": for example "<p>x</p>" goes to a WebView, while "a > b" stays plain text because it
     * has no "</".
     */
    protected void lazyLoad() {
        intent = getArguments().getString("intent");
        topic = (Topic) getArguments().getSerializable("topic");

        // A null topic or an empty content string skips only the title; the code below still reads
        // topic.
        if (topic != null && !TextUtils.isEmpty(topic.getVarQuestionsContent())) {
            if (topic.getVarQuestionsContent().contains(">") && topic.getVarQuestionsContent().contains("</")) {
                binding.webview.setVisibility(View.VISIBLE);
                binding.questionTitle.setVisibility(View.GONE);
                binding.webview.loadDataWithBaseURL(null, style
                        + type.replace("content", "（" + topic.getIntQuestionsType() + "）")
                        + questiontitle.replace("content", topic.getVarQuestionsContent()), "text/html", "utf-8", null);
            } else {
                binding.webview.setVisibility(View.GONE);
                binding.questionTitle.setVisibility(View.VISIBLE);
                // Plain-text path: the type tag and the content go through Tools.fromHtml into the
                // TextView, so simple inline markup without a closing tag still renders.
                binding.questionTitle.setText(Tools.fromHtml("<font color='#0079d6' background-color: 'green'>(" +
                        " " + topic.getIntQuestionsType() + " )</font> " + topic.getVarQuestionsContent()));
            }
        }
        //多选题时，显示确认按钮
        if (topic.getIntQuestionsType().equals("多选") && topic.getIsDone() == 0 && !activty.rememberMode) {
            binding.tvSure.setVisibility(View.VISIBLE);
        } else {
            binding.tvSure.setVisibility(View.GONE);
        }
        // The listener is attached even when the button is hidden; onClick guards itself with
        // isDone.
        binding.tvSure.setOnClickListener(this);

        //如果是在查看录入试卷里  不显示确认按钮
        if ("查看试卷".equals(intent)) {
            binding.tvSure.setVisibility(View.GONE);
        }

        answerList = topic.getOptions();
        // Title attachments are laid out three per row as squares: width = (screen width - 35 dp)
        // / 3. For example, a 1080 px screen with 35 dp equal to 105 px gives (1080 - 105) / 3 =
        // 325 px.
        if (topic.getQuestionTitleFiles() != null && topic.getQuestionTitleFiles().size() > 0)
        {
            binding.gridview.setVisibility(View.VISIBLE);
            binding.gridview.setAdapter(new CommonDataBindingBaseAdapter<MultimediaEntity, AnswerPhotoItemBinding>(R.layout.answer_photo_item, mContext, topic.getQuestionTitleFiles()) {
                @Override
                public void initContentView(AnswerPhotoItemBinding dataBinding, int position, final MultimediaEntity entity) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dataBinding.image.getLayoutParams();
                    int width = (ScreenUtils.getScreenWidth(mContext) - Tools.dip2px(mContext, 35)) / 3;

                    lp.width = width;
                    lp.height = width;
                    dataBinding.image.setLayoutParams(lp);
                    dataBinding.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //放大图片
                            PlatformQuestionWithPageFragment.showDialog(entity.getMimeUrl(), mContext);
                        }
                    });
                    BaseInfo.setImageByUrl(dataBinding.image, entity.getMimeUrl(), R.mipmap.testvedio);
                }
            });
        }
        // With no options the method returns here, so neither option views nor the answerLv item
        // listener are set up.
        if (answerList == null || answerList.size() == 0) {
            return;
        }

        // One option containing HTML is enough to switch all options to WebView rendering, so all
        // options of a question share one style.
        boolean webviewType = false;
        for (int i = 0; i < answerList.size(); i++) {
            if (!TextUtils.isEmpty(answerList.get(i).getOptionContent()) &&
                    answerList.get(i).getOptionContent().contains(">") &&
                    answerList.get(i).getOptionContent().contains("</")) {
                webviewType = true;
                break;
            }
        }
        if (webviewType) {
            // A rebuilt view starts its labels afresh, so tvList stays aligned with answerList.
            tvList.clear();
            // Each option becomes an inflated FrameLayout added to answerLl, with its index stored
            // as the view tag for the click handler.
            for (int i = 0; i < answerList.size(); i++) {
                final int position = i;
                final Option entity = answerList.get(position);
                final FrameLayout linearLayout = (FrameLayout) View.inflate(mContext, R.layout.webview_choice_item, null);
                final WebView webView = (WebView) linearLayout.findViewById(R.id.webview);

               // Taps on this overlay are forwarded to the container's own click listener, so the
               // whole item answers the same way wherever it is touched.
               final View webview_view = linearLayout.findViewById(R.id.view_webview);

                webview_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        linearLayout.performClick();
                    }
                });
                // A 20 dp spacer goes before every option, the first one included.
                View view = new View(mContext);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.dip2px(mContext, 20)));
                binding.answerLl.addView(view);
                binding.answerLl.addView(linearLayout);
                webView.loadDataWithBaseURL(null, style + questiontitle.replace("content",
                        entity.getOptionContent()), "text/html", "utf-8", null);
                final TextView iv_choice_id = (TextView) linearLayout.findViewById(R.id.iv_choice_id);
                showItem(entity, iv_choice_id);
                // Index i in tvList matches index i in answerList; notifyLinearLayout depends on
                // this pairing to restyle the right label.
                tvList.add(iv_choice_id);
                linearLayout.setTag(position);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // true tells itemClik to redraw through tvList, because this branch has no
                        // adapter.
                        itemClik((Integer) view.getTag(), true);
                    }
                });

            }
        } else {
            // List path: each row shows either the option text or, when the option has a mimeUrl,
            // a square image sized like the title grid and enlarged on tap.
            binding.answerLv.setAdapter(mAdapter = new CommonDataBindingBaseAdapter<Option, ViewChoiceItemBinding>(R.layout.view_choice_item, mContext, answerList) {
                @Override
                public void initContentView(final ViewChoiceItemBinding dataBinding, int position, final Option entity) {
                    dataBinding.tvChoiceText.setText(entity.getOptionContent());
                    // The label starts as the option letter; showItem below may replace its text,
                    // background and colour depending on the answer state.
                    dataBinding.ivChoiceId.setText(entity.getoType());

                    if (TextUtils.isEmpty(entity.getMimeUrl())) {
                        dataBinding.tvChoiceText.setVisibility(View.VISIBLE);
                        dataBinding.image.setVisibility(View.GONE);
                    } else {
                        dataBinding.tvChoiceText.setVisibility(View.GONE);
                        dataBinding.image.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dataBinding.image.getLayoutParams();
                        int width = (ScreenUtils.getScreenWidth(mContext) - Tools.dip2px(mContext, 35)) / 3;
                        lp.width = width;
                        lp.height = width;
                        dataBinding.image.setLayoutParams(lp);
                        dataBinding.image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //放大图片
                                PlatformQuestionWithPageFragment.showDialog(entity.getMimeUrl(), mContext);
                            }
                        });
                        BaseInfo.setImageByUrl(dataBinding.image, entity.getMimeUrl(), R.mipmap.testvedio);
                    }
                    showItem(entity, dataBinding.ivChoiceId);
                }
            });
        }
        // Registered in both branches; the ListView only has rows once the adapter above is set.
        binding.answerLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                itemClik(position, false);
            }
        });
    }


    /**
     * Shared tap handler for both rendering modes. For multi-choice it only toggles isChecked and
     * leaves grading to the confirm button. For single-choice it marks the tapped option, grades
     * it, sets isDone and schedules the next question. Every path not stopped by the first guard
     * ends with a full redraw.
     */
    private void itemClik(int position, boolean llRefresh) {
        //阅卷、查看试卷模式不能点击
        if ("查看试卷".equals(intent) || activty.rememberMode) {
            return;
        }
        // Once a topic is done, taps change nothing but still redraw the options.
        if (topic.getIsDone() == 0) {
            if (topic.getIntQuestionsType().equals("多选")) {
                //多选题操作
                //取反
                if (answerList.get(position).getIsChecked() == 0) {
                    answerList.get(position).setIsChecked(1);
                } else {
                    answerList.get(position).setIsChecked(0);
                }
            } else {
                // Only an unchecked option is graded; the delayed next-question message and the
                // "settime" event below are sent either way.
                if (answerList.get(position).getIsChecked() == 0) {
                    answerList.get(position).setIsChecked(1);

                    //1,验证是否为正确答案.
                    if (answerList.get(position).getoType().equals(topic.getVarQuestionsAnswer())) {
                        topic.setIsRight(1);

                        // The index is id - 1 (the parse just turns it back into that int), for
                        // example id 5 gives 4; the third value is the chosen letter followed by
                        // BaseInfo.splitChar.
                        EventBus.getDefault().post(new EventUpdateRecycler(true, Integer.parseInt(((topic.getId() - 1) + "")), answerList.get(position).getoType() + BaseInfo.splitChar));

                    } else {
                        topic.setIsRight(0);

                        EventBus.getDefault().post(new EventUpdateRecycler(false, Integer.parseInt(((topic.getId() - 1) + "")), answerList.get(position).getoType() + BaseInfo.splitChar));
                    }

                    //2,设置该题已做.
                    topic.setIsDone(1);
                }
                //3,延迟1秒后继续,发送EventBus 继续下一题
                mHandler.sendEmptyMessageDelayed(100, 1 * 1000);
                //4.更新显示答题进度的viewPagerIndicator
                EventBus.getDefault().post("settime");

            }
        }
        if (llRefresh) {
            notifyLinearLayout(tvList);
        } else {
            // Used only for ListView taps, where mAdapter has been set.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Option labels built in the WebView branch of lazyLoad, kept in the same order as answerList.
     */
    private ArrayList<TextView> tvList = new ArrayList<>();

    /**
     * The parameter shadows the field. Each label is restyled from the option at the same index,
     * so the list must not be longer than answerList; an empty list does nothing.
     */
    private void notifyLinearLayout(ArrayList<TextView> tvList) {
        if (tvList.size() > 0) {
            for (int i = 0; i < tvList.size(); i++) {
                showItem(answerList.get(i), tvList.get(i));
            }
        }
    }

    /**
     * @param entity       选项实体类
     * @param ivChoiceId   对应的 <选项>view
     */
    private void showItem(Option entity, TextView ivChoiceId) {
        //判断显示内容：注意是否为1，为1是已做的题。0是未做的题
        if (topic.getIsDone() == 1) {
            //判断是否为多选，不是
            if (!topic.getIntQuestionsType().equals("多选")) {
                //判断答案是否正确
                if (topic.getIsRight() == 1) {
                    //正确的显示处理。显示的背景是对号。不管你选
                    if (entity.getIsChecked() == 0) {
                        ivChoiceId.setBackgroundResource(R.mipmap.selected_not);
                        ivChoiceId.setTextColor(getResources().getColor(R.color.text_color_black));
                        ivChoiceId.setText(entity.getoType());

                    } else {

                        ivChoiceId.setBackgroundResource(R.mipmap.selected_ture);
                        ivChoiceId.setText("");
                    }
                } else {  //错误的显示处理。显示的背景正确答案为对号，其它的不管你选
                    //未选中状态的
                    if (entity.getIsChecked() == 0) {
                        if (entity.getoType().equals(topic.getVarQuestionsAnswer())) {
                            //正确选项为对号
                            ivChoiceId.setBackgroundResource(R.mipmap.selected_ture);
                            ivChoiceId.setText("");
                        } else {
                            //错误选项灰色
                            ivChoiceId.setBackgroundResource(R.mipmap.selected_not);
                            ivChoiceId.setText(entity.getoType());
                        }

                    } else {//选中状态。是你选并且答案错误的显示
                        ivChoiceId.setBackgroundResource(R.mipmap.selected_false);
                        ivChoiceId.setText("");

                    }
                }
            } else {//多选的显示处理。显示的背景是正确答案变绿，错误的你选变红
                // Done multi-choice: membership is a substring test on the answer string. For
                // example, answer "ACD" with option "C" is correct. A correct option the user
                // missed gets the highlighted letter, a correct pick gets a tick, and a wrong pick
                // gets a cross.
                if (entity.getIsChecked() == 0) {//未选中状态
                    if (topic.getVarQuestionsAnswer().contains(entity.getoType())) {
                        //答案正确则颜色为绿色打钩
                        ivChoiceId.setBackgroundResource(R.mipmap.selected_done);
                        ivChoiceId.setTextColor(getResources().getColor(R.color.white));
                        ivChoiceId.setText(entity.getoType());

                    } else {
                        ivChoiceId.setBackgroundResource(R.mipmap.selected_not);
                        ivChoiceId.setTextColor(getResources().getColor(R.color.text_color_black));
                        ivChoiceId.setText(entity.getoType());
                    }

                } else {//选中状态
                    if (topic.getVarQuestionsAnswer().contains(entity.getoType())) {
                        ivChoiceId.setBackgroundResource(R.mipmap.selected_ture);
                        ivChoiceId.setText("");
                    } else {
                        ivChoiceId.setBackgroundResource(R.mipmap.selected_false);
                        ivChoiceId.setText("");
                    }
                }
            }
        } else {  //未做的显示处理。显示的背景是你选变绿
            //查看试卷模式的显示
            if ("查看试卷".equals(intent) || activty.rememberMode) {
                //显示正确答案为对号，其它选项不变
                if (topic.getVarQuestionsAnswer().contains(entity.getoType())) {
                    ivChoiceId.setBackgroundResource(R.mipmap.selected_ture);
                    ivChoiceId.setTextColor(getResources().getColor(R.color.white));
                    ivChoiceId.setText("");
                } else {
                    ivChoiceId.setBackgroundResource(R.mipmap.selected_not);
                    ivChoiceId.setTextColor(getResources().getColor(R.color.text_color_black));
                    ivChoiceId.setText(entity.getoType());
                }
            } else {
                //显示多选。未选中A ，选中B
                if (topic.getIntQuestionsType().equals("多选")) {
                    if (entity.getIsChecked() == 0) {
                        ivChoiceId.setBackgroundResource(R.mipmap.selected_not);
                        ivChoiceId.setTextColor(getResources().getColor(R.color.text_color_black));
                        ivChoiceId.setText(entity.getoType());
                    } else {
                        ivChoiceId.setBackgroundResource(R.mipmap.selected_done);
                        ivChoiceId.setTextColor(getResources().getColor(R.color.white));
                        ivChoiceId.setText(entity.getoType());
                    }
                } else {
                    ivChoiceId.setBackgroundResource(R.mipmap.selected_not);
                    ivChoiceId.setTextColor(getResources().getColor(R.color.text_color_black));
                    ivChoiceId.setText(entity.getoType());
                }
            }
        }
    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_imitate_question, null, false);
        // Root clicks reach onClick, which falls to its default branch and does nothing.
        binding.lyRoot.setOnClickListener(this);
        lazyLoad();
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering here means the fragment also receives the Integer, "settime" String and
        // EventUpdateRecycler events it posts itself; its handlers for those types are empty.
        super.onCreate(savedInstanceState);
        activty = (CommonFragmentActivity) getActivity();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters the subscriber that onCreate registered, keeping register and unregister in
        // pairs.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty handler: question-number events, including the one this fragment posts after
     * answering, are ignored here.
     */
    public void onEventMainThread(Integer index) {

    }

    /**
     * Empty handler for Topic events.
     */
    public void onEventMainThread(Topic topic) {
    }

    /**
     * Empty handler for String events such as "settime".
     */
    public void onEventMainThread(String settimme) {
    }

    /**
     * Empty handler for EventUpdateRecycler events.
     */
    public void onEventMainThread(EventUpdateRecycler bean) {

    }

    /**
     * showItem reads activty.rememberMode rather than this parameter, so the activity flag has to
     * be updated before this event is posted. Only an unanswered multi-choice topic shows or hides
     * the confirm button, and never while viewing an entered paper.
     */
    public void onEventMainThread(Boolean rememberMode) {
        //选项为网页显示时没有适配器，直接刷新选项视图
        if (mAdapter == null) {
            notifyLinearLayout(tvList);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        if (topic.getIntQuestionsType().equals("多选") && topic.getIsDone() == 0 && !"查看试卷".equals(intent)) {
            if (rememberMode) {
                binding.tvSure.setVisibility(View.GONE);
            } else {
                binding.tvSure.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles the multi-choice confirm button; every other id falls to the default branch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_sure:
                if (answerList == null || answerList.size() == 0) {
                    return;
                }
                //已做的题不能再次提交
                if (topic.getIsDone() == 1) {
                    return;
                }
                // Letters are appended in option order, so checking D and then B still gives "BD";
                // grading below uses equals, so the stored answer must list letters in that same
                // order with nothing between them.
                String key = "";
                for (int i = 0; i < answerList.size(); i++) {
                    if (answerList.get(i).getIsChecked() == 1) {
                        key = key + answerList.get(i).getoType();
                    }
                }
                // Length greater than one means at least two characters; with one-letter option
                // types that means at least two checked options, and anything less only shows the
                // toast.
                if (key.length() > 1) {
                    //设置该题已做。并判断是否正确
                    topic.setIsDone(1);
                    if (topic.getVarQuestionsAnswer().equals(key)) {
                        topic.setIsRight(1);

                        EventBus.getDefault().post(new EventUpdateRecycler(true, Integer.parseInt(((topic.getId() - 1) + "")), key));

                    } else {
                        topic.setIsRight(0);

                        EventBus.getDefault().post(new EventUpdateRecycler(false, Integer.parseInt(((topic.getId() - 1) + "")), key));
                    }
                    // The joined letters are kept on the topic as the user's answer.
                    topic.setAnswer(key);//把选择放到数据结构中

                    if (mAdapter == null) {
                        //选项为网页显示时，刷新选项视图
                        notifyLinearLayout(tvList);

                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                    // Hidden right after grading, so the button cannot submit twice; the isDone
                    // check above also blocks a second submission.
                    binding.tvSure.setVisibility(View.GONE);
                    //更新进度条
                    EventBus.getDefault().post("settime");
                    //多选的延迟加载
                    mHandler.sendEmptyMessageDelayed(100, 1 * 1000);

                } else {
                    ToastUtils.showToast("请至少选择两个答案!");
                }

                break;
            // Covers the root layout click and any other view using this fragment as listener.
            default:
                break;
        }
    }

}
