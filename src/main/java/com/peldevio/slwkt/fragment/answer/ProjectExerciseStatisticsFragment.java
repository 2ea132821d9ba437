/*
 * Shows one project's exercise statistics inside a pull-to-refresh scroll view: initview builds a
 * row of three coloured square tiles in code for the right, wrong and unanswered shares, then
 * requests the project's exercise analysis. A response fills both the bound layout fields and the
 * tile text views, plus a two-part progress ring, so the tiles must exist before any response
 * arrives. Pulling from the top repeats the request, while pulling from the bottom does nothing.
 * The project comes from the arguments set by newInstance, with BaseInfo's project used when that
 * argument is null.
 */
package com.peldevio.slwkt.fragment.answer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.peldevio_lib.modle.PullEntity;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricPullView;
import com.peldevio.slwkt.databinding.TableTwoBinding;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.ExerciseHistoryEntity;
import com.peldevio.slwkt.model.entity.Project;
import com.peldevio.slwkt.utils.ScreenUtils;
import com.peldevio.slwkt.utils.Tools;

/**
 * @desc 项目 训练统计
 */
public class ProjectExerciseStatisticsFragment extends ElectricPullView {
    private TableTwoBinding binding;
    private Project mProject;
    /**
     * The six tile text views are created in initview and rewritten by fillcontent on every
     * successful response.
     */
    private TextView tv_right_percent;
    private TextView tv_right_num;
    private TextView tv_wrong_num;
    private TextView tv_wrong_percent;
    private TextView tv_no_num;
    private TextView tv_no_percent;


    /**
     * Passing null is allowed; getStatistics then takes the id from BaseInfo.getProject().
     */
    public static ProjectExerciseStatisticsFragment newInstance(Project project) {
        ProjectExerciseStatisticsFragment fragment = new ProjectExerciseStatisticsFragment();
        Bundle args = new Bundle();
        args.putSerializable("project", project);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.table_two, null, false);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void pullFromStart() {
        getStatistics();
    }

    @Override
    public void pullFromBottom() {

    }

    @Override
    public PullEntity findViewByid(View view) {
        initview();
        return new PullEntity(binding.pull, PullEntity.TYPE_SCROLL, false);
    }

    private void initview() {

        // Read before the getStatistics call at the end of this method, which picks the project id
        // from mProject.
        mProject = (Project) getArguments().getSerializable("project");

        int pandding = getResources().getDimensionPixelSize(R.dimen.common_margin_right);
        int width = ScreenUtils.getScreenWidth(mContext);
        LinearLayout.LayoutParams params = null;
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        // Each tile is square with side (screen width − 4 × padding) / 3; with a 1080 px screen
        // and 30 px padding the side is 320.
        params = new LinearLayout.LayoutParams((width - pandding * 4) / 3, (width - pandding * 4) / 3);
        // Only the first and third tiles get side margins, so the row holds three sides plus four
        // paddings: 3 × 320 + 4 × 30 = 1080, the full width.
        params.setMargins(pandding, 0, pandding, 0);
        linearLayout1.setLayoutParams(params);
        linearLayout1.setBackgroundResource(R.drawable.grade_big_green);
        tv_right_percent = new TextView(mContext);
        // getBigTextView styles and returns the same view it is given, so the reassignment keeps
        // the instance created just above.
        tv_right_percent = getBigTextView(tv_right_percent, 20);
        tv_right_num = new TextView(mContext);
        tv_right_num = getBigTextView(tv_right_num, 14);
        tv_right_num.setText("答对" + 0 + "题");
        linearLayout1.addView(tv_right_percent);
        linearLayout1.addView(getDeliver());
        linearLayout1.addView(tv_right_num);

        LinearLayout linearLayout2 = new LinearLayout(mContext);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        // No margins here, because the margins of the neighbouring tiles already space the middle
        // tile.
        params = new LinearLayout.LayoutParams((width - pandding * 4) / 3, (width - pandding * 4) / 3);
        linearLayout2.setLayoutParams(params);
        linearLayout2.setBackgroundResource(R.drawable.grade_big_orange);
        tv_wrong_percent = new TextView(mContext);
        tv_wrong_percent = getBigTextView(tv_wrong_percent, 20);
        tv_wrong_num = new TextView(mContext);
        tv_wrong_num = getBigTextView(tv_wrong_num, 14);
        tv_wrong_num.setText("答错" + 0 + "题");
        linearLayout2.addView(tv_wrong_percent);
        linearLayout2.addView(getDeliver());
        linearLayout2.addView(tv_wrong_num);

        LinearLayout linearLayout3 = new LinearLayout(mContext);
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        params = new LinearLayout.LayoutParams((width - pandding * 4) / 3, (width - pandding * 4) / 3);
        params.setMargins(pandding, 0, pandding, 0);
        linearLayout3.setLayoutParams(params);
        linearLayout3.setBackgroundResource(R.drawable.grade_big_gray);
        tv_no_percent = new TextView(mContext);
        tv_no_percent = getBigTextView(tv_no_percent, 20);
        tv_no_num = new TextView(mContext);
        tv_no_num = getBigTextView(tv_no_num, 14);
        tv_no_num.setText("未做" + 0 + "题");
        linearLayout3.addView(tv_no_percent);
        linearLayout3.addView(getDeliver());
        linearLayout3.addView(tv_no_num);

        LinearLayout linearLayout = new LinearLayout(mContext);
        // The row is as wide as the screen and one padding taller than a tile on each side: 320 +
        // 2 × 30 = 380 in the example above.
        params = new LinearLayout.LayoutParams(width, (width - pandding * 4) / 3 + pandding * 2);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.common_margin_top), 0, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(params);
        linearLayout.setBackgroundResource(R.color.white);
        linearLayout.addView(linearLayout1);
        linearLayout.addView(linearLayout2);
        linearLayout.addView(linearLayout3);


        TextView note = new TextView(mContext);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        note.setLayoutParams(params);
        // setMargins changes the same params object already passed to setLayoutParams, so the
        // margins still reach the note.
        params.setMargins(getResources().getDimensionPixelSize(R.dimen.common_margin_top), getResources().getDimensionPixelSize(R.dimen.common_margin_top), 0, 0);
        note.setTextSize(14);
        note.setTextColor(getResources().getColor(R.color.hint_color));
        binding.ll.addView(linearLayout);
        binding.ll.addView(note);
        // The loading view stays visible until one of the request callbacks hides it.
        binding.load.setVisibility(View.VISIBLE);

        getStatistics();


    }

    private void getStatistics() {
        HttpApiImpl api = new HttpApiImpl(mContext);
        // Uses the argument project's id when present, otherwise BaseInfo's; "exercise/analyze" is
        // the path string handed to the API helper.
        api.GetExerciseHistory(mProject != null ? mProject.getVarId() : BaseInfo.getProject().getVarId(), "exercise/analyze", new RequestClientCallBack<ExerciseHistoryEntity>() {
            @Override
            public void callBack(ExerciseHistoryEntity result, int total) {
                // Both callbacks hide the loading view and end the pull refresh, so a failed pull
                // also stops the refresh indicator while the previous numbers stay on screen.
                fillcontent(result);
                binding.load.setVisibility(View.GONE);
                binding.pull.onRefreshComplete();

            }

            @Override
            public void failed(ExerciseHistoryEntity o) {
                binding.load.setVisibility(View.GONE);
                binding.pull.onRefreshComplete();
            }
        });
    }

    private void fillcontent(ExerciseHistoryEntity exerciseHistoryEntity) {
        int total = exerciseHistoryEntity.getQuestionsCount();
        int rightNum = exerciseHistoryEntity.getCorrectCount();
        int worngNum = exerciseHistoryEntity.getErrorCount();
        int nodoneNum = exerciseHistoryEntity.getNoAnswersCount();
        // Each count goes to both a bound layout field and a tile, and the two show the same text.
        binding.worngNum.setText("答错" + worngNum + "题");
        tv_wrong_num.setText("答错" + worngNum + "题");
        binding.rightNum.setText("答对" + rightNum + "题");
        tv_right_num.setText("答对" + rightNum + "题");
        binding.nodoneNum.setText("未做" + nodoneNum + "题");
        tv_no_num.setText("未做" + nodoneNum + "题");
        binding.total.setText(total + "");
        // With zero questions the tiles show 占0.0% directly rather than calling Tools.div with a
        // zero divisor.
        if (total == 0) {
            tv_right_percent.setText("占0.0%");
            tv_no_percent.setText("占0.0%");
            tv_wrong_percent.setText("占0.0%");
        } else {
            // Each share passes count × 100 and total to Tools.div; for 7 right out of 20 that is
            // 700 and 20.
            tv_right_percent.setText("占" + Tools.div(rightNum * 100, total, 2, false) + "%");
            tv_no_percent.setText("占" + Tools.div(nodoneNum * 100, total, 2, false) + "%");
            tv_wrong_percent.setText("占" + Tools.div(worngNum * 100, total, 2, false) + "%");
        }
        // Degree spans for the ring are 360 / total times the wrong count and times the right
        // count, truncated; 20 questions with 5 wrong and 7 right give 90 and 126.
        binding.progressBar.startAnimation((int) (360f / total * worngNum), (int) (360f / (total) * (rightNum)));
    }

    /**
     * Returns the view it was given after making it white, centred and preset to 0.0%, with height
     * 0 and weight 1, so the percent view and the count view split the tile height equally around
     * the divider.
     */
    private TextView getBigTextView(TextView textView, int textsize) {
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setTextSize(textsize);
        textView.setText("0.0%");
        LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(Params);
        return textView;
    }

    /**
     * Builds the divider between a tile's two texts: a white, match-width view one pixel high,
     * inset on both sides by the left margin dimension.
     */
    private TextView getDeliver() {
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        Params.setMargins(getResources().getDimensionPixelOffset(R.dimen.common_margin_left), 0, getResources().getDimensionPixelOffset(R.dimen.common_margin_left), 0);
        textView.setLayoutParams(Params);
        textView.setBackgroundResource(R.color.white);
        return textView;
    }

}
