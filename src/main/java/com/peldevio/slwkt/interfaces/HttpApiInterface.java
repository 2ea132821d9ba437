/*
 * Declares the client's remote calls: login and logout, registration with SMS codes, collected and
 * wrong questions, feedback, exam and exercise papers with answer submission, video courses with
 * watch-time reporting, rankings and administrator statistics. Every method returns void. Each one
 * except Logout ends with a RequestClientCallBack typed with the parsed result, so results reach
 * the caller through that callback rather than as a return value. Many calls also carry an action
 * string next to their ids. The interface declares no shared state and no required call order.
 */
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

public interface HttpApiInterface {

    /**
     * Four string parameters come before the callback and share one type, so the compiler cannot
     * catch a swapped ticket, industry, company id or race type; keep this order in every
     * implementation and caller.
     */
    void Login(String ticket, String industry, String companyId, String raceType, RequestClientCallBack<LoginResult> callBack);

    /**
     * This is the only method here with neither parameters nor a callback, so nothing comes back
     * to the caller through this interface.
     */
    void Logout();

    /**
     * Four strings come in a row. The callback wraps its payload as BaseResult<Object>, whereas
     * the answer-commit methods take a raw BaseResult.
     */
    void AddCollectOrDeleteErrorAndCollect(String questionId, String projectId, String type, String action, RequestClientCallBack<BaseResult<Object>> callBack);

    /**
     * Attachments come as a map from a string key to a File; the other three arguments are plain
     * strings about the reported question.
     */
    void CommitFeedInfo(Map<String, File> fileMap, String questionId, String errorTypes, String content, RequestClientCallBack<Object> callBack);

    /**
     * Password comes before username and both are strings, so a call with the two swapped still
     * compiles.
     */
    void CompetitionLogin(String password, String username, int type, RequestClientCallBack<CompetitionLoginResult> callBack);

    void GetProjectList(int projectStatus, String projectId, RequestClientCallBack<ArrayList<Project>> callBack);

    void getSms(String phone, RequestClientCallBack<String> callBack);

    /**
     * Paging values are strings here, while GetExerciseList and GetRankList take ints.
     */
    void getDepts(String pageNum, String pageSize, String searchName, RequestClientCallBack<ArrayList<CompetitionDept>> callBack);

    /**
     * Nine string arguments follow a fixed order that includes both telephone and phone. The
     * compiler checks none of their positions, so callers must match this order exactly.
     */
    void register(String telephone, String phone, String companyid, String code, String name,
                  String username, String password, String email, String sex,
                  RequestClientCallBack<Object> callBack);

    void GetMyRank(String action, RequestClientCallBack<GetPersonDepAscResult> callBack);

    void GetBanners(RequestClientCallBack<ArrayList<Banner>> callBack);

    /**
     * isCommon is an int flag, not a boolean; this interface does not fix which values it accepts.
     */
    void verifySmsCode(String phone, String code, int isCommon, RequestClientCallBack<Object> callBack);


    void GetErrorOrCollectList(String projectId, String action, RequestClientCallBack<ArrayList<Topic>> callBack);

    void GetExamHistory(String examId, String action, RequestClientCallBack<ExamHistoryEntity> callBack);

    void GetExerciseHistory(String exerciseId, String action, RequestClientCallBack<ExerciseHistoryEntity> callBack);


    /**
     * Project type and the project, exercise and exam ids travel together. The same four appear
     * again, in the same order, in GetAdminCommonStatisticsList and GetAdminProjectCourseList.
     */
    void GetProjectBaseInfo(String projectType, String projectId, String exerciseId, String examId, String action, RequestClientCallBack<ProjectDetail> callBack);

    void GetCourseDetail(String apCourseId, String action, RequestClientCallBack<VideoCourse> callBack);

    void GetSpecialList(String exerciseId, String action, RequestClientCallBack<ArrayList<SpecialEntity>> callBack);

    void GetExamInfo(String examId, String examType, RequestClientCallBack<ExamInfoResult> callBack);

    /**
     * Takes the same exam id and exam type as GetExamInfo, with the project id placed between
     * them.
     */
    void GetExamPaper(String examId, String projectId, String examType, RequestClientCallBack<ExamPaperResult> callBack);

    /**
     * Paging uses an int page number and size, given after the project id and action.
     */
    void GetExerciseList(String projectId, String action, int pageNum, int pageSize, RequestClientCallBack<ArrayList<Topic>> callBack);

    /**
     * The score is an int, while the start time and the duration are strings. Callers must keep
     * the two consistent, since neither is derived from the other here.
     */
    void CommitExamAnswer(String examId, String examNo, String examTime, String examType, int examScore, String examDuration, String action, ArrayList<AnswerEntity> result, RequestClientCallBack<BaseResult> callBack);

    /**
     * Unlike CommitExamAnswer, it sends only the exercise id and action with the answers, with no
     * score, number or timing.
     */
    void CommitExerciseAnswer(String exerciseId, String action, ArrayList<AnswerEntity> result, RequestClientCallBack<BaseResult> callBack);

    void GetVideoProjectList(String projectStatus, String action, RequestClientCallBack<ArrayList<VideoProject>> callBack);

    void GetVideoHomeData(String action, String companyId, String courseType, RequestClientCallBack<GetVideoHomeDataResult> callBack);

    /**
     * Paging uses int pageIndex and size. The course name and the company, training role and
     * project ids are separate strings, so each must be passed, even when unused.
     */
    void GetVideoCourseList(String courseName, int pageIndex, int size, String companyId, int courseType, String trainRoleId, String projectId, String action, RequestClientCallBack<ArrayList<VideoCourseEntity>> callBack);

    /**
     * The watched positions go in the list parameter watchPositions; the date that comes first is
     * a separate string.
     */
    void AddWatchTime(String date, String action, String apCourseId, String projectId, String studyTime, ArrayList<VideoPosition> watchPositions, RequestClientCallBack<Object> callBack);

    /**
     * Takes pageIndex then pageSize, while GetAdminRankList takes pageSize then pageNum. Both are
     * ints, so a swap compiles without warning.
     */
    void GetRankList(String projectId, int pageIndex, int pageSize, String action, RequestClientCallBack<ArrayList<RankEntity>> callBack);

    /**
     * The detail arrives as an ExamEntity, whose pass flag becomes a display label when it is set.
     */
    void GetStudentExamDetial(String examId, String userId, String trainRoleId, RequestClientCallBack<ExamEntity> callBack);

    void GetExamRecord(String examNo, String userId, RequestClientCallBack<ArrayList<Topic>> callBack);

    void GetCourseList(String projectId, String action, RequestClientCallBack<ArrayList<CourseEntity>> callBack);

    /**
     * Page index and size are strings here, unlike the int paging in
     * GetAdminCommonStatisticsList and GetAdminPeopleList. Convert at the call site, not in the
     * interface.
     */
    void GetAdminProjectList(String companyId, String userId, String action, String projectStatus, String pageIndex, String size, RequestClientCallBack<ArrayList<AdminProjectEntity>> callBack);

    void GetAdminCommonStatisticsList(String companyId, String deptName, String userName, int pageIndex, int size, String projectType, String projectId, String exerciseId, String examId, String action, RequestClientCallBack<ArrayList<AdminCommonStatisticsEntity>> callBack);

    /**
     * The endpoint is fixed, so no action is passed; the company id, the paging values and the rank
     * and order types are all it sends.
     */
    void GetAdminRankList(String companyId, int pageSize, int pageNum, int rank_type, int type, RequestClientCallBack<ArrayList<DeptRank>> callBack);

    void GetAdminProjectCourseList(int pageIndex, int size, String projectType, String projectId, String exerciseId, String examId, String action, RequestClientCallBack<ArrayList<AdminProjectCourseEntity>> callBack);

    /**
     * type is an int while the department id is a string; paging uses int pageIndex and size after
     * the user name.
     */
    void GetAdminPeopleList(String companyId, String dept_id, int type, String userName, int pageIndex, int size, String action, RequestClientCallBack<ArrayList<AdminStudent>> callBack);

    void GetAdminDeptList(String companyId, RequestClientCallBack<ArrayList<Dept>> callBack);

    /**
     * The int paging values come last, after the user and training role ids.
     */
    void GetStudentDetial(String action, String projectId, String showType, String userId, String trainRoleId, int pageIndex, int size, RequestClientCallBack<ArrayList<StudentArchive>> callBack);

    void GetAdminHomePageInfo(String companyId, String action, RequestClientCallBack<AdminStatisticsEntity> callBack);
}
