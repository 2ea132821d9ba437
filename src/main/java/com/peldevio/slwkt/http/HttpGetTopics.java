/*
 * Fetches one page of exam or practice questions from the server and gives each a running serial
 * number. It then stores the page in the local database on a background task and reports success,
 * page and total to the caller. The static fields courseId, questionCount, specialType and
 * FromVideo are shared across instances. Callers must set them before GetTopics, because they
 * decide which request parameters are sent.
 */
package com.peldevio.slwkt.http;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricApplication;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.result.Topic;
import com.peldevio.slwkt.utils.DatabaseUtils;
import com.litesuits.orm.db.DataBase;

import java.util.ArrayList;

/**
 * 下载题库
 */
public class HttpGetTopics {
    private ElectricApplication application;
    /**
     * Shared page size, also used to compute serial numbers across pages.
     */
    public static int pageSize = 50;
    public HttpGetTopics(ElectricApplication application) {
        this.application = application;
    }

    /**
     * 视频练习题所需变量
     */
    public static String courseId, questionCount, specialType;
    public static boolean FromVideo = false;//用来区分是是从视频过来获取题目，还是从考试获取题目

    public interface CallBack {
        /**
         * state is false with total 0 when the request fails or returns no questions; otherwise it
         * reports true after the page is saved.
         */
        abstract void callBack(boolean state, int pageNum, int total);
    }

    public void GetTopics(final int page, FragmentActivity mContext,final String fileName, final CallBack mCallBack) {
        HttpApiImpl api = new HttpApiImpl(mContext);
        // A question count without a special type marks a video exercise; with a special type set,
        // the special-practice keys are used instead.
        if (!TextUtils.isEmpty(questionCount) && TextUtils.isEmpty(specialType)) {//视频练习题
            api.request.put("course_id", courseId);
            api.request.put("question_count", questionCount);
        }
        if (!TextUtils.isEmpty(specialType)) {//专项练习
            api.request.put("questions_type", specialType);
            api.request.put("questions_count", questionCount);
        }
        if (FromVideo) {
            api.request.put("course_id", courseId);//课程id
        }

        // Video questions are tied to the course id put above, so no project id is sent; exam
        // questions use the current project's id.
        api.GetExerciseList(FromVideo ? "" : BaseInfo.getProject().getVarId(),//考试题传项目id
                fileName, page, pageSize, new RequestClientCallBack<ArrayList<Topic>>() {
                    @Override
                    public void callBack(ArrayList<Topic> result, int total) {
                        if (result == null || result.size() == 0) {
                            mCallBack.callBack(false, page, 0);
                            return;
                        }
                        for (int z = 0; z < result.size(); z++) {
                            // Numbers run on from earlier pages: page 2 with pageSize 50 gives the
                            // first item 51.
                            result.get(z).setSerialNumber((page - 1) * pageSize + z + 1);
                        }
                        // A new task per page, since an AsyncTask instance can run only once.
                        new Mytask().execute(result, page, total, mCallBack);
                    }

                    @Override
                    public void failed(ArrayList<Topic> result) {
                        mCallBack.callBack(false, page, 0);
                    }
                });
    }

    class Mytask extends AsyncTask<ArrayList<Topic>, Integer, Void> {
        private CallBack mCallBack;
        private int pageNum;
        private int total;

        @Override
        protected Void doInBackground(ArrayList<Topic>... result) {
            // Runs off the main thread so the database insert does not block the UI.
            DataBase database = DatabaseUtils.getInstances(application).getDataBase();
            database.insert(result[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Called on the main thread after the insert, so the caller can read the saved page.
            mCallBack.callBack(true, pageNum, total);
        }

        /**
         * Stores the values for onPostExecute, then starts the task through AsyncTask's own
         * execute with the list as its single parameter.
         */
        public void execute(ArrayList<Topic> result, int pageNum, int total, CallBack mCallBack) {
            this.pageNum = pageNum;
            this.mCallBack = mCallBack;
            this.total = total;

            execute(result);
        }
    }
}
