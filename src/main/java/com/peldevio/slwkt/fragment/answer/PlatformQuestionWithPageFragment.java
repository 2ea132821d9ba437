/*
 * Shows one exam question, looked up by serial number in the local LiteOrm database, and records
 * the user's answer. lazyLoad either renders a stored Topic or, when none is stored, has GetData
 * fetch the page holding it through HttpGetTopics and then query again. fillcontent renders the
 * question as HTML in a WebView or as plain text, and renders the options either as WebView rows
 * added to answerLl or through a ListView adapter. showItem draws each option's marker from the
 * topic's isDone and isRight flags and each option's isChecked flag. itemClik and the confirm
 * button set those flags, write options back, and post results on EventBus for other subscribers.
 */
package com.peldevio.slwkt.fragment.answer;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.AnswerPhotoItemBinding;
import com.peldevio.slwkt.databinding.FragmentPlatformImitateQuestionBinding;
import com.peldevio.slwkt.databinding.ViewChoiceItemBinding;
import com.peldevio.slwkt.http.HttpGetTopics;
import com.peldevio.slwkt.model.entity.MultimediaEntity;
import com.peldevio.slwkt.model.result.EventUpdateRecycler;
import com.peldevio.slwkt.model.result.Option;
import com.peldevio.slwkt.model.result.Topic;
import com.peldevio.slwkt.utils.DatabaseUtils;
import com.peldevio.slwkt.utils.ScreenUtils;
import com.peldevio.slwkt.utils.Tools;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 考试Fragment
 */
public class PlatformQuestionWithPageFragment extends ElectricBaseFragment {
    private FragmentPlatformImitateQuestionBinding binding;
    /**
     * The exam container found by tag in lazyLoad. GetData's success callback tells it which page
     * was loaded and the topic's collect state. It is null if the activity holds no fragment with
     * that tag.
     */
    private PlatformExamWithPageFragment fragment;
    /**
     * Assigned only when options are shown in the ListView and left null when they are WebView
     * rows. onClick and onEventMainThread(Boolean) use that null check to choose between
     * refreshing tvList and notifying the adapter.
     */
    private CommonDataBindingBaseAdapter mAdapter;
    /**
     * Replaced in fillcontent by the list topic.getOptions() returns. itemClik, onClick and
     * showItem index into it by option position.
     */
    private ArrayList<Option> answerList = new ArrayList<>();
    private DataBase dataBase;
    /**
     * The "intent" argument. "查看试卷" blocks answering and hides the confirm button; it and "查看错题"
     * make showItem reveal the answer letters before the topic is done.
     */
    private String intent;
    private CommonFragmentActivity activty;

    /**
     * The arguments are read back in lazyLoad: num is the question's serialNumber and the source
     * of its page number, action is passed through to HttpGetTopics, and intent selects the review
     * behaviour.
     */
    public static PlatformQuestionWithPageFragment newInstance(int num, String intent, String action) {
        PlatformQuestionWithPageFragment fragment = new PlatformQuestionWithPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent", intent);
        bundle.putInt("num", num);
        bundle.putString("action", action);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Created during field initialization, so it is bound to the looper of the thread that
     * constructs the fragment. Message 100 is sent 1000 ms after an answer is given.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Converts the id through its string form into an Integer, so subscribers of
                    // the Integer type receive it. An id whose text does not parse as an int
                    // throws NumberFormatException.
                    EventBus.getDefault().post(Integer.parseInt("" + topic.getId()));
                    break;
            }

        }
    };

    /**
     * Called from setContentView after binding and dataBase are set, because both are used
     * immediately here.
     */
    protected void lazyLoad() {
        intent = getArguments().getString("intent");
        final String action = getArguments().getString("action");
        final int index = getArguments().getInt("num");
        final QueryBuilder queryBuilder = new QueryBuilder(Topic.class);
        // The query is kept and passed to GetData, so the same serialNumber lookup can be repeated
        // once the page has been downloaded.
        queryBuilder.where("serialNumber=?", new String[]{index + ""});
        ArrayList<Topic> topics = dataBase.query(queryBuilder);
        fragment = (PlatformExamWithPageFragment) mContext.getSupportFragmentManager().findFragmentByTag("PlatformExamWithPageFragment");
        // No local row means the question's page has not been saved yet, so it is fetched first;
        // otherwise the stored Topic is rendered without any network call.
        if (topics == null || topics.size() == 0) {
            GetData(action, index, queryBuilder);
        } else {
            topic = topics.get(0);
            fillcontent();
        }
        // An empty listener makes the progress overlay clickable, so taps on it are consumed and
        // do not reach the views underneath it while loading.
        binding.llProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Shows the progress overlay, requests the page that contains the question, and on success
     * queries the database again for the topic.
     */
    private void GetData(final String action, final int index, final QueryBuilder queryBuilder) {
        binding.llProgress.setVisibility(View.VISIBLE);
        HttpGetTopics getTopics = new HttpGetTopics(application);
        // Converts the question's serial number into the page number the server expects.
        final int countPage = countPage(index);
        getTopics.GetTopics(countPage, mContext, action, new HttpGetTopics.CallBack() {
            @Override
            public void callBack(boolean isSuccess, int pageNum, int total) {
                // getActivity() returns null once the fragment is detached, and the response is
                // then ignored so that detached views are not touched.
                if (getActivity() != null) {
                    if (isSuccess) {
                        fragment.UpdatePageMap(pageNum);
                        ArrayList<Topic> topics = dataBase.query(queryBuilder);
                        // Relies on the saved page containing this serial number; get(0) throws if
                        // the query comes back empty.
                        topic = topics.get(0);
                        fragment.UpdateCollectIcon(topic.getChrIsCollect());
                        binding.llProgress.setVisibility(View.GONE);
                        fillcontent();
                    } else {
                        if (getActivity() != null) {
                            binding.pb.setVisibility(View.GONE);
                            binding.reload.setVisibility(View.VISIBLE);
                            // Each failure replaces the listener on the same reload view. A retry
                            // swaps the reload view back to the spinner and repeats the request
                            // with the same arguments.
                            binding.reload.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    binding.pb.setVisibility(View.VISIBLE);
                                    binding.reload.setVisibility(View.GONE);
                                    GetData(action, index, queryBuilder);
                                }
                            });
                        }
                    }
                }

            }
        });
    }

    /**
     * CSS added before every WebView document. It sets a grey background, hides horizontal
     * overflow, breaks long words, and turns off text selection, tap highlight and the long-press
     * callout.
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
     * Template for the blue question-type label. The literal word content is the placeholder that
     * replace() fills in.
     */
    private String type = "<div style='float: left;display'>" +
            "<font color='#0079d6' background-color: 'green'>" +
            "content" +
            "</font>" +
            "</div>";
    /**
     * Template for question and option bodies, using the same content placeholder.
     */
    private String questiontitle = "<div style='color:#4b4b4b ;'>" +
            "content" +
            "</div>";


    /**
     * Renders the question, its attached images and its options from topic. It is run once per
     * load, either directly or from GetData's callback.
     */
    private void fillcontent() {
        if (topic != null && !TextUtils.isEmpty(topic.getVarQuestionsContent())) {
            // Text counts as HTML when it contains both ">" and "</". For example "<p>x</p>"
            // qualifies, while "a > b" does not.
            if (topic.getVarQuestionsContent().contains(">") && topic.getVarQuestionsContent().contains("</")) {
                binding.webview.setVisibility(View.VISIBLE);
                binding.questionTitle.setVisibility(View.GONE);
                // Uses a null base URL, so relative links or images in the HTML have nothing to
                // resolve against.
                binding.webview.loadDataWithBaseURL(null, style + type.replace("content", "（" + topic.getIntQuestionsType() + "）") + questiontitle.replace("content", topic.getVarQuestionsContent()), "text/html", "utf-8", null);
            } else {
                binding.webview.setVisibility(View.GONE);
                binding.questionTitle.setVisibility(View.VISIBLE);
                binding.questionTitle.setText(Tools.fromHtml("<font color='#0079d6' background-color: 'green'>( " + topic.getIntQuestionsType() + " )</font> " + topic.getVarQuestionsContent()));
            }
        }
        // The confirm button appears only for an unanswered "多选" question. Other types are decided
        // by a single tap in itemClik.
        if (topic.getIntQuestionsType().equals("多选") && topic.getIsDone() == 0) {
            binding.tvSure.setVisibility(View.VISIBLE);
            binding.tvSure.setOnClickListener(this);
        } else {
            binding.tvSure.setVisibility(View.GONE);
        }

        if ("查看试卷".equals(intent)) {
            binding.tvSure.setVisibility(View.GONE);
        }
        // Question images appear in a grid only when the topic has title files; the grid otherwise
        // keeps its layout visibility.
        if (topic.getQuestionTitleFiles() != null && topic.getQuestionTitleFiles().size() > 0) {
            binding.gridview.setVisibility(View.VISIBLE);
            binding.gridview.setAdapter(new CommonDataBindingBaseAdapter<MultimediaEntity, AnswerPhotoItemBinding>(R.layout.answer_photo_item, mContext, topic.getQuestionTitleFiles()) {
                @Override
                public void initContentView(AnswerPhotoItemBinding dataBinding, int position, final MultimediaEntity entity) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dataBinding.image.getLayoutParams();//定义一个LayoutParams,用来要设置的宽高参数
                    // Sizes each thumbnail as a square one third of the screen width after
                    // subtracting Tools.dip2px(mContext, 35). For example, 1080 px minus 105 px
                    // gives 975 / 3 = 325 px.
                    int width = (ScreenUtils.getScreenWidth(mContext) - Tools.dip2px(mContext, 35)) / 3;
                    lp.width = width;
                    lp.height = width;
                    dataBinding.image.setLayoutParams(lp);

                    dataBinding.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showDialog(entity.getMimeUrl(), mContext);
                        }
                    });
                    // Appends the computed pixel size as w and h parameters to the image URL, so a
                    // 325 px tile requests "&w=325&h=325".
                    BaseInfo.setImageByUrl(dataBinding.image, entity.getMimeUrl() + "&w=" + width + "&h=" + width, R.mipmap.testvedio);
                }
            });
        }
        answerList = topic.getOptions();

        if (answerList == null || answerList.size() == 0) {
            return;
        } else {
            // A single HTML option switches every option to the WebView layout, so all options in
            // a question are rendered the same way.
            boolean hasHtml = false;
            for (int i = 0; i < answerList.size(); i++) {
                if (!TextUtils.isEmpty(answerList.get(i).getOptionContent()) && answerList.get(i).getOptionContent().contains(">") && answerList.get(i).getOptionContent().contains("</")) {
                    hasHtml = true;
                    break;
                }
            }
            if (hasHtml) {
                for (int position = 0; position < answerList.size(); position++) {
                    final Option entity = answerList.get(position);
                    // Each option row is a newly inflated layout added to answerLl, so calling
                    // this again would add a second set of rows.
                    final FrameLayout linearLayout = (FrameLayout) View.inflate(mContext, R.layout.webview_choice_item, null);
                    WebView webView = (WebView) linearLayout.findViewById(R.id.webview);
                    View view_webview = linearLayout.findViewById(R.id.view_webview);
                    // The overlay view passes taps on to the row's own listener, so a tap over the
                    // WebView still selects the option.
                    view_webview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            linearLayout.performClick();
                        }
                    });
                    // Adds a 20 dp spacer before every option row, including the first.
                    View view = new View(mContext);
                    view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.dip2px(mContext, 20)));
                    binding.answerLl.addView(view);
                    binding.answerLl.addView(linearLayout);
                    webView.loadDataWithBaseURL(null, style + questiontitle.replace("content", entity.getOptionContent()), "text/html", "utf-8", null);

                    final TextView iv_choice_id = (TextView) linearLayout.findViewById(R.id.iv_choice_id);

                    showItem(entity, iv_choice_id);
                    // Added in option order, so tvList index i matches answerList index i.
                    tvList.add(iv_choice_id);
                    // The tag carries the option index into the shared click handler, which calls
                    // itemClik with llRefresh set to true.
                    linearLayout.setTag(position);
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemClik((Integer) view.getTag(), true);
                        }
                    });
                }
            } else {
                // The plain-text path, in which each option shows either its text or, when it has
                // a mimeUrl, a square image sized like the question thumbnails.
                binding.answerLv.setAdapter(mAdapter = new CommonDataBindingBaseAdapter<Option, ViewChoiceItemBinding>(R.layout.view_choice_item, mContext, answerList) {
                    @Override
                    public void initContentView(ViewChoiceItemBinding dataBinding, int position, final Option entity) {
                        dataBinding.tvChoiceText.setText(entity.getOptionContent());
                        dataBinding.ivChoiceId.setText(entity.getoType());

                        if (TextUtils.isEmpty(entity.getMimeUrl())) {
                            dataBinding.tvChoiceText.setVisibility(View.VISIBLE);
                            dataBinding.image.setVisibility(View.GONE);
                        } else {
                            dataBinding.tvChoiceText.setVisibility(View.GONE);
                            dataBinding.image.setVisibility(View.VISIBLE);

                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dataBinding.image.getLayoutParams();//定义一个LayoutParams,用来要设置的宽高参数
                            int width = (ScreenUtils.getScreenWidth(mContext) - Tools.dip2px(mContext, 35)) / 3;
                            lp.width = width;
                            lp.height = width;
                            dataBinding.image.setLayoutParams(lp);

                            dataBinding.image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showDialog(entity.getMimeUrl(), mContext);
                                }
                            });
                            BaseInfo.setImageByUrl(dataBinding.image, entity.getMimeUrl() + "&w=" + width + "&h=" + width, R.mipmap.testvedio);
                        }

                        showItem(entity, dataBinding.ivChoiceId);
                    }
                });
            }
            // List taps reach itemClik with llRefresh false, which means mAdapter is the view that
            // gets refreshed.
            binding.answerLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    itemClik(position, false);
                }
            });
        }

    }

    /**
     * Handles a tap on option position. llRefresh is true for WebView rows and selects tvList for
     * the redraw; when false, mAdapter is used.
     */
    private void itemClik(int position, boolean llRefresh) {
        // In "查看试卷" or remember mode, options are display-only and taps change nothing.
        if ("查看试卷".equals(intent) || activty.rememberMode) {
            return;
        }
        if (topic.getIsDone() == 0) {
            // "多选" taps only toggle isChecked. Grading waits for the confirm button in onClick.
            if (topic.getIntQuestionsType().equals("多选")) {
                if (answerList.get(position).getIsChecked() == 0) {
                    answerList.get(position).setIsChecked(1);

                } else {
                    answerList.get(position).setIsChecked(0);
                }
            } else {
                // A single-choice topic is graded on the first tap of an unchecked option, and
                // that tap marks the whole topic done. Later taps find isDone set to 1 and skip
                // this block.
                if (answerList.get(position).getIsChecked() == 0) {
                    answerList.get(position).setIsChecked(1);
                    // Exact string comparison: option "B" is right only if the stored answer is
                    // exactly "B".
                    if (answerList.get(position).getoType().equals(topic.getVarQuestionsAnswer())) {
                        topic.setIsRight(1);
                        EventBus.getDefault().post(new EventUpdateRecycler(true, Integer.parseInt("" + topic.getId()), answerList.get(position).getoType()));
                    } else {
                        topic.setIsRight(0);
                        EventBus.getDefault().post(new EventUpdateRecycler(false, Integer.parseInt("" + topic.getId()), answerList.get(position).getoType()));
                    }
                    topic.setIsDone(1);
                }
                // Reached for every tap on an undone single-choice topic, even one on an already
                // checked option. It schedules the topic-id post and announces "settime".
                mHandler.sendEmptyMessageDelayed(100, 1000);
                EventBus.getDefault().post("settime");
            }
        }
        // Only the tapped Option is written to the database here; the topic's flags change only on
        // the in-memory object.
        dataBase.update(answerList.get(position));
        if (llRefresh) {
            notifyLinearLayout(tvList);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The marker TextViews of the WebView option rows, kept in option order so notifyLinearLayout
     * can pair them with answerList.
     */
    private ArrayList<TextView> tvList = new ArrayList<>();

    /**
     * Redraws every WebView row marker from the current flags. It relies on tvList and answerList
     * having the same length and order.
     */
    private void notifyLinearLayout(ArrayList<TextView> tvList) {
        if (tvList.size() > 0) {
            for (int i = 0; i < tvList.size(); i++) {
                showItem(answerList.get(i), tvList.get(i));
            }
        }
    }

    /**
     * Picks the marker background, text and colour for one option. Once a topic is done, correct
     * options show selected_ture, wrong picks show selected_false, and the rest keep their letter.
     */
    private void showItem(Option entity, TextView ivChoiceId) {
        if (topic.getIsDone() == 1) {
            // Single choice answered correctly: only the checked option turns into a tick and all
            // others show their letter.
            if (!topic.getIntQuestionsType().equals("多选")) {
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
                    // Single choice answered wrongly: the correct option is marked selected_ture
                    // and the chosen option selected_false.
                    if (entity.getIsChecked() == 0) {
                        if (entity.getoType().equals(topic.getVarQuestionsAnswer())) {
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
            } else {
                // Multi-select uses contains on the answer string. With answer "ABD", an unchecked
                // "B" shows selected_done with its letter, and a checked "C" shows selected_false.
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
                    if (topic.getVarQuestionsAnswer().contains(entity.getoType())) {
                        ivChoiceId.setBackgroundResource(R.mipmap.selected_ture);
                        ivChoiceId.setText("");
                    } else {
                        ivChoiceId.setBackgroundResource(R.mipmap.selected_false);
                        ivChoiceId.setText("");
                    }
                }
            }
        } else {
            // Undone topics in review or remember mode show the correct options as selected_ture
            // with no letter.
            if ("查看试卷".equals(intent)|| activty.rememberMode || "查看错题".equals(intent)) {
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
                // While answering a "多选" question, checked options are highlighted as
                // selected_done and keep their letter.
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
                    // An undone single-choice option always looks unselected, since a tap
                    // immediately marks the topic done.
                    ivChoiceId.setBackgroundResource(R.mipmap.selected_not);
                    ivChoiceId.setTextColor(getResources().getColor(R.color.text_color_black));
                    ivChoiceId.setText(entity.getoType());
                }
            }
        }

    }

    /**
     * Static, so it can be used without a fragment instance. It opens the image at url in a dialog
     * sized to the whole display, and a tap anywhere on the layout closes it.
     */
    public static void showDialog(String url, FragmentActivity mContext) {
        final Dialog dialog = new Dialog(mContext, R.style.Dialog);
        LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.image_dialog, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ImageView image = (ImageView) view.findViewById(R.id.image);
        BaseInfo.setImageByUrl(image, url, R.mipmap.testvediotwo);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        WindowManager m = mContext.getWindowManager();
        Window dialogWindow = dialog.getWindow();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Multiplying by 1 keeps the full display height and width.
        p.height = (int) (d.getHeight() * 1); // 高度设置为屏幕高度
        p.width = (int) (d.getWidth() * 1); // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(p); // 设置生效
        dialog.show();
    }

    private Topic topic;

    /**
     * Rounds up num divided by HttpGetTopics.pageSize. With a page size of 10, num 25 gives 2 + 1
     * = 3 and num 20 gives exactly 2.
     */
    private int countPage(int num) {
        int pageNum = 0;

        if (num % HttpGetTopics.pageSize > 0)
            pageNum = num / HttpGetTopics.pageSize + 1;
        else
            pageNum = num / HttpGetTopics.pageSize;
        return pageNum;
    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout parameters come from the layout file alone.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_platform_imitate_question, null, false);
        // onClick has no case for lyRoot, so a click on it does nothing more than be consumed.
        binding.lyRoot.setOnClickListener(this);
        dataBase = DatabaseUtils.getInstances(getContext()).getDataBase();
        lazyLoad();
        return binding.getRoot();
    }

    @Override
    public void findViewById(View inflaterView) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be a CommonFragmentActivity; itemClik and
        // showItem read rememberMode from it.
        activty = (CommonFragmentActivity) getActivity();
        // Registration here is paired with unregistering in onDestroy, so events are delivered for
        // the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the confirm button is handled. It grades a "多选" topic from the options that are
     * checked.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (answerList == null || answerList.size() == 0)
                    return;
                if (topic.getIsDone() == 1)
                    return;
                // Joins the checked letters in option order, so checking C and then A still gives
                // "AC".
                String answer = "";
                for (int i = 0; i < answerList.size(); i++) {
                    if (answerList.get(i).getIsChecked() == 1)
                        answer += answerList.get(i).getoType();
                }
                // At least two characters, meaning at least two options, are required before
                // grading; otherwise a toast asks for more.
                if (answer.length() >= 2) {
                    // isDone is set before the redraw, so showItem takes the done branch and
                    // reveals right and wrong picks.
                    topic.setIsDone(1);
                    // Requires exact equality, so "AC" matches only a stored answer of "AC", not
                    // "CA".
                    if (topic.getVarQuestionsAnswer().equals(answer)) {
                        topic.setIsRight(1);
                        EventBus.getDefault().post(new EventUpdateRecycler(true, Integer.parseInt("" + topic.getId()), answer));
                    } else {
                        topic.setIsRight(0);
                        EventBus.getDefault().post(new EventUpdateRecycler(false, Integer.parseInt("" + topic.getId()), answer));

                    }
                    if (mAdapter == null) {
                        notifyLinearLayout(tvList);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }

                    binding.tvSure.setVisibility(View.GONE);
                    EventBus.getDefault().post("settime");
                    mHandler.sendEmptyMessageDelayed(100, 1000);
                } else {
                    ToastUtils.showToast("请至少选择两个答案!");
                }

                break;
        }
    }

    public void onEventMainThread(Topic topic) {

    }

    public void onEventMainThread(EventUpdateRecycler entity) {

    }

    public void onEventMainThread(String settimme) {

    }

    public void onEventMainThread(Integer index) {

    }

    /**
     * The Boolean value is not read. showItem reads activty.rememberMode, so that flag must
     * already hold the new mode when this event arrives.
     */
    public void onEventMainThread(Boolean rememberMode) {
        if (mAdapter == null) {
            notifyLinearLayout(tvList);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }
}
