/*
 * Shows one practice question as a pager page. It reads the page number, a Topic and a mode string
 * from the arguments, then shows the stem either in a WebView (when the text looks like HTML) or
 * in a TextView. Attached images go in a grid, and the options are built either as inflated
 * WebView rows or as an adapter-backed list. A tap goes through itemClik, which updates the Option
 * check flags and the Topic's isDone, isRight and answer fields, and then redraws every option
 * badge through showItem. The "查看试卷" mode and the host activity's rememberMode flag decide whether
 * taps count and how badges look.
 */
package com.peldevio.slwkt.fragment.answer;

import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.AnswerPhotoItemBinding;
import com.peldevio.slwkt.databinding.FragmentImitateQuestionBinding;
import com.peldevio.slwkt.databinding.ViewChoiceItemBinding;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.model.entity.MultimediaEntity;
import com.peldevio.slwkt.model.result.Option;
import com.peldevio.slwkt.model.result.Topic;
import com.peldevio.slwkt.utils.ScreenUtils;
import com.peldevio.slwkt.utils.Tools;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 模拟练习题，根据题型（多选、单选）处理选项的选中与显示
 */

public class ImitateQuestionFragment extends ElectricBaseFragment {

    /**
     * Set only when the options are shown as a plain list; it stays null when they are built as
     * WebView rows, which is why the Boolean event handler checks it.
     */
    private CommonDataBindingBaseAdapter mAdapter;
    private Topic topic;
    /**
     * Mode string after the mapping in newInstance, so "查看错题" never reaches here; the class
     * compares it only against "查看试卷".
     */
    private String intent;
    private FragmentImitateQuestionBinding binding;
    /**
     * Replaced in lazyLoad by the Topic's own option list, so check flags written here change that
     * Topic's options directly.
     */
    private ArrayList<Option> answerList = new ArrayList<>();
    /**
     * Host activity, cast in onCreate; lazyLoad and itemClik read its rememberMode, so onCreate
     * must run before the view is built.
     */
    private CommonFragmentActivity activty;
    /**
     * Feedback listener built in onCreate and attached to the activity's shared ll_right button
     * only by the page that is visible.
     */
    private View.OnClickListener feedback;

    /**
     * Packs the page number, topic and mode into the arguments; for example "查看错题" is stored as
     * "查看试卷", and any other mode string is stored unchanged.
     */
    public static ImitateQuestionFragment newInstance(int num, Topic topic, String intent) {
        ImitateQuestionFragment fragment = new ImitateQuestionFragment();
        Bundle bundle = new Bundle();
        //查看错题与查看试卷使用同一种展示方式
        bundle.putString("intent", "查看错题".equals(intent) ? "查看试卷" : intent);
        bundle.putInt("num", num);
        bundle.putSerializable("topic", topic);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Any message, whatever its what value, posts this page's number as an Integer event; itemClik
     * and onClick send it with a one-second delay so the marked badge stays in view before moving
     * on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            EventBus.getDefault().post(getArguments().getInt("num"));
        }
    };

    /**
     * Receives Topic events and ignores them.
     */
    public void onEventMainThread(Topic topic) {

    }

    /**
     * Receives String events, including the "settime" this class posts itself, and ignores them.
     */
    public void onEventMainThread(String settimme) {

    }

    /**
     * A Boolean event carries the new remember-mode state: the plain list is redrawn, and for an
     * unanswered "多选" question the next button is hidden while remember mode is on and shown
     * otherwise.
     */
    public void onEventMainThread(Boolean rememberMode) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (topic.getIntQuestionsType().equals("多选") && topic.getIsDone() == 0) {
            if (rememberMode) {
                binding.tvSure.setVisibility(View.GONE);
            } else {
                binding.tvSure.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives Integer events, including the page number the handler posts, and ignores them.
     */
    public void onEventMainThread(Integer index) {

    }


    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; lazyLoad runs right after, so the question content is rebuilt
        // each time the view is created.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_imitate_question, null, false);
        binding.lyRoot.setOnClickListener(this);
        lazyLoad();
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {

    }

    protected void lazyLoad() {
        // Mode and topic come only from the arguments set by newInstance.
        intent = getArguments().getString("intent");
        topic = (Topic) getArguments().getSerializable("topic");
        if (topic != null) {
            if (!TextUtils.isEmpty(topic.getVarQuestionsContent())) {
                // Text counts as HTML only if it contains both ">" and "</"; for example
                // "<p>x</p>" goes to the WebView, while "a>b" stays plain text.
                if (topic.getVarQuestionsContent().contains(">") && topic.getVarQuestionsContent().contains("</")) {
                    binding.webview.setVisibility(View.VISIBLE);
                    binding.questionTitle.setVisibility(View.GONE);
                    // The page is the CSS block, then the type label with its "content"
                    // placeholder replaced by the type in full-width parentheses, then the
                    // question div with its placeholder replaced by the stem.
                    binding.webview.loadDataWithBaseURL(null, style + type.replace("content", "（" + topic.getIntQuestionsType() + "）") + questiontitle
                            .replace("content", topic.getVarQuestionsContent()), "text/html", "utf-8", null);
                } else {
                    binding.webview.setVisibility(View.GONE);
                    binding.questionTitle.setVisibility(View.VISIBLE);
                    // The plain path puts the type in parentheses in a coloured font before the
                    // stem, rendered through Tools.fromHtml.
                    binding.questionTitle.setText(Tools.fromHtml("<font color='#0079d6' background-color: 'green'>(" + " " + topic.getIntQuestionsType() + " " + ")" + "</font> " + topic.getVarQuestionsContent()));
                }
            }
        }
        // The next button is shown only for an unanswered "多选" question outside remember mode;
        // single-choice questions advance on their own after a tap.
        if (topic.getIntQuestionsType().equals("多选") && topic.getIsDone() == 0 && !activty.rememberMode) {
            binding.tvSure.setVisibility(View.VISIBLE);
        } else {
            binding.tvSure.setVisibility(View.GONE);
        }
        binding.tvSure.setText("下一题");
        binding.tvSure.setOnClickListener(this);
        // Review mode hides the button whatever the checks above decided.
        if ("查看试卷".equals(intent)) {
            binding.tvSure.setVisibility(View.GONE);
        }
        // From here on, the option list is shared with the Topic.
        answerList = topic.getOptions();
        if (null != topic.getQuestionTitleFiles() && topic.getQuestionTitleFiles().size() > 0) {
            binding.gridview.setVisibility(View.VISIBLE);
            binding.gridview.setAdapter(new CommonDataBindingBaseAdapter<MultimediaEntity, AnswerPhotoItemBinding>(R.layout.answer_photo_item, mContext, topic.getQuestionTitleFiles()) {
                @Override
                public void initContentView(AnswerPhotoItemBinding dataBinding, int position, final MultimediaEntity entity) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dataBinding.image.getLayoutParams();
                    // Three square cells per row after a 35dp margin; for example, on a 1080 px
                    // screen where 35dp is 105 px, each cell is (1080 - 105) / 3 = 325 px.
                    int width = (ScreenUtils.getScreenWidth(mContext) - Tools.dip2px(mContext, 35)) / 3;
                    lp.width = width;
                    lp.height = width;
                    dataBinding.image.setLayoutParams(lp);
                    dataBinding.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PlatformQuestionWithPageFragment.showDialog(entity.getMimeUrl(), mContext);
                        }
                    });
                    // Requests the image sized to the cell by adding w and h parameters, with a
                    // placeholder image until it loads.
                    BaseInfo.setImageByUrl(dataBinding.image, entity.getMimeUrl() + "&w=" + width + "&h=" + width, R.mipmap.testvedio);
                }
            });
        }

        // With no options, neither option view is built and no item click listener is set.
        if (null == answerList || answerList.size() == 0) {
            return;
        }


        /**
         * 根据选项是否含有HTML，判断选项是使用html标签显示，还是textview直接显示
         */
        boolean hasHtml = false;
        // A single HTML-looking option, by the same ">" and "</" rule, switches every option to
        // WebView rows.
        for (int i = 0; i < answerList.size(); i++) {
            if (!TextUtils.isEmpty(answerList.get(i).getOptionContent()) && answerList.get(i).getOptionContent().contains(">")
                    && answerList.get(i).getOptionContent().contains("</")) {
                hasHtml = true;
                break;
            }
        }

        if (hasHtml) {
            // A rebuilt view starts its labels afresh, so tvList stays aligned with answerList.
            tvList.clear();
            for (int i = 0; i < answerList.size(); i++) {
                final Option entity = answerList.get(i);
                final FrameLayout linearLayout = (FrameLayout) View.inflate(mContext, R.layout.webview_choice_item, null);
                WebView webView = (WebView) linearLayout.findViewById(R.id.webview);
                // The overlay view forwards its click to the row through performClick, so a tap
                // over the option content reaches the row listener below.
                linearLayout.findViewById(R.id.view_webview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearLayout.performClick();
                    }
                });
                // A 20dp spacer goes before each option row.
                View view = new View(mContext);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.dip2px(mContext, 20)));
                binding.answerLl.addView(view);
                binding.answerLl.addView(linearLayout);
                webView.loadDataWithBaseURL(null, style + questiontitle.replace("content", entity.getOptionContent()), "text/html", "utf-8", null);
                TextView iv_choice_id = (TextView) linearLayout.findViewById(R.id.iv_choice_id);
                showItem(entity, iv_choice_id);
                tvList.add(iv_choice_id);
                // The tag holds the option index, so the click can map the row back to answerList
                // and tvList.
                linearLayout.setTag(i);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // true makes itemClik redraw through tvList, since these rows are not
                        // managed by an adapter.
                        itemClik((int) v.getTag(), true);
                    }
                });
            }
        } else {
            // The adapter binds each visible row; showItem runs at the end of every bind, so
            // notifyDataSetChanged is enough to refresh the badges.
            binding.answerLv.setAdapter(mAdapter = new CommonDataBindingBaseAdapter<Option, ViewChoiceItemBinding>(R.layout.view_choice_item, mContext, answerList) {
                @Override
                public void initContentView(ViewChoiceItemBinding dataBinding, int position, final Option entity) {
                    dataBinding.tvChoiceText.setText(entity.getOptionContent());
                    dataBinding.ivChoiceId.setText(entity.getoType());
                    // An option with a media URL shows only its image, sized like the stem images;
                    // otherwise only its text is shown.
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
                            public void onClick(View v) {
                                PlatformQuestionWithPageFragment.showDialog(entity.getMimeUrl(), mContext);
                            }
                        });
                        BaseInfo.setImageByUrl(dataBinding.image, entity.getMimeUrl() + "&w=" + width + "&h=" + width, R.mipmap.testvedio);
                    }
                    showItem(entity, dataBinding.ivChoiceId);
                }
            });
        }

        binding.answerLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // false makes itemClik refresh through the adapter.
                itemClik(position, false);
            }
        });
    }

    private void itemClik(int position, boolean llRefresh) {
        // Taps change nothing in review mode or remember mode.
        if (!"查看试卷".equals(intent) && !activty.rememberMode) {
            if (!topic.getIntQuestionsType().equals("多选")) {
                // Tapping the option that is already checked does nothing, so a single-choice
                // answer can be changed but not cleared.
                if (answerList.get(position).getIsChecked() == 0) {
                    for (int i = 0; i < answerList.size(); i++) {
                        answerList.get(i).setIsChecked(0);
                    }
                    answerList.get(position).setIsChecked(1);
                    //与标准答案一致时 isRight 为 1，否则为 0
                    topic.setIsRight(answerList.get(position).getoType().equals(topic.getVarQuestionsAnswer()) ? 1 : 0);
                    topic.setAnswer(answerList.get(position).getoType());
                    topic.setIsDone(1);
                    // The page number is posted one second later, and "settime" is posted at once.
                    mHandler.sendEmptyMessageDelayed(100, 1000);
                    EventBus.getDefault().post("settime");
                }
            } else {
                // For multiple choice, each tap toggles that option's check flag.
                if (answerList.get(position).getIsChecked() == 0) {
                    answerList.get(position).setIsChecked(1);
                } else {
                    answerList.get(position).setIsChecked(0);
                }
                // The key joins the labels of checked options in list order; for example, checking
                // C and then A gives "AC", which is then compared with the stored answer by exact
                // string equality.
                String key = "";
                for (int i = 0; i < answerList.size(); i++) {
                    if (answerList.get(i).getIsChecked() == 1) {
                        key = key + answerList.get(i).getoType();
                    }

                }
                /**
                 * 未选中任何选项时视为未作答，否则记录所选答案并判断对错
                 */
                if (TextUtils.isEmpty(key)) {
                    topic.setIsDone(0);
                    topic.setIsRight(0);
                    topic.setAnswer(null);
                    topic.setIsNoComplete(0);
                } else {
                    // Fewer than three letters marks the answer as not complete; for example "AC"
                    // (length 2) sets 1 and "ABC" sets 0.
                    topic.setIsNoComplete(key.length() < 3 ? 1 : 0);
                    topic.setIsDone(1);
                    topic.setIsRight(topic.getVarQuestionsAnswer().equals(key) ? 1 : 0);
                    topic.setAnswer(key);
                }

            }

            if (llRefresh) {
                notifyLinearLayout(tvList);
            } else {
                //刷新列表，最后会走到showItem方法
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Holds one badge per WebView row, in the same index order as answerList, and is filled only
     * in the HTML branch.
     */
    private ArrayList<TextView> tvList = new ArrayList<>();

    /**
     * Pairs each badge with the option at the same index, which relies on tvList having been built
     * in answerList order.
     */
    private void notifyLinearLayout(ArrayList<TextView> tvList) {
        if (tvList.size() > 0) {
            for (int i = 0; i < tvList.size(); i++) {
                showItem(answerList.get(i), tvList.get(i));
            }
        }
    }

    /**
     * 根据作答状态、题型和查看模式设置选项标识的背景和文字
     */
    private void showItem(Option entity, TextView ivChoiceId) {
        // Before an answer is given, a "多选" question marks checked options as done and a
        // single-choice question shows every option as not selected. In review mode, the options
        // whose label appears in the stored answer are marked correct.
        if (topic.getIsDone() == 1) {
            // Single choice once answered: outside review mode the checked option is shown as done
            // whether right or wrong, and isRight is only shown in review.
            if (!topic.getIntQuestionsType().equals("多选")) {
                if (!"查看试卷".equals(intent)) {
                    if (entity.getIsChecked() == 0) {
                        ivChoiceId.setBackgroundResource(R.mipmap.selected_not);
                        ivChoiceId.setTextColor(getResources().getColor(R.color.text_color_black));
                        ivChoiceId.setText(entity.getoType());
                    } else {
                        if (topic.getIsRight() == 1) {
                            ivChoiceId.setBackgroundResource(R.mipmap.selected_done);
                            ivChoiceId.setTextColor(getResources().getColor(R.color.white));
                            ivChoiceId.setText(entity.getoType());
                        } else {
                            ivChoiceId.setBackgroundResource(R.mipmap.selected_done);
                            ivChoiceId.setTextColor(getResources().getColor(R.color.white));
                            ivChoiceId.setText(entity.getoType());
                        }
                    }
                } else {
                    // When the answer in review mode is right, only the checked option gets the
                    // tick and loses its label.
                    if (topic.getIsRight() == 1) {
                        if (entity.getIsChecked() == 0) {
                            ivChoiceId.setBackgroundResource(R.mipmap.selected_not);
                            ivChoiceId.setTextColor(getResources().getColor(R.color.text_color_black));
                            ivChoiceId.setText(entity.getoType());
                        } else {
                            ivChoiceId.setBackgroundResource(R.mipmap.selected_ture);
                            ivChoiceId.setText("");
                        }
                    } else {
                        if (entity.getIsChecked() == 0) {
                            // When it is wrong, the unchecked option matching the part of the
                            // stored answer before the first "|" gets the tick, and the checked
                            // option gets the cross.
                            if (entity.getoType().equals(topic.getVarQuestionsAnswer().split("[|]")[0])) {
                                ivChoiceId.setBackgroundResource(R.mipmap.selected_ture);
                                ivChoiceId.setText("");
                            } else {
                                ivChoiceId.setBackgroundResource(R.mipmap.selected_not);
                                ivChoiceId.setText(entity.getoType());
                            }
                        } else {
                            ivChoiceId.setBackgroundResource(R.mipmap.selected_false);
                            ivChoiceId.setText("");
                        }

                    }

                }

            } else {
                // Multiple choice outside review mode shows only which options are checked.
                if (!"查看试卷".equals(intent)) {
                    if (entity.getIsChecked() == 1) {
                        ivChoiceId.setBackgroundResource(R.mipmap.selected_done);
                        ivChoiceId.setTextColor(getResources().getColor(R.color.white));
                        ivChoiceId.setText(entity.getoType());
                    } else {
                        ivChoiceId.setBackgroundResource(R.mipmap.selected_not);
                        ivChoiceId.setTextColor(getResources().getColor(R.color.text_color_black));
                        ivChoiceId.setText(entity.getoType());
                    }

                } else {
                    // In review mode an unchecked option that belongs to the answer is shown as
                    // done; this uses a contains test, so for an answer "AC" option C matches.
                    if (entity.getIsChecked() == 0) {
                        if (topic.getVarQuestionsAnswer().contains(entity.getoType())) {
                            ivChoiceId.setBackgroundResource(R.mipmap.selected_done);
                            ivChoiceId.setTextColor(getResources().getColor(R.color.white));
                            ivChoiceId.setText(entity.getoType());
                        } else {
                            ivChoiceId.setBackgroundResource(R.mipmap.selected_not);
                            ivChoiceId.setTextColor(getResources().getColor(R.color.text_color_black));
                            ivChoiceId.setText(entity.getoType());
                        }
                    } else {
                        // A checked option gets the tick if its label is in the answer and the
                        // cross if it is not; for example, checking B against "AC" shows a cross.
                        if (topic.getVarQuestionsAnswer().contains(entity.getoType())) {
                            ivChoiceId.setBackgroundResource(R.mipmap.selected_ture);
                            ivChoiceId.setText("");
                        } else {
                            ivChoiceId.setBackgroundResource(R.mipmap.selected_false);
                            ivChoiceId.setText("");
                        }
                    }

                }
            }
        } else {
            if (!"查看试卷".equals(intent)) {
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

            } else {
                // Unanswered in review mode, the matching options get the tick with their label
                // cleared.
                if (topic.getVarQuestionsAnswer().contains(entity.getoType())) {
                    ivChoiceId.setBackgroundResource(R.mipmap.selected_ture);
                    ivChoiceId.setTextColor(getResources().getColor(R.color.white));
                    ivChoiceId.setText("");
                } else {
                    ivChoiceId.setBackgroundResource(R.mipmap.selected_not);
                    ivChoiceId.setTextColor(getResources().getColor(R.color.text_color_black));
                    ivChoiceId.setText(entity.getoType());
                }
            }

        }
    }

    /**
     * CSS put at the start of every WebView page: grey background, no margins, long words broken,
     * and no selection, callout or tap highlight.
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
     * The type label template; "content" is replaced by the question type.
     */
    private String type = "<div style='float: left;display'><font color='#0079d6' background-color: 'green'>content</font></div>";
    /**
     * The question and option template; "content" is replaced by the HTML text.
     */
    private String questiontitle = "<div style='color:#4b4b4b ;'>content</div>";

    /**
     * 点击“下一题”后延时通知切换到下一题
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The root layout also sends its clicks here, but only the next button acts; it posts
        // "settime" now and the page number after one second.
        if (v.getId() == R.id.tv_sure) {
            EventBus.getDefault().post("settime");
            mHandler.sendEmptyMessageDelayed(100, 1000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a CommonFragmentActivity, or the cast throws.
        activty = (CommonFragmentActivity) getActivity();
        // The shared title-bar button shows the reply icon and hides its text for this screen.
        activty.ll_right.setVisibility(View.VISIBLE);
        ImageView ivRight = (ImageView) activty.ll_right.findViewById(R.id.iv_right);//reply
        activty.ll_right.findViewById(R.id.tv_right).setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setBackgroundResource(R.mipmap.reply);
        feedback = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the topic when clicked, so a click before lazyLoad has set it opens
                // nothing.
                if (null != topic) {
                    Intent intent = new Intent(mContext, CommonFragmentActivity.class);
                    // Opens the feedback screen, passing the fragment type as an ordinal, a title
                    // and this question's id.
                    intent.putExtra("type", CommonFragmentActivityType.ErrorFeedbackFragment.ordinal());
                    intent.putExtra("title", "错题反馈");
                    intent.putExtra("id", topic.getInt_id());
                    startActivity(intent);
                }
            }
        };
        // The pager also creates the neighbouring pages: the button acts for the page shown.
        if (getUserVisibleHint()) {
            activty.ll_right.setOnClickListener(feedback);
        }
        // Registered here and unregistered in onDestroy, so the Boolean remember-mode events reach
        // this page while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before onCreate has set the activity; in that case, the
        // getUserVisibleHint check in onCreate attaches the listener instead.
        if (isVisibleToUser && activty != null) {
            activty.ll_right.setOnClickListener(feedback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
