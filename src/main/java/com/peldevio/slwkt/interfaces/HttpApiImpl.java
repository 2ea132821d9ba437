/*
 * Turns each HttpApiInterface call into one asynchronous request and hands the parsed reply to the
 * caller's RequestClientCallBack. Every method builds a new JavaRequestClient for the activity,
 * writes its arguments into the shared request map and sends that map in one of three ways: as
 * JSON to a relative action on the main platform, as a file upload, or to a full URL on one of two
 * competition servers picked by the static competitionUrlType. Replies are parsed through fastjson
 * TypeReference into BaseResult or CompetitionResult. An inner callback unwraps the data, plus a
 * count for paged lists, and most failures call failed(null) and then toast the server message.
 */
package com.peldevio.slwkt.interfaces;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.http.JavaRequestClient;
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
import com.peldevio.slwkt.model.entity.GetAdminPeopleListResult;
import com.peldevio.slwkt.model.entity.Project;
import com.peldevio.slwkt.model.entity.ProjectDetail;
import com.peldevio.slwkt.model.entity.RankEntity;
import com.peldevio.slwkt.model.entity.StudentArchive;
import com.peldevio.slwkt.model.entity.VideoCourse;
import com.peldevio.slwkt.model.entity.VideoCourseEntity;
import com.peldevio.slwkt.model.entity.VideoPosition;
import com.peldevio.slwkt.model.entity.VideoProject;
import com.peldevio.slwkt.model.result.AdminRankResult;
import com.peldevio.slwkt.model.result.BaseResult;
import com.peldevio.slwkt.model.result.CompetitionDeptResult;
import com.peldevio.slwkt.model.result.CompetitionResult;
import com.peldevio.slwkt.model.result.DeptRank;
import com.peldevio.slwkt.model.result.ExamInfoResult;
import com.peldevio.slwkt.model.result.ExamPaperResult;
import com.peldevio.slwkt.model.result.ExerciseResult;
import com.peldevio.slwkt.model.result.GetAdminCommonStatisticsListResult;
import com.peldevio.slwkt.model.result.GetAdminProjectCourseListResult;
import com.peldevio.slwkt.model.result.GetAdminProjectResult;
import com.peldevio.slwkt.model.result.GetPersonDepAscResult;
import com.peldevio.slwkt.model.result.GetStudentDetialResult;
import com.peldevio.slwkt.model.result.GetVideoCourseListResult;
import com.peldevio.slwkt.model.result.GetVideoHomeDataResult;
import com.peldevio.slwkt.model.result.LoginResult;
import com.peldevio.slwkt.model.result.RankResult;
import com.peldevio.slwkt.model.result.SpecialEntity;
import com.peldevio.slwkt.model.result.Topic;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 类描述 接口实现类
 */
public class HttpApiImpl implements HttpApiInterface {
    /**
     * The activity handed to every JavaRequestClient this class creates. CompetitionLogin also
     * uses it as the Context for its Intent and calls startActivity on it.
     */
    private FragmentActivity mContext;

    /**
     * Shared body for every request sent through this instance. Each method only adds or
     * overwrites keys; only GetAdminCommonStatisticsList removes its empty name filters. A key set
     * by one call is otherwise still sent with every later call on the same instance. It is
     * public, so a caller can clear it or add keys before a call. Use a fresh instance when a
     * clean body is needed.
     */
    public HashMap<String, Object> request;

    /**
     * Base address for the competition calls. A competitionUrlType of 0 reads the first system
     * property and any other value reads the second; each falls back to its built-in default when
     * the property is unset. Example: competitionUrlType = 1, 2 or -1 all select the second
     * server. The field is static and is read again on every call, so a change affects every
     * instance from its next competition request onward.
     */
    private String getUrl(){
        return competitionUrlType==0?System.getProperty("zsjs.site-a.url", "https://api.site-a.example"):System.getProperty("zsjs.site-b.url", "https://api.site-b.example");
    }

    //竞赛服务器选择：0 或 1
    public static int competitionUrlType = 0;

    /**
     * The map is created once here and never replaced, so every call on this instance writes into
     * the same body.
     */
    public HttpApiImpl(FragmentActivity context) {
        this.mContext = context;
        request = new HashMap<>();
    }

    /**
     * Posts to raceRedirect with the ticket, race type, industry, company id and a user_type fixed
     * at 3. On success only the LoginResult data goes to the caller, with a count of 0. On failure
     * the caller gets failed(null) before any toast, and the toast appears only when the client
     * passed a non-null result.
     */
    @Override
    public void Login(String ticket, String industry, String companyId, String raceType, final RequestClientCallBack<LoginResult> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("ticket", ticket);//票据
        request.put("race_type", raceType);//类型
        request.put("industry", industry);//行业
        request.put("company_id",companyId);
        request.put("user_type", 3);
        // The empty anonymous TypeReference subclass lets fastjson keep the full generic type
        // BaseResult<LoginResult> at runtime. Its type argument must match the callback's type
        // parameter, or the parsed data will not have the type the callback expects.
        requestClient.httpPostByJsonNewPlatform("raceRedirect", request, new TypeReference<BaseResult<LoginResult>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<LoginResult>() {
                    @Override
                    public void callBack(BaseResult<LoginResult> ret) {
                        // A count of 0 marks a reply that is not paged. The paged methods below
                        // pass a total taken from the reply instead.
                        callBack.callBack(ret.getData(), 0);
                    }

                    // Progress is ignored. Every loading override in this class has an empty body.
                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<LoginResult> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }

    /**
     * projectStatus picks the project_status string: 1 sends "3", and any other value sends "4"
     * (for example 2 or 0). The company id is read from BaseInfo.getUserInfo() at call time, not
     * passed in. The project list goes to the caller with a count of 0.
     */
    @Override
    public void GetProjectList(int projectStatus, String projectId, final RequestClientCallBack<ArrayList<Project>> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        // String concatenation makes the value a String in the JSON body, not a number.
        request.put("project_status", projectStatus == 1 ? 3 + "" : 4 + "");//1进行中项目；2已结束专项
        request.put("company_id", BaseInfo.getUserInfo().getCompanyId());//企业id
        requestClient.httpPostByJsonNewPlatform("project/info", request, new TypeReference<BaseResult<ArrayList<Project>>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<ArrayList<Project>>() {
                    @Override
                    public void callBack(BaseResult<ArrayList<Project>> ret) {
                        callBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<ArrayList<Project>> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }


    /**
     * Posts to exam/result. examId is written under the project_id key, so the server reads the
     * exam number from project_id. The ExamInfoResult goes to the caller with a count of 0.
     */
    @Override
    public void GetExamInfo(String examId, String examType, final RequestClientCallBack<ExamInfoResult> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("project_id", examId);//考试编号
        request.put("exam_type", examType);//考试类型
        requestClient.httpPostByJsonNewPlatform("exam/result", request, new TypeReference<BaseResult<ExamInfoResult>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<ExamInfoResult>() {
                    @Override
                    public void callBack(BaseResult<ExamInfoResult> ret) {
                        callBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<ExamInfoResult> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }


    /**
     * Posts project_id and exam_type to exam/page. On success the caller gets the ExamPaperResult,
     * and the count is that result's own getCount() rather than 0.
     */
    @Override
    public void GetExamPaper(String examId, String projectId, String examType, final RequestClientCallBack<ExamPaperResult> callBack) {

        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("project_id", projectId);//项目编号
        request.put("exam_type", examType);//考试类型
        requestClient.httpPostByJsonNewPlatform("exam/page", request, new TypeReference<BaseResult<ExamPaperResult>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<ExamPaperResult>() {
                    @Override
                    public void callBack(BaseResult<ExamPaperResult> ret) {
                        // The count is read from inside the data, so a successful reply is
                        // expected to carry a data object.
                        callBack.callBack(ret.getData(), ret.getData().getCount());
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<ExamPaperResult> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }


    /**
     * Paged request to the caller-chosen action. page_index is pageNum and page_size is pageSize,
     * both sent as ints. Example: pageNum 2 and pageSize 20 put page_index=2 and page_size=20 into
     * the body. The reply is parsed as an ExerciseResult, not as a bare list.
     */
    @Override
    public void GetExerciseList(String projectId, final String action, int pageNum, int pageSize, final RequestClientCallBack<ArrayList<Topic>> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("page_size", pageSize);//每页显示条数
        request.put("page_index", pageNum);//页数
        request.put("project_id", projectId);//项目id
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<ExerciseResult>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<ExerciseResult>() {
                    @Override
                    public void callBack(BaseResult<ExerciseResult> ret) {
                        // Both values come from the ExerciseResult wrapper: getDatas() is the
                        // Topic list and getCount() is the total passed as the count.
                        callBack.callBack(ret.getData().getDatas(), ret.getData().getCount());
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<ExerciseResult> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }

    /**
     * Loads the whole error or collection list in one request, with paging pinned regardless of
     * what the caller needs. A reply whose count is 0 is reported as a failure: the caller gets
     * failed(null) and a fixed toast saying there are no questions, so an empty list never reaches
     * callBack.
     */
    @Override
    public void GetErrorOrCollectList(String projectId, final String action, final RequestClientCallBack<ArrayList<Topic>> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("project_id", projectId);//项目id
        request.put("page_index", 1);//页数
        // 501 is sent as is, together with page 1, so a single reply carries up to that many
        // items.
        request.put("page_size", 501);
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<ExerciseResult>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<ExerciseResult>() {

                    @Override
                    public void callBack(BaseResult<ExerciseResult> ret) {
                        // A successful reply with no items goes through failed, not callBack, and
                        // the toast text is fixed here rather than taken from the server.
                        if (ret.getData().getCount() == 0) {
                            callBack.failed(null);
                            if (ret != null) {
                                ToastUtils.showToast("暂无题目");
                            }
                        } else {
                            callBack.callBack(ret.getData().getDatas(), ret.getData().getCount());
                        }
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<ExerciseResult> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }

    /**
     * exerciseId is written as project_id and posted to the caller-chosen action. The
     * SpecialEntity list goes back with a count of 0.
     */
    @Override
    public void GetSpecialList(String exerciseId, String action, final RequestClientCallBack<ArrayList<SpecialEntity>> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("project_id", exerciseId);//项目编号
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<ArrayList<SpecialEntity>>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<ArrayList<SpecialEntity>>() {
                    @Override
                    public void callBack(BaseResult<ArrayList<SpecialEntity>> ret) {
                        callBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<ArrayList<SpecialEntity>> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });

    }


    /**
     * Sends the exercise id and the answer list to action and passes the whole BaseResult to the
     * caller; no toast is shown, whatever the server answers.
     */
    @Override
    public void CommitExerciseAnswer(String exerciseId, String action, ArrayList<AnswerEntity> result, final RequestClientCallBack<BaseResult> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("project_id", exerciseId);//练习编号
        // The answer list is put into the map as the ArrayList object itself and goes out with the
        // rest of the body.
        request.put("answers", result);//考生答案
        // The data type is Object, so the reply is not mapped to a model class. The caller
        // inspects the BaseResult itself.
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<Object>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<Object>() {
                    @Override
                    public void callBack(BaseResult<Object> ret) {
                        callBack.callBack(ret, 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<Object> ret) {
                        // Unlike the other failure handlers, ret is passed on as it arrives, null
                        // included, and no message is toasted here.
                        callBack.failed(ret);
                    }

                });
    }

    /**
     * Sends a whole exam submission in one body: project_id, exam_no, start time, exam type, total
     * score as an int, duration as a string and the answer list. Success passes the full
     * BaseResult to the caller, not only its data. Failure gives failed(null) and toasts the
     * server message, unlike CommitExerciseAnswer, which hands failures through untouched.
     */
    @Override
    public void CommitExamAnswer(String examId, String examNo, String examTime, String examType, int examScore,
                                 String examDuration, String action, ArrayList<AnswerEntity> result, final RequestClientCallBack<BaseResult> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("project_id", examId);//考试编号
        request.put("exam_no", examNo);//考卷编号
        request.put("exam_time", examTime);//开始考试时间
        request.put("exam_type", examType);//考卷类型
        // examScore is an int parameter, so it goes out as a JSON number, while the time and
        // duration values go out as strings.
        request.put("exam_score", examScore);//考试总分数
        request.put("exam_duration", examDuration);//考试时长
        request.put("answers", result);//考试考生试卷答案
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<Object>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<Object>() {

                    @Override
                    public void callBack(BaseResult<Object> ret) {
                        callBack.callBack(ret, 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<Object> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });

    }


    /**
     * projectId is written as project_id and posted to action. The CourseEntity list returns with
     * a count of 0 and no paging.
     */
    @Override
    public void GetCourseList(String projectId, String action, final RequestClientCallBack<ArrayList<CourseEntity>> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("project_id", projectId);//项目id
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<ArrayList<CourseEntity>>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<ArrayList<CourseEntity>>() {
                    @Override
                    public void callBack(BaseResult<ArrayList<CourseEntity>> ret) {
                        callBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<ArrayList<CourseEntity>> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }


    /**
     * Posts the exercise id as project_id to action. The ExerciseHistoryEntity goes to the caller
     * with a count of 0.
     */
    @Override
    public void GetExerciseHistory(String exerciseId, String action, final RequestClientCallBack<ExerciseHistoryEntity> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("project_id", exerciseId);//项目ID
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<ExerciseHistoryEntity>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<ExerciseHistoryEntity>() {

                    @Override
                    public void callBack(BaseResult<ExerciseHistoryEntity> ret) {
                        callBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<ExerciseHistoryEntity> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }

    /**
     * Same shape as GetExerciseHistory, but the reply is parsed as an ExamHistoryEntity. The exam
     * id is again written under project_id.
     */
    @Override
    public void GetExamHistory(String examId, String action, final RequestClientCallBack<ExamHistoryEntity> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("project_id", examId);//项目ID
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<ExamHistoryEntity>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<ExamHistoryEntity>() {
                    @Override
                    public void callBack(BaseResult<ExamHistoryEntity> ret) {
                        callBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<ExamHistoryEntity> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }

    /**
     * The action parameter is the endpoint path, while type becomes the body's action field; they
     * are separate values. question_id and project_id are always written. An empty or null type
     * leaves the map's action key as it was, because TextUtils.isEmpty treats both the same.
     * Success returns the full BaseResult with a count of 0.
     */
    @Override
    public void AddCollectOrDeleteErrorAndCollect(String questionId, String projectId, String type, String action, final RequestClientCallBack<BaseResult<Object>> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("question_id", questionId);//待收藏或者删除的题目ID
        request.put("project_id", projectId);//项目ID
        if (!TextUtils.isEmpty(type)) {
            request.put("action", type);
        }
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<Object>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<Object>() {
                    @Override
                    public void callBack(BaseResult<Object> ret) {
                        callBack.callBack(ret, 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<Object> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });

    }

    /**
     * Paged rank request scoped to the logged-in user's company, which is read from BaseInfo at
     * call time. page_index and page_size are sent as ints.
     */
    @Override
    public void GetRankList(final String projectId, int pageIndex, int pageSize, String action, final RequestClientCallBack<ArrayList<RankEntity>> callBack) {
        final JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("project_id", projectId);//项目ID
        request.put("page_index", pageIndex);//第几页
        request.put("page_size", pageSize);//每页显示多少条
        request.put("company_id", BaseInfo.getUserInfo().getCompanyId());//企业id

        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<RankResult>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<RankResult>() {
                    @Override
                    public void callBack(BaseResult<RankResult> ret) {

                        // RankResult names its list getResult() and its total getCount(), not
                        // getRecords() and getTotal() like the admin results.
                        callBack.callBack(ret.getData().getResult(), ret.getData().getCount());
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<RankResult> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });

    }


    /**
     * projectStatus is sent as the string given. GetProjectList, by contrast, maps 1 to "3" and
     * every other value to "4". The company id again comes from BaseInfo.
     */
    @Override
    public void GetVideoProjectList(String projectStatus, String action, final RequestClientCallBack<ArrayList<VideoProject>> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("project_status", projectStatus);//项目状态
        request.put("company_id", BaseInfo.getUserInfo().getCompanyId());//企业id
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<ArrayList<VideoProject>>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<ArrayList<VideoProject>>() {
                    @Override
                    public void callBack(BaseResult<ArrayList<VideoProject>> ret) {
                        callBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<ArrayList<VideoProject>> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });

    }


    /**
     * Which filter keys are written depends on courseType. With 0, none of company_id, course_type
     * or course_name is written. With 6, all three are written. Any other value writes only
     * company_id and course_type. Example: courseType 2 with courseName "x" sends company_id and
     * course_type 2 but does not write course_name. The caller gets getRecords() and, as the
     * count, getTotal().
     */
    @Override
    public void GetVideoCourseList(String courseName, int pageIndex, int size, String companyId, int courseType, String trainRoleId, String projectId,
                                   String action, final RequestClientCallBack<ArrayList<VideoCourseEntity>> callBack) {

        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        if (courseType != 0) {
            if (courseType == 6) {
                request.put("company_id", companyId);//公司Id
                request.put("course_name", courseName);//课程名称
                request.put("course_type", courseType);//课程类型
            } else {
                request.put("company_id", companyId);//公司Id
                request.put("course_type", courseType);//课程类型
            }

        }
        // project_id is written after the branch, so it goes out for every courseType, 0 included.
        request.put("project_id", projectId);//项目id
        // Concatenation turns the page values into strings, e.g. pageIndex 3 becomes "3". Most
        // other paged methods here send ints.
        request.put("page_index", pageIndex + "");//页码
        request.put("page_size", size + "");//大小
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<GetVideoCourseListResult>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<GetVideoCourseListResult>() {
                    @Override
                    public void callBack(BaseResult<GetVideoCourseListResult> ret) {

                        callBack.callBack(ret.getData().getRecords(), ret.getData().getTotal());
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<GetVideoCourseListResult> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }

                    }

                });
    }

    /**
     * Posts the company id to action and returns the AdminStatisticsEntity with a count of 0.
     */
    @Override
    public void GetAdminHomePageInfo(String companyId, final String action, final RequestClientCallBack<AdminStatisticsEntity> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("company_id", companyId);//企业id
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<AdminStatisticsEntity>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<AdminStatisticsEntity>() {
                    @Override
                    public void callBack(BaseResult<AdminStatisticsEntity> ret) {

                        callBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<AdminStatisticsEntity> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }

                    }

                });
    }

    /**
     * Every paging and filter value arrives as a String and is sent as given, so page_index and
     * page_size are strings here. userId is written under user_id.
     */
    @Override
    public void GetAdminProjectList(String companyId, String userId, String action, String projectStatus, String pageIndex, String size,
                                    final RequestClientCallBack<ArrayList<AdminProjectEntity>> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("company_id", companyId);//公司Id
        request.put("project_status", projectStatus);//项目状态
        request.put("page_index", pageIndex);//页码
        request.put("page_size", size);//大小
        request.put("user_id", userId);//userId
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<GetAdminProjectResult>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<GetAdminProjectResult>() {
                    @Override
                    public void callBack(BaseResult<GetAdminProjectResult> ret) {
                        // Records and total come from the GetAdminProjectResult wrapper. The total
                        // is the count the caller uses for paging.
                        callBack.callBack(ret.getData().getRecords(), ret.getData().getTotal());
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<GetAdminProjectResult> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }

                    }

                });
    }


    /**
     * Writes project_id and posts to the caller-chosen action. The ProjectDetail reply goes back
     * with a count of 0.
     */
    @Override
    public void GetProjectBaseInfo(String projectType, String projectId, String exerciseId, String examId, String action, final RequestClientCallBack<ProjectDetail> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("project_id", projectId);
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<ProjectDetail>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<ProjectDetail>() {
                    @Override
                    public void callBack(BaseResult<ProjectDetail> ret) {
                        callBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<ProjectDetail> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }


    /**
     * Paged request; the records and the server's total go to the caller.
     */
    @Override
    public void GetAdminProjectCourseList(int pageIndex, int size, String projectType, String projectId, String exerciseId, String examId,
                                          String action, final RequestClientCallBack<ArrayList<AdminProjectCourseEntity>> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("project_id", projectId);
        request.put("project_type", projectType);//项目类型
        request.put("page_index", pageIndex);//页码
        request.put("page_size", size);//大小
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<GetAdminProjectCourseListResult>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<GetAdminProjectCourseListResult>() {
                    @Override
                    public void callBack(BaseResult<GetAdminProjectCourseListResult> ret) {
                        // The total is taken from the wrapper, so the caller can page with it; the
                        // records are the current page.
                        callBack.callBack(ret.getData().getRecords(), ret.getData().getTotal());
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<GetAdminProjectCourseListResult> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }

    /**
     * Paged statistics list filtered by company, project and project type, with optional
     * department and user name searches. TextUtils.isEmpty treats null and "" alike, so either
     * value drops its filter. page_index and page_size are sent as ints. The caller gets
     * getRecords() and getTotal().
     */
    @Override
    public void GetAdminCommonStatisticsList(String companyId, String deptName, String userName, int pageIndex, int size, String projectType,
                                             String projectId, String exerciseId, String examId,
                                             String action, final RequestClientCallBack<ArrayList<AdminCommonStatisticsEntity>> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("project_id", projectId);
        request.put("company_id", companyId);//企业id
        request.put("project_type", projectType);//项目类型
        request.put("page_index", pageIndex);//页码
        request.put("page_size", size);//大小
        // An empty deptName sends no dept_name key, also when an earlier call on this instance
        // put one.
        if (!TextUtils.isEmpty(deptName)) {
            request.put("dept_name", deptName);//搜索内容
        } else {
            request.remove("dept_name");
        }
        // An empty userName sends no user_name key, also when an earlier call on this instance
        // put one.
        if (!TextUtils.isEmpty(userName)) {
            request.put("user_name", userName);//搜索内容
        } else {
            request.remove("user_name");
        }

        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<GetAdminCommonStatisticsListResult>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<GetAdminCommonStatisticsListResult>() {
                    @Override
                    public void callBack(BaseResult<GetAdminCommonStatisticsListResult> ret) {
                        callBack.callBack(ret.getData().getRecords(), ret.getData().getTotal());
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<GetAdminCommonStatisticsListResult> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }

    /**
     * Unlike GetAdminCommonStatisticsList, user_name and dept_id are written on every call, null
     * or empty included, so a blank search still sends both keys. type is sent as an int under the
     * type key. Records and total go to the caller.
     */
    @Override
    public void GetAdminPeopleList(String companyId, String dept_id, int type, String userName, int pageIndex, int size,
                                   String action, final RequestClientCallBack<ArrayList<AdminStudent>> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("company_id", companyId);//企业id
        request.put("user_name", userName);//搜索内容
        request.put("dept_id", dept_id);//部门id
        request.put("page_index", pageIndex);//页码
        request.put("page_size", size);//大小
        request.put("type", type);//搜索类型
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<GetAdminPeopleListResult>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<GetAdminPeopleListResult>() {
                    @Override
                    public void callBack(BaseResult<GetAdminPeopleListResult> ret) {
                        callBack.callBack(ret.getData().getRecords(), ret.getData().getTotal());
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<GetAdminPeopleListResult> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }


    /**
     * apCourseId is written as course_id and posted to action. The VideoCourse reply returns with
     * a count of 0.
     */
    @Override
    public void GetCourseDetail(String apCourseId, String action, final RequestClientCallBack<VideoCourse> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("course_id", apCourseId);//课程id
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<VideoCourse>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<VideoCourse>() {
                    @Override
                    public void callBack(BaseResult<VideoCourse> ret) {
                        callBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<VideoCourse> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }

    /**
     * Reports study progress for one course in a single post: course, project, study time as a
     * string, the watch position list and the operation date string. On success the caller
     * receives the reply's data, not the full BaseResult.
     */
    @Override
    public void AddWatchTime(String date, String action,
                             String apCourseId, String projectId, String studyTime, ArrayList<VideoPosition> watchPositions, final RequestClientCallBack<Object> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("course_id", apCourseId);//课程编号
        request.put("project_id", projectId);//项目id
        request.put("study_time", studyTime);//学习时长
        // The VideoPosition list is put into the map as the list object itself and goes out with
        // the rest of the body.
        request.put("watch_positions", watchPositions);//观看位置
        request.put("oper_date", date);//操作日期
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<Object>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<Object>() {
                    @Override
                    public void callBack(BaseResult<Object> ret) {
                        callBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<Object> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }


    /**
     * course_type is written only when courseType is non-empty; otherwise the map keeps whatever
     * course_type it already holds. company_id is always written.
     */
    @Override
    public void GetVideoHomeData(String action, String companyId, String courseType, final RequestClientCallBack<GetVideoHomeDataResult> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("company_id", companyId);//企业id
        if (!TextUtils.isEmpty(courseType)) {
            request.put("course_type", courseType);//课程类型
        }
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<GetVideoHomeDataResult>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<GetVideoHomeDataResult>() {
                    @Override
                    public void callBack(BaseResult<GetVideoHomeDataResult> ret) {
                        // The count here is getStudylistCount() from inside the result, not a page
                        // total.
                        callBack.callBack(ret.getData(), ret.getData().getStudylistCount());
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<GetVideoHomeDataResult> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }


    /**
     * Paged per-student archive query. Show type, project, user, training role and paging are all
     * written; page_index and page_size are sent as ints. The caller gets getRecords() and
     * getTotal().
     */
    @Override
    public void GetStudentDetial(String action, String projectId, String showType,
                                 String userId, String trainRoleId, int pageIndex, int size, final RequestClientCallBack<ArrayList<StudentArchive>> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("show_type", showType);//显示类型
        request.put("project_id", projectId);//项目ID
        request.put("user_id", userId);//用户id
        request.put("train_role_id", trainRoleId);//培训角色id
        request.put("page_index", pageIndex);//页码
        request.put("page_size", size);//大小
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<GetStudentDetialResult>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<GetStudentDetialResult>() {
                    @Override
                    public void callBack(BaseResult<GetStudentDetialResult> ret) {
                        callBack.callBack(ret.getData().getRecords(), ret.getData().getTotal());
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<GetStudentDetialResult> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }


    /**
     * Writes no keys of its own. The body is whatever the shared map already holds, or empty on a
     * fresh instance. The GetPersonDepAscResult goes back with a count of 0.
     */
    @Override
    public void GetMyRank(String action, final RequestClientCallBack<GetPersonDepAscResult> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        requestClient.httpPostByJsonNewPlatform(action, request, new TypeReference<BaseResult<GetPersonDepAscResult>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<GetPersonDepAscResult>() {
                    @Override
                    public void callBack(BaseResult<GetPersonDepAscResult> ret) {
                        callBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<GetPersonDepAscResult> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });

    }


    /**
     * Posts to the fixed endpoint project/everyProjectInfo with show_type pinned to 3 and examId
     * sent as project_id. It writes the same user and training role keys as GetStudentDetial but
     * no paging keys. The ExamEntity returns with a count of 0.
     */
    @Override
    public void GetStudentExamDetial(String examId, String userId, String trainRoleId, final RequestClientCallBack<ExamEntity> callBack) {

        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("show_type", 3);//显示类型
        request.put("project_id", examId);//项目ID
        request.put("user_id", userId);//用户id
        request.put("train_role_id", trainRoleId);//培训角色id
        requestClient.httpPostByJsonNewPlatform("project/everyProjectInfo", request,
                new TypeReference<BaseResult<ExamEntity>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<ExamEntity>() {
                    @Override
                    public void callBack(BaseResult<ExamEntity> ret) {
                        callBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<ExamEntity> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }

    /**
     * Fetches the answered questions of one paper from exam/answer/page by exam_no and user_id.
     * The Topic list comes back unpaged with a count of 0.
     */
    @Override
    public void GetExamRecord(String examNo, String userId, final RequestClientCallBack<ArrayList<Topic>> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("exam_no", examNo);//考卷编号
        request.put("user_id", userId);//用户id
        requestClient.httpPostByJsonNewPlatform("exam/answer/page", request, new TypeReference<BaseResult<ArrayList<Topic>>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<ArrayList<Topic>>() {
                    @Override
                    public void callBack(BaseResult<ArrayList<Topic>> ret) {
                        callBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<ArrayList<Topic>> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }

                    }

                });

    }

    /**
     * Writes no keys and posts the shared map as it stands to banner/bannerInfo. The Banner list
     * comes back with a count of 0.
     */
    @Override
    public void GetBanners(final RequestClientCallBack<ArrayList<Banner>> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        requestClient.httpPostByJsonNewPlatform("banner/bannerInfo", request, new TypeReference<BaseResult<ArrayList<Banner>>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<ArrayList<Banner>>() {
                    @Override
                    public void callBack(BaseResult<ArrayList<Banner>> ret) {
                        callBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<ArrayList<Banner>> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }


    /**
     * pageSize comes before pageNum in the signature. Example: a call with (id, 20, 1, ...) writes
     * page_size=20 and page_index=1. rank_type and type are sent as ints under rank_type and
     * order_type. Records and total go to the caller.
     */
    @Override
    public void GetAdminRankList(String companyId, int pageSize, int pageNum, int rank_type, int type, final RequestClientCallBack<ArrayList<DeptRank>> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("company_id", companyId);//企业id
        request.put("page_size", pageSize);//大小
        request.put("page_index", pageNum);//页码
        request.put("rank_type", rank_type);//排名类型
        request.put("order_type", type);//排序类型
        requestClient.httpPostByJsonNewPlatform("admin/rank/page", request, new TypeReference<BaseResult<AdminRankResult>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<AdminRankResult>() {
                    @Override
                    public void callBack(BaseResult<AdminRankResult> ret) {
                        callBack.callBack(ret.getData().getRecords(), ret.getData().getTotal());
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<AdminRankResult> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }

    /**
     * Posts the company id to tree/groupTree. The Dept list comes back with a count of 0 and no
     * paging.
     */
    @Override
    public void GetAdminDeptList(String companyId, final RequestClientCallBack<ArrayList<Dept>> callBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("company_id", companyId);//企业id
        requestClient.httpPostByJsonNewPlatform("tree/groupTree", request, new TypeReference<BaseResult<ArrayList<Dept>>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<ArrayList<Dept>>() {
                    @Override
                    public void callBack(BaseResult<ArrayList<Dept>> ret) {
                        callBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<ArrayList<Dept>> ret) {
                        callBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }

    /**
     * Sends feedback together with attached files through httpPostWithFile. fileMap carries the
     * files, and the shared map carries the other fields. The company id and the user name are
     * read from BaseInfo's user at call time, not from the arguments. The caller gets the reply's
     * data with a count of 0.
     */
    @Override
    public void CommitFeedInfo(Map<String, File> fileMap, String questionId, String errorTypes, String content, final RequestClientCallBack<Object> clientCallBack) {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        request.put("company_id", BaseInfo.getUserInfo().getCompanyId());//企业id
        request.put("feed_content", content);//反馈内容
        request.put("error_type", errorTypes);//错误类型
        request.put("question_id", questionId);//题目ID
        request.put("user_name", BaseInfo.getUserInfo().getUsername());//用户名
        // fileMap is handed straight to the client together with the shared map. This is the only
        // method here that sends files.
        requestClient.httpPostWithFile(fileMap, "feedback/commitFeedInfo", request, new TypeReference<BaseResult<Object>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<Object>() {
                    @Override
                    public void callBack(BaseResult<Object> ret) {
                        clientCallBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<Object> ret) {
                        clientCallBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMeta().getMessage());
                        }
                    }

                });
    }

    /**
     * Posts the shared map to logout and ignores the outcome. Both success and failure handlers
     * are empty, so nothing is reported or toasted.
     */
    @Override
    public void Logout() {
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        requestClient.httpPostByJsonNewPlatform("logout", request, new TypeReference<BaseResult<Object>>() {
                },
                new JavaRequestClient.RequestClient4NewCallBack<Object>() {
                    @Override
                    public void callBack(BaseResult<Object> ret) {

                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(BaseResult<Object> ret) {

                    }

                });
    }

    /**
     * Logs in on the competition server chosen by getUrl(). It writes username and password into
     * the shared map and sends it through httpForCompetition to a full URL rather than a relative
     * action. On success the CompetitionLoginResult goes to the caller. A failure with code 1 also
     * opens the phone activation screen; any other failure only reports it and shows a toast.
     */
    @Override
    public void CompetitionLogin(final String password, final String username, int type,
                                 final RequestClientCallBack<CompetitionLoginResult> clientCallBack) {
        request.put("username", username);
        request.put("password", password);
        // The endpoint path is appended to the base from getUrl(), so competitionUrlType must hold
        // the wanted value before this call.
        String url = getUrl() + "/api-student/student/user/addlogin";
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        // The second argument is 0 in every competition call in this class.
        requestClient.httpForCompetition(url,
                0,
                request,
                new TypeReference<CompetitionResult<CompetitionLoginResult>>() {
                },
                new JavaRequestClient.RequestClient4Competition<CompetitionLoginResult>() {
                    @Override
                    public void callBack(CompetitionResult<CompetitionLoginResult> ret) {
                        clientCallBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(CompetitionResult<CompetitionLoginResult> ret) {
                        // With code 1, the toast and failed(null) come first. Then
                        // CommonFragmentActivity is started with the phone activation title, the
                        // ConfirmSmsFragment type, and the username and password from this call.
                        if (ret != null && ret.getCode() == 1) {
                            ToastUtils.showToast(ret.getMessage());
                            clientCallBack.failed(null);
                            Intent intent = new Intent(mContext, CommonFragmentActivity.class);
                            intent.putExtra("title", "手机号激活");
                            // The extra holds the enum's ordinal, so the receiving side must map
                            // the int back through the same enum order. Reordering
                            // CommonFragmentActivityType would change the value.
                            intent.putExtra("type", CommonFragmentActivityType.ConfirmSmsFragment.ordinal());
                            // The username is passed under the phone key.
                            intent.putExtra("phone", username);
                            intent.putExtra("password", password);
                            mContext.startActivity(intent);
                        } else {
                            // Any other code, or a null result, reports failed(null) first and
                            // toasts the message only when the result is non-null.
                            clientCallBack.failed(null);
                            if (ret != null) {
                                ToastUtils.showToast(ret.getMessage());
                            }
                        }
                    }
                }
        );
    }

    /**
     * Asks the competition server to send a verification code to phone. The String data in the
     * reply goes to the caller with a count of 0.
     */
    @Override
    public void getSms(String phone, final RequestClientCallBack<String> clientCallBack) {
        request.put("phone", phone);
        String url = getUrl() + "/api-web-student/student/modifyPsw/getregistercode";
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        requestClient.httpForCompetition(url,
                0,
                request,
                new TypeReference<CompetitionResult<String>>() {
                },
                new JavaRequestClient.RequestClient4Competition<String>() {
                    @Override
                    public void callBack(CompetitionResult<String> ret) {
                        clientCallBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(CompetitionResult<String> ret) {
                        clientCallBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMessage());
                        }
                    }
                }
        );
    }

    /**
     * Paged company search on the competition server. The keys are camelCase, unlike the
     * snake_case keys of the main platform: pageNum and pageSize are strings, and modetype is
     * fixed at 0.
     */
    @Override
    public void getDepts(String pageNum, String pageSize,
                         String searchName, final RequestClientCallBack<ArrayList<CompetitionDept>> clientCallBack) {
        request.put("pageNum", pageNum);
        request.put("pageSize", pageSize);
        request.put("searchName", searchName);
        request.put("modetype", 0);
        String url = getUrl() + "/api-web-student/student/getcompanylist";
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        requestClient.httpForCompetition(url,
                0,
                request,
                new TypeReference<CompetitionResult<CompetitionDeptResult>>() {
                },
                new JavaRequestClient.RequestClient4Competition<CompetitionDeptResult>() {
                    @Override
                    public void callBack(CompetitionResult<CompetitionDeptResult> ret) {
                        // CompetitionResult wraps a CompetitionDeptResult, which wraps the list,
                        // so getData().getData() unwraps both levels. getCount() becomes the
                        // caller's count.
                        clientCallBack.callBack(ret.getData().getData(), ret.getData().getCount());
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(CompetitionResult<CompetitionDeptResult> ret) {
                        clientCallBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMessage());
                        }
                    }
                }
        );
    }

    /**
     * Registers a competition account. The user's fields are sent as given, plus platid 2 and
     * shapcode 1234, which are fixed here. telephone and phone are separate arguments written to
     * separate keys. The reply's String data goes to the caller.
     */
    @Override
    public void register(String telephone, String phone, String companyid, String code, String name,
                         String username, String password, String email, String sex, final RequestClientCallBack<Object> clientCallBack) {
        request.put("phone", phone);
        request.put("telephone", telephone);
        request.put("companyid", companyid);
        request.put("code", code);
        request.put("nickname", name);
        request.put("username", username);
        request.put("password", password);
        request.put("email", email);
        request.put("sex", sex);
        request.put("platid", 2);
        request.put("shapcode", 1234);
        String url = getUrl() + "/api-student/student/user/modifyPsw/addregister";
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        requestClient.httpForCompetition(url,
                0,
                request,
                new TypeReference<CompetitionResult<String>>() {
                },
                new JavaRequestClient.RequestClient4Competition<String>() {
                    @Override
                    public void callBack(CompetitionResult<String> ret) {
                        clientCallBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(CompetitionResult<String> ret) {
                        clientCallBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMessage());
                        }
                    }
                }
        );
    }


    /**
     * Checks an SMS code for phone on the competition server. isCommon is sent as an int under
     * iscommon. The reply's data goes to the caller with a count of 0, and a failure toasts the
     * server's message.
     */
    @Override
    public void verifySmsCode(final String phone, String code, int isCommon,
                              final RequestClientCallBack<Object> requestClientCallBack) {
        request.put("phone", phone);
        request.put("code", code);
        request.put("iscommon", isCommon);
        String url = getUrl() + "/api-web-student/student/modifyPsw/updatecode";
        JavaRequestClient requestClient = new JavaRequestClient(mContext);
        requestClient.httpForCompetition(url,
                0,
                request,
                new TypeReference<CompetitionResult<Object>>() {
                },
                new JavaRequestClient.RequestClient4Competition<Object>() {
                    @Override
                    public void callBack(CompetitionResult<Object> ret) {
                        requestClientCallBack.callBack(ret.getData(), 0);
                    }

                    @Override
                    public void loading(long total, long current) {

                    }

                    @Override
                    public void failed(CompetitionResult<Object> ret) {
                        requestClientCallBack.failed(null);
                        if (ret != null) {
                            ToastUtils.showToast(ret.getMessage());
                        }
                    }
                }
        );
    }

}
