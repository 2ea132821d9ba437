package com.peldevio.slwkt.utils;

import android.content.Context;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.model.request.UserInfo;
import com.peldevio.slwkt.model.result.ExamPaperResult;
import com.peldevio.slwkt.model.result.Topic;

import java.util.ArrayList;

/**
 * The app's one local database, "zsjs.db", opened once per application.
 */
public class DatabaseUtils {

    private static DatabaseUtils instance;

    private Context mContext;
    private LiteOrm liteOrm;

    private DatabaseUtils(Context context) {
        mContext = context.getApplicationContext();
        liteOrm = LiteOrm.newSingleInstance(mContext, "zsjs.db");
    }

    /**
     * Any context will do; the database is bound to its application. A new application (a fresh
     * process start) opens the database anew.
     */
    public static DatabaseUtils getInstances(Context context) {
        if (instance == null || instance.mContext != context.getApplicationContext()) {
            instance = new DatabaseUtils(context);
        }
        return instance;
    }

    public DataBase getDataBase() {
        return liteOrm;
    }

    /**
     * Puts the first stored user with isLogin = 1 back into BaseInfo, for a process that was
     * restarted after being killed. When no row matches, BaseInfo is left as it is.
     */
    public void setUserInfoForKill() {
        QueryBuilder qb = new QueryBuilder(UserInfo.class);
        qb.where("isLogin=?", new Integer[]{1});
        ArrayList<UserInfo> userInfos = liteOrm.query(qb);
        if (userInfos != null && userInfos.size() > 0) {
            BaseInfo.setUserInfo(userInfos.get(0));
        }
    }

    /**
     * The exam paper ExamInfoFragment stored, with its topics. Only one paper is kept; null when
     * none is stored.
     */
    public ExamPaperResult getPracticeGetimitateResult() {
        ArrayList<ExamPaperResult> results = liteOrm.queryAll(ExamPaperResult.class);
        if (results != null && results.size() > 0) {
            return results.get(0);
        }
        return null;
    }

    /**
     * The stored paper's topics that were answered wrongly (isDone 1, isRight 0), in paper order.
     */
    public ArrayList<Topic> getPracticeError() {
        ArrayList<Topic> errors = new ArrayList<>();
        for (Topic topic : getPracticeGetimitateResult().getDatas()) {
            if (topic.getIsDone() == 1 && topic.getIsRight() == 0) {
                errors.add(topic);
            }
        }
        return errors;
    }
}
