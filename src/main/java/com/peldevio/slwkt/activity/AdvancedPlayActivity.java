/*
 * Course player built on BaseActivity's hooks. init fetches the course, and showCourse builds the
 * detail and courseware tabs and starts the course video. setVideoLink and playSelectLink form the
 * VideoPlayActivityImpl entry points. Play state lives in isPlaying and playStart: playSelectLink
 * starts the clock, and pausePlay or stopClock add the elapsed segment to watchMillis. positions
 * keeps each file's last position and is seeded from stored VideoPosition rows. Leaving the screen
 * pauses it, and returning resumes only what was playing. finish pauses first and then saves.
 */
package com.peldevio.slwkt.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricBaseActivity;
import com.peldevio.slwkt.databinding.ActivityVideoPlayerBinding;
import com.peldevio.slwkt.fragment.vedio.FileTabListFragment;
import com.peldevio.slwkt.fragment.vedio.VideoDetailInfoFragment;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.interfaces.VideoPlayActivityImpl;
import com.peldevio.slwkt.model.entity.VideoCourse;
import com.peldevio.slwkt.model.entity.VideoInfo;
import com.peldevio.slwkt.model.entity.VideoPosition;
import com.peldevio.slwkt.model.request.WatchTimeRequest;
import com.peldevio.slwkt.utils.DatabaseUtils;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plays one course (extras "courseId" and "projectId", the latter may be null) with the detail and
 * courseware tabs. The seconds played (a clock between start and pause) plus the courseware
 * reading seconds that FileWebViewFragment returns, and each file's last position, are stored as
 * one WatchTimeRequest row when the screen is finished; MainActivity uploads it at its next start.
 */
public class AdvancedPlayActivity extends ElectricBaseActivity implements VideoPlayActivityImpl, View.OnClickListener {

    private ActivityVideoPlayerBinding binding;
    private String courseId;
    private String projectId;
    private VideoCourse mVideoCourse;
    private ArrayList<Fragment> mListFragment = new ArrayList<>();
    private ArrayList<String> mListTitle = new ArrayList<>();

    private VideoInfo mVideoInfo; // 当前播放的视频
    private boolean isPlaying;
    private boolean resumePlay; // 离开页面时正在播放，回来后继续
    private long playStart; // 本段播放开始的时钟（毫秒）
    private long watchMillis; // 已观看时长（毫秒）
    private int fileTime; // 课件阅读时长（秒）
    private Map<String, Integer> positions = new LinkedHashMap<>(); // fileId -> 最后播放位置（毫秒）
    /**
     * Guards saveWatchTime so a second finish call stores no second row.
     */
    private boolean isSaved;

    @Override
    protected void setContentView() {
        // The binding must exist here because BaseActivity calls findViewById next, and that hook
        // uses it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);
    }

    @Override
    protected void findViewById() {
        binding.llLeft.setOnClickListener(this);
        binding.tvPlay.setOnClickListener(this);
        // Playing to the end counts as a pause: the segment's time is added and the end position
        // is stored.
        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                pausePlay();
            }
        });
        // On error, the clock stops without reading a position. Returning true marks the error as
        // handled, so MediaPlayer does not also call the completion listener.
        binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopClock();
                ToastUtils.showToast("视频无法播放");
                return true;
            }
        });
    }

    @Override
    protected void init() {
        courseId = getIntent().getStringExtra("courseId");
        projectId = getIntent().getStringExtra("projectId");
        showProgressDialog("加载中...");
        new HttpApiImpl(this).GetCourseDetail(courseId, "course/courseDetail", new RequestClientCallBack<VideoCourse>() {
            @Override
            public void callBack(VideoCourse result, int total) {
                // A response that arrives while the screen is closing is dropped; onDestroy
                // already dismisses the dialog.
                if (isFinishing()) {
                    return;
                }
                dismissProgressDialog();
                mVideoCourse = result;
                showCourse();
            }

            @Override
            public void failed(VideoCourse result) {
                // On failure mVideoCourse stays null, so no tabs or video are shown and
                // saveWatchTime stores nothing.
                dismissProgressDialog();
            }
        });
    }

    private void showCourse() {
        binding.tvTitle.setText(mVideoCourse.getCourseName());
        // Titles and fragments are added in the same order, because TabAdapter pairs them by
        // index.
        mListTitle.add("详情");
        mListTitle.add("课件");
        mListFragment.add(VideoDetailInfoFragment.newInstance(mVideoCourse));
        mListFragment.add(FileTabListFragment.newInstance(mVideoCourse));
        binding.viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        if (mVideoCourse.getVideo() != null) {
            // false because no earlier link exists yet on first display.
            setVideoLink(mVideoCourse.getVideo(), false);
            playSelectLink();
        }
    }

    /**
     * Sets the link to play. The position of the link playing until now is kept unless that link
     * failed (currentLinkException).
     */
    @Override
    public void setVideoLink(VideoInfo videoInfo, boolean currentLinkException) {
        // For the very first link there is nothing to pause or time.
        if (mVideoInfo != null) {
            if (currentLinkException) {
                // A failed link has its time counted but its position is not read, so its earlier
                // position is kept.
                stopClock();
            } else {
                pausePlay();
            }
        }
        mVideoInfo = videoInfo;
        // The database is read only the first time a file is seen in this visit; after that,
        // positions from this visit take precedence.
        if (!positions.containsKey(videoInfo.getFileId())) {
            // The last stored position of this file, if a record is still waiting for upload.
            QueryBuilder qb = new QueryBuilder(VideoPosition.class);
            qb.where("fileId=?", new String[]{videoInfo.getFileId()});
            // The newest row by id comes first, so stored.get(0) is the latest position.
            qb.appendOrderDescBy("id");
            ArrayList<VideoPosition> stored = DatabaseUtils.getInstances(this).getDataBase().query(qb);
            if (stored != null && stored.size() > 0) {
                positions.put(videoInfo.getFileId(), stored.get(0).getLastPosition());
            }
        }
        binding.videoView.setVideoURI(Uri.parse(videoInfo.getUrl()));
    }

    /**
     * Starts the set link at its last position, if any, and starts the clock.
     */
    @Override
    public void playSelectLink() {
        // Starting again while playing would reset playStart and lose the running segment's time.
        if (mVideoInfo == null || isPlaying) {
            return;
        }
        Integer position = positions.get(mVideoInfo.getFileId());
        // A stored position of 0 means play from the start, so no seek is made.
        if (position != null && position > 0) {
            binding.videoView.seekTo(position);
        }
        binding.videoView.start();
        // elapsedRealtime is monotonic, so changes to the wall clock do not distort the played
        // time.
        playStart = SystemClock.elapsedRealtime();
        isPlaying = true;
        binding.tvPlay.setText("暂停");
    }

    /**
     * Pauses, adds the played time and keeps the current file's position.
     */
    private void pausePlay() {
        if (!isPlaying) {
            return;
        }
        // The position is read before pausing, so it is where playback actually stopped.
        positions.put(mVideoInfo.getFileId(), binding.videoView.getCurrentPosition());
        binding.videoView.pause();
        stopClock();
    }

    private void stopClock() {
        if (isPlaying) {
            // A segment started at 10000 ms and stopped at 70000 ms adds 60000 ms.
            watchMillis += SystemClock.elapsedRealtime() - playStart;
            isPlaying = false;
        }
        // The label is reset even when nothing was playing, as after an error.
        binding.tvPlay.setText("播放");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_play:
                if (isPlaying) {
                    pausePlay();
                } else {
                    playSelectLink();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumePlay is set only by onPause while playing, so a video the user paused stays paused
        // on return.
        if (resumePlay) {
            resumePlay = false;
            playSelectLink();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isPlaying) {
            resumePlay = true;
            pausePlay();
        }
    }

    /**
     * FileTabListFragment starts the courseware page with request code 1000; coming from a
     * fragment, the code reaches the activity in its low 16 bits. The page returns its reading
     * seconds as "time".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A fragment's request arrives with its fragment index in the high 16 bits; for example,
        // 0x103E8 & 0xffff gives 1000.
        if ((requestCode & 0xffff) == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            fileTime += data.getIntExtra("time", 0);
        }
        // super still runs for every result, so the fragments get their results too.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        // Pausing first adds the running segment and stores the current position before the row is
        // built.
        pausePlay();
        saveWatchTime();
        super.finish();
    }

    /**
     * Stores the study time of this visit once, under the user's account (the userId column that
     * MainActivity's upload queries).
     */
    private void saveWatchTime() {
        if (isSaved || mVideoCourse == null) {
            return;
        }
        isSaved = true;
        WatchTimeRequest request = new WatchTimeRequest();
        request.setId(String.valueOf(System.currentTimeMillis()));
        // BaseInfo.getUserInfo() must not be null here.
        request.setUserId(BaseInfo.getUserInfo().getUserAccount());
        request.setOperDate(BaseInfo.dateFormat.format(new Date()));
        request.setCourseId(courseId);
        request.setProjectId(projectId);
        // The fraction of a second is dropped: 95500 ms of video plus 30 s of courseware gives 95
        // + 30 = 125.
        request.setVideoTime((int) (watchMillis / 1000) + fileTime);
        ArrayList<VideoPosition> watchPositions = new ArrayList<>();
        // One VideoPosition per file played in this visit, in the order each was first played.
        for (Map.Entry<String, Integer> entry : positions.entrySet()) {
            watchPositions.add(new VideoPosition(entry.getKey(), entry.getValue()));
        }
        request.setWatchPositions(watchPositions);
        DatabaseUtils.getInstances(this).getDataBase().save(request);
    }

    /**
     * Pages come from mListFragment and mListTitle, which showCourse fills before it sets this
     * adapter.
     */
    class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mListFragment.get(position);
        }

        @Override
        public int getCount() {
            return mListFragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mListTitle.get(position);
        }
    }
}
