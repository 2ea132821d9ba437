package com.peldevio.slwkt.interfaces;

import com.peldevio.slwkt.model.entity.AdminCommonStatisticsEntity;
import com.peldevio.slwkt.model.entity.AdminProjectCourseEntity;
import com.peldevio.slwkt.model.entity.AdminProjectEntity;
import com.peldevio.slwkt.model.entity.AdminStatisticsEntity;
import com.peldevio.slwkt.model.entity.AdminStudent;
import com.peldevio.slwkt.model.entity.AnswerEntity;
import com.peldevio.slwkt.model.entity.Banner;
import com.peldevio.slwkt.model.entity.CompetitionDept;
import com.peldevio.slwkt.model.entity.CompetitionLoginResult;
import com.peldevio.slwkt.model.entity.CourseEntity;
import com.peldevio.slwkt.model.entity.Dept;
import com.peldevio.slwkt.model.entity.ExamEntity;
import com.peldevio.slwkt.model.entity.ExamHistoryEntity;
import com.peldevio.slwkt.model.entity.ExerciseHistoryEntity;
import com.peldevio.slwkt.model.entity.Project;
import com.peldevio.slwkt.model.entity.ProjectDetail;
import com.peldevio.slwkt.model.entity.RankEntity;
import com.peldevio.slwkt.model.entity.StudentArchive;
import com.peldevio.slwkt.model.entity.VideoCourse;
import com.peldevio.slwkt.model.entity.VideoCourseEntity;
import com.peldevio.slwkt.model.entity.VideoPosition;
import com.peldevio.slwkt.model.entity.VideoProject;
import com.peldevio.slwkt.model.result.BaseResult;
import com.peldevio.slwkt.model.result.DeptRank;
import com.peldevio.slwkt.model.result.ExamInfoResult;
import com.peldevio.slwkt.model.result.ExamPaperResult;
import com.peldevio.slwkt.model.result.GetPersonDepAscResult;
import com.peldevio.slwkt.model.result.GetVideoHomeDataResult;
import com.peldevio.slwkt.model.result.LoginResult;
import com.peldevio.slwkt.model.result.SpecialEntity;
import com.peldevio.slwkt.model.result.Topic;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * Network calls. Every method returns nothing, so a result reaches the caller only through the
 * RequestClientCallBack passed last.
 */
public interface HttpApiInterface {

    void Login(String account, String password, String deviceId, String appType, RequestClientCallBack<LoginResult> callBack);

    /**
     * Takes no callback, so callers get no success or failure signal from logging out.
     */
    void Logout();

    void AddCollectOrDeleteErrorAndCollect(String id, String token, String questionId, String operType, RequestClientCallBack<BaseResult<Object>> callBack);

    /**
     * Images are passed as files keyed by name, next to the text fields of the feedback.
     */
    void CommitFeedInfo(Map<String, File> imgs, String mobile, String content, String email, RequestClientCallBack<Object> callBack);

    void CompetitionLogin(String phone, String password, int type, RequestClientCallBack<CompetitionLoginResult> callBack);

    void GetProjectList(int projectType, String token, RequestClientCallBack<ArrayList<Project>> callBack);

    void getSms(String telephone, RequestClientCallBack<String> callBack);

    void getDepts(String deptId, String flag, String key, RequestClientCallBack<ArrayList<CompetitionDept>> callBack);

    /**
     * All fields, including the verification and company codes, are strings; the result type is
     * Object, so no typed payload comes back.
     */
    void register(String account, String userName, String telephone, String password,
                  String deptId, String type, String authCode, String companyCode, String email,
                  RequestClientCallBack<Object> callBack);

    void GetMyRank(String token, RequestClientCallBack<GetPersonDepAscResult> callBack);

    void GetBanners(RequestClientCallBack<ArrayList<Banner>> callBack);

    void verifySmsCode(String account, String smsCode, int type, RequestClientCallBack<Object> callBack);


    void GetErrorOrCollectList(String uid, String token, RequestClientCallBack<ArrayList<Topic>> callBack);

    void GetExamHistory(String uid, String token, RequestClientCallBack<ExamHistoryEntity> callBack);

    void GetExerciseHistory(String uid, String token, RequestClientCallBack<ExerciseHistoryEntity> callBack);


    void GetProjectBaseInfo(String uid, String projectId, String maxLevel, String token, String recommendFlag, RequestClientCallBack<ProjectDetail> callBack);

    void GetCourseDetail(String uid, String courseId, RequestClientCallBack<VideoCourse> callBack);

    void GetSpecialList(String uid, String token, RequestClientCallBack<ArrayList<SpecialEntity>> callBack);

    void GetExamInfo(String uid, String token, RequestClientCallBack<ExamInfoResult> calllBack);

    void GetExamPaper(String uid, String token, String paperId, RequestClientCallBack<ExamPaperResult> callBack);

    void GetExerciseList(String uid, String token, int delay, int courseId, RequestClientCallBack<ArrayList<Topic>> callBack);

    /**
     * The duration is an int, while the start and end times are strings. Callers must keep the
     * three consistent, since none is derived from another here.
     */
    void CommitExamAnswer(String uid, String token, String paperId, String examId, int use_time, String startTime, String endTime, ArrayList<AnswerEntity> answers, RequestClientCallBack<BaseResult> callBack);

    void CommitExerciseAnswer(String uid, String token, ArrayList<AnswerEntity> answers, RequestClientCallBack<BaseResult> callBack);

    void GetVideoProjectList(String uid, String token, RequestClientCallBack<ArrayList<VideoProject>> callBack);

    void GetVideoHomeData(String uid, String token, String isRecommend, RequestClientCallBack<GetVideoHomeDataResult> callBack);

    /**
     * Paging uses int index and pageSize. The course name, flag and keyword filters are separate
     * strings, so each must be passed, even when unused.
     */
    void GetVideoCourseList(String uid, int delay, int index, String token, int pageSize, String courseName, String flag, String keyWord, RequestClientCallBack<ArrayList<VideoCourseEntity>> callBack);

    /**
     * The watched positions go in the list parameter named id1; the id that comes first is a
     * separate string.
     */
    void AddWatchTime(String id, String token, String chapterId, String taskType, String courseId, ArrayList<VideoPosition> id1, RequestClientCallBack<Object> callBack);

    void GetRankList(String id, int delay, int pageSize, String token, RequestClientCallBack<ArrayList<RankEntity>> callBack);

    void GetStudentExamDetial(String uid, String mid, String token, RequestClientCallBack<ExamEntity> callBack);

    void GetExamRecord(String mid, String token, RequestClientCallBack<ArrayList<Topic>> callBack);

    void GetCourseList(String id, String token, RequestClientCallBack<ArrayList<CourseEntity>> callBack);

    /**
     * Page index, size and count are strings here, unlike the int paging in
     * GetAdminCommonStatisticsList and GetAdminPeopleList. Convert at the call site, not in the
     * interface.
     */
    void GetAdminProjectList(String id, String token, String pageIndex, String pageSize, String projectName, String pageCount, RequestClientCallBack<ArrayList<AdminProjectEntity>> callBack);

    void GetAdminCommonStatisticsList(String adminId, String token, String projectId, int pageIndex, int pageSize, String sortType, String limitValue, String userName, String pageCount, String keyWord, RequestClientCallBack<ArrayList<AdminCommonStatisticsEntity>> callBack);

    /**
     * This is the only admin call here that takes no token; the admin id and the paging values are
     * all it sends.
     */
    void GetAdminRankList(String adminId, int sortType, int pageIndex, int pageSize, int limitValue, RequestClientCallBack<ArrayList<DeptRank>> callBack);

    void GetAdminProjectCourseList(int pageIndex, int pageSize, String adminId, String token, String projectId, String pageCount, String courseName, RequestClientCallBack<ArrayList<AdminProjectCourseEntity>> callBack);

    void GetAdminPeopleList(String id, String token, int depId, String fullName, int pageIndex, int pageSize, String projectId, RequestClientCallBack<ArrayList<AdminStudent>> callBack);

    void GetAdminDeptList(String token, RequestClientCallBack<ArrayList<Dept>> callBack);

    void GetStudentDetial(String projectId, String token, String cId, String adminID, String textQuery, int pageSize, int pageIndex, RequestClientCallBack<ArrayList<StudentArchive>> callBack);

    void GetAdminHomePageInfo(String adminID, String token, RequestClientCallBack<AdminStatisticsEntity> callBack);
}
