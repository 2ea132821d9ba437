/*
 * Resolves Android data-binding layouts to their binding objects. getDataBinder switches on a
 * layout resource id and passes the view and binding component to the matching binding class's
 * static bind method. getLayoutId turns a root-view tag such as "layout/activity_login_0" into
 * that same id, and convertBrIdToString turns a bindable-property index into its name through the
 * fixed InnerBrLookup array. Each id getLayoutId can return has a case in getDataBinder, and a
 * null or unknown tag yields 0, for which getDataBinder returns null. No instance state is kept,
 * so every result depends only on the arguments.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in android.databinding can create or call it; the no-argument
 * constructor stores nothing, and any instance answers the same way.
 */
class DataBinderMapper {
  /**
   * A static final int with a literal value, so it is a compile-time constant that can be read
   * without an instance.
   */
  final static int TARGET_MIN_SDK = 14;
  public DataBinderMapper() {
  }
  /**
   * The result comes from one switch with a case per known layout id, and each case returns
   * whatever that layout's binding class builds from the given view and component. Neither
   * argument is checked here; both are handed on as received. For example, the id getLayoutId
   * returns for "layout/activity_login_0" reaches the activity_login case and yields
   * ActivityLoginBinding.bind(view, bindingComponent). Any id without a case falls through to the
   * null at the end.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Every case label must be a compile-time constant, so the com.peldevio.zsjs.R.layout fields
    // used here have to be static final ints. Adding a layout means adding a case here and a
    // matching tag case in getLayoutId.
    switch(layoutId) {
                // This case and the next one bind through classes in a separate databinding
                // package from the later cases, so moving or renaming those classes means editing
                // just these two returns.
                case com.peldevio.zsjs.R.layout.activity_preview_picture: {
          return com.peldevio.photoselectmoudle.databinding.ActivityPreviewPictureBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.activity_selector: {
          return com.peldevio.photoselectmoudle.databinding.ActivitySelectorBinding.bind(view, bindingComponent);
        }
                // From here on every binding class lives in the slwkt databinding package, while
                // the ids still come from com.peldevio.zsjs.R.
                case com.peldevio.zsjs.R.layout.activity_login: {
          // Each case returns straight from its braces, so no case can fall into the next one. The
          // braces only give each case its own scope.
          return com.peldevio.slwkt.databinding.ActivityLoginBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.activity_message: {
          return com.peldevio.slwkt.databinding.ActivityMessageBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.activity_video_player: {
          return com.peldevio.slwkt.databinding.ActivityVideoPlayerBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.admin_project_item: {
          // Item layouts and full-screen layouts go through the same path; the mapper makes no
          // distinction between them beyond the binding class it picks.
          return com.peldevio.slwkt.databinding.AdminProjectItemBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.admin_student_item: {
          return com.peldevio.slwkt.databinding.AdminStudentItemBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.admindept_fragment: {
          return com.peldevio.slwkt.databinding.AdmindeptFragmentBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.adminrank_fragment: {
          return com.peldevio.slwkt.databinding.AdminrankFragmentBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.adminrank_item: {
          return com.peldevio.slwkt.databinding.AdminrankItemBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.answer_photo_item: {
          return com.peldevio.slwkt.databinding.AnswerPhotoItemBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.collect_dialog: {
          return com.peldevio.slwkt.databinding.CollectDialogBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.commit_dialog: {
          return com.peldevio.slwkt.databinding.CommitDialogBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.confirm_fragment: {
          return com.peldevio.slwkt.databinding.ConfirmFragmentBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.contact_fragment: {
          return com.peldevio.slwkt.databinding.ContactFragmentBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.course_item_view: {
          return com.peldevio.slwkt.databinding.CourseItemViewBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.curriculum_item: {
          return com.peldevio.slwkt.databinding.CurriculumItemBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.dept_item: {
          // Java rejects duplicate case labels at compile time, so two layout constants with the
          // same value would stop this switch from building. Each layout id here must therefore be
          // distinct.
          return com.peldevio.slwkt.databinding.DeptItemBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.download_dialog: {
          return com.peldevio.slwkt.databinding.DownloadDialogBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.error_feedback_fragment: {
          return com.peldevio.slwkt.databinding.ErrorFeedbackFragmentBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.feedback_select_item: {
          return com.peldevio.slwkt.databinding.FeedbackSelectItemBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.filetablist_fragment: {
          return com.peldevio.slwkt.databinding.FiletablistFragmentBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.filewebview_fragment: {
          return com.peldevio.slwkt.databinding.FilewebviewFragmentBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_admin_rank_list: {
          return com.peldevio.slwkt.databinding.FragmentAdminRankListBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_admin_statistics: {
          return com.peldevio.slwkt.databinding.FragmentAdminStatisticsBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_collect: {
          return com.peldevio.slwkt.databinding.FragmentCollectBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_competition_webview: {
          return com.peldevio.slwkt.databinding.FragmentCompetitionWebviewBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_curriculum: {
          return com.peldevio.slwkt.databinding.FragmentCurriculumBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_exam_grade: {
          return com.peldevio.slwkt.databinding.FragmentExamGradeBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_gradehistory: {
          return com.peldevio.slwkt.databinding.FragmentGradehistoryBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_imitate_question: {
          return com.peldevio.slwkt.databinding.FragmentImitateQuestionBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_people: {
          return com.peldevio.slwkt.databinding.FragmentPeopleBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_person_archive: {
          return com.peldevio.slwkt.databinding.FragmentPersonArchiveBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_person_list: {
          return com.peldevio.slwkt.databinding.FragmentPersonListBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_person_test: {
          // Case order has no effect on which binding is chosen, because a switch jumps directly
          // to the label equal to layoutId. Cases can be added anywhere in the list.
          return com.peldevio.slwkt.databinding.FragmentPersonTestBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_platform_home_exercise: {
          return com.peldevio.slwkt.databinding.FragmentPlatformHomeExerciseBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_platform_imitate_question: {
          return com.peldevio.slwkt.databinding.FragmentPlatformImitateQuestionBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_practice_test: {
          return com.peldevio.slwkt.databinding.FragmentPracticeTestBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_practice_test_over: {
          return com.peldevio.slwkt.databinding.FragmentPracticeTestOverBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_project_base_info: {
          return com.peldevio.slwkt.databinding.FragmentProjectBaseInfoBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_project_course: {
          return com.peldevio.slwkt.databinding.FragmentProjectCourseBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_project_detail: {
          return com.peldevio.slwkt.databinding.FragmentProjectDetailBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_project_exam: {
          return com.peldevio.slwkt.databinding.FragmentProjectExamBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_project_grade: {
          return com.peldevio.slwkt.databinding.FragmentProjectGradeBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_project_list: {
          return com.peldevio.slwkt.databinding.FragmentProjectListBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_project_process: {
          return com.peldevio.slwkt.databinding.FragmentProjectProcessBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_projectrank: {
          return com.peldevio.slwkt.databinding.FragmentProjectrankBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_select_project: {
          return com.peldevio.slwkt.databinding.FragmentSelectProjectBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_special: {
          return com.peldevio.slwkt.databinding.FragmentSpecialBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_vediohome: {
          return com.peldevio.slwkt.databinding.FragmentVediohomeBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_video_detail_info: {
          return com.peldevio.slwkt.databinding.FragmentVideoDetailInfoBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_video_project: {
          return com.peldevio.slwkt.databinding.FragmentVideoProjectBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.fragment_video_project_serach: {
          return com.peldevio.slwkt.databinding.FragmentVideoProjectSerachBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.grade_item: {
          return com.peldevio.slwkt.databinding.GradeItemBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.home_dialog: {
          return com.peldevio.slwkt.databinding.HomeDialogBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.homegridview_item: {
          return com.peldevio.slwkt.databinding.HomegridviewItemBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.input_edittext_fragment: {
          return com.peldevio.slwkt.databinding.InputEdittextFragmentBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.people_ranl_fragment: {
          return com.peldevio.slwkt.databinding.PeopleRanlFragmentBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.project_rank_item: {
          return com.peldevio.slwkt.databinding.ProjectRankItemBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.register_one_fragment: {
          return com.peldevio.slwkt.databinding.RegisterOneFragmentBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.register_step_two_fragment: {
          // The binding class name is the layout name in upper camel case with "Binding" added,
          // e.g. register_step_two_fragment gives RegisterStepTwoFragmentBinding. A new case
          // should follow the same pattern.
          return com.peldevio.slwkt.databinding.RegisterStepTwoFragmentBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.select_dept_fragment: {
          return com.peldevio.slwkt.databinding.SelectDeptFragmentBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.select_dept_item: {
          return com.peldevio.slwkt.databinding.SelectDeptItemBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.select_project_item: {
          return com.peldevio.slwkt.databinding.SelectProjectItemBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.singleline_item: {
          return com.peldevio.slwkt.databinding.SinglelineItemBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.student_exercise_item: {
          return com.peldevio.slwkt.databinding.StudentExerciseItemBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.student_train_item: {
          return com.peldevio.slwkt.databinding.StudentTrainItemBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.table_3_item_view: {
          return com.peldevio.slwkt.databinding.Table3ItemViewBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.table_4_item_view: {
          return com.peldevio.slwkt.databinding.Table4ItemViewBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.table_two: {
          return com.peldevio.slwkt.databinding.TableTwoBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.vediohome_item: {
          return com.peldevio.slwkt.databinding.VediohomeItemBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.video_info_item: {
          return com.peldevio.slwkt.databinding.VideoInfoItemBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.videocurselist_fragment: {
          return com.peldevio.slwkt.databinding.VideocurselistFragmentBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.view_choice_item: {
          return com.peldevio.slwkt.databinding.ViewChoiceItemBinding.bind(view, bindingComponent);
        }
                case com.peldevio.zsjs.R.layout.view_test_num_item: {
          // Last case; an id that matches none of the labels above skips the whole switch and
          // reaches the return below.
          return com.peldevio.slwkt.databinding.ViewTestNumItemBinding.bind(view, bindingComponent);
        }
      }
    // Reached for any unmatched id, including the 0 that getLayoutId returns for a null or unknown
    // tag. The caller receives null rather than an exception, so it must check the result before
    // using it.
    return null;
  }

  /**
   * Ignores both the view array and the id and returns null for every input, whatever the array
   * length.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }
  /**
   * Maps a view tag to a layout id in two steps. The switch on the tag's hash narrows the tag to
   * at most one candidate, and equals then confirms the full text, because different strings can
   * share a hash. Only tags of the form "layout/<name>_0" are listed, so "layout/activity_login_1"
   * or "layout-land/activity_login_0" returns 0 even though the layout name is known.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      // The null check must come before hashCode, which would throw a NullPointerException on a
      // null tag. Returning 0 keeps null on the same "not found" path as an unknown tag.
      return 0;
    }
    // The hash is computed once and reused by the switch. String.hashCode is fully specified by
    // the Java platform, so each constant label below stays equal to its tag's hash on every run
    // and device.
    final int code = tag.hashCode();
    // Switching on the int lets the JVM jump straight to a single candidate case instead of
    // comparing the tag against all 75 strings in turn.
    switch(code) {
      // Each label equals the hashCode of the string literal tested inside that case. If a
      // different tag happens to share the hash, equals fails and control moves on to break.
      case -2067016549: {
        if(tag.equals("layout/activity_selector_0")) {
          return com.peldevio.zsjs.R.layout.activity_selector;
        }
        // The break leaves the switch so the lookup ends at return 0. Without it, control would
        // run into the next case and repeat a string comparison that cannot succeed, since that
        // case's string has a different hash.
        break;
      }
      // Labels are listed in ascending numeric order. This does not change any result, but keeping
      // the order makes a new or duplicate label easier to spot.
      case -2064768725: {
        if(tag.equals("layout/download_dialog_0")) {
          return com.peldevio.zsjs.R.layout.download_dialog;
        }
        break;
      }
      case -2058798924: {
        if(tag.equals("layout/homegridview_item_0")) {
          return com.peldevio.zsjs.R.layout.homegridview_item;
        }
        break;
      }
      case -2018286112: {
        if(tag.equals("layout/fragment_project_exam_0")) {
          return com.peldevio.zsjs.R.layout.fragment_project_exam;
        }
        break;
      }
      case -2013520600: {
        if(tag.equals("layout/fragment_admin_rank_list_0")) {
          return com.peldevio.zsjs.R.layout.fragment_admin_rank_list;
        }
        break;
      }
      case -1867208420: {
        // This tag and "layout/fragment_video_project_serach_0" share a long prefix yet have
        // different labels. Because equals compares whole strings, a prefix alone never matches.
        if(tag.equals("layout/fragment_video_project_0")) {
          return com.peldevio.zsjs.R.layout.fragment_video_project;
        }
        break;
      }
      case -1840064349: {
        if(tag.equals("layout/course_item_view_0")) {
          return com.peldevio.zsjs.R.layout.course_item_view;
        }
        break;
      }
      case -1836452552: {
        if(tag.equals("layout/fragment_practice_test_over_0")) {
          return com.peldevio.zsjs.R.layout.fragment_practice_test_over;
        }
        break;
      }
      case -1831191905: {
        if(tag.equals("layout/fragment_project_list_0")) {
          return com.peldevio.zsjs.R.layout.fragment_project_list;
        }
        break;
      }
      case -1829075006: {
        if(tag.equals("layout/singleline_item_0")) {
          return com.peldevio.zsjs.R.layout.singleline_item;
        }
        break;
      }
      case -1791319966: {
        if(tag.equals("layout/student_exercise_item_0")) {
          return com.peldevio.zsjs.R.layout.student_exercise_item;
        }
        break;
      }
      case -1755374834: {
        if(tag.equals("layout/filetablist_fragment_0")) {
          return com.peldevio.zsjs.R.layout.filetablist_fragment;
        }
        break;
      }
      case -1720957391: {
        if(tag.equals("layout/grade_item_0")) {
          return com.peldevio.zsjs.R.layout.grade_item;
        }
        break;
      }
      case -1630646823: {
        if(tag.equals("layout/dept_item_0")) {
          return com.peldevio.zsjs.R.layout.dept_item;
        }
        break;
      }
      case -1525191694: {
        if(tag.equals("layout/feedback_select_item_0")) {
          return com.peldevio.zsjs.R.layout.feedback_select_item;
        }
        break;
      }
      case -1424593199: {
        if(tag.equals("layout/admindept_fragment_0")) {
          return com.peldevio.zsjs.R.layout.admindept_fragment;
        }
        break;
      }
      case -1390830861: {
        if(tag.equals("layout/fragment_person_archive_0")) {
          return com.peldevio.zsjs.R.layout.fragment_person_archive;
        }
        break;
      }
      case -1380153136: {
        if(tag.equals("layout/register_step_two_fragment_0")) {
          return com.peldevio.zsjs.R.layout.register_step_two_fragment;
        }
        break;
      }
      case -1351454314: {
        if(tag.equals("layout/fragment_curriculum_0")) {
          return com.peldevio.zsjs.R.layout.fragment_curriculum;
        }
        break;
      }
      case -1320634051: {
        if(tag.equals("layout/admin_student_item_0")) {
          return com.peldevio.zsjs.R.layout.admin_student_item;
        }
        break;
      }
      case -1237781240: {
        if(tag.equals("layout/filewebview_fragment_0")) {
          return com.peldevio.zsjs.R.layout.filewebview_fragment;
        }
        break;
      }
      case -1232037163: {
        if(tag.equals("layout/view_test_num_item_0")) {
          return com.peldevio.zsjs.R.layout.view_test_num_item;
        }
        break;
      }
      case -1207379307: {
        if(tag.equals("layout/fragment_platform_imitate_question_0")) {
          return com.peldevio.zsjs.R.layout.fragment_platform_imitate_question;
        }
        break;
      }
      case -1039462685: {
        if(tag.equals("layout/curriculum_item_0")) {
          return com.peldevio.zsjs.R.layout.curriculum_item;
        }
        break;
      }
      case -1038787827: {
        if(tag.equals("layout/adminrank_item_0")) {
          return com.peldevio.zsjs.R.layout.adminrank_item;
        }
        break;
      }
      case -934327244: {
        if(tag.equals("layout/home_dialog_0")) {
          return com.peldevio.zsjs.R.layout.home_dialog;
        }
        break;
      }
      case -834355720: {
        if(tag.equals("layout/fragment_project_grade_0")) {
          return com.peldevio.zsjs.R.layout.fragment_project_grade;
        }
        break;
      }
      case -756484056: {
        if(tag.equals("layout/people_ranl_fragment_0")) {
          return com.peldevio.zsjs.R.layout.people_ranl_fragment;
        }
        break;
      }
      case -722608404: {
        if(tag.equals("layout/project_rank_item_0")) {
          return com.peldevio.zsjs.R.layout.project_rank_item;
        }
        break;
      }
      case -690081813: {
        if(tag.equals("layout/fragment_video_project_serach_0")) {
          return com.peldevio.zsjs.R.layout.fragment_video_project_serach;
        }
        break;
      }
      case -616615905: {
        if(tag.equals("layout/fragment_video_detail_info_0")) {
          return com.peldevio.zsjs.R.layout.fragment_video_detail_info;
        }
        break;
      }
      case -553104676: {
        if(tag.equals("layout/fragment_project_course_0")) {
          return com.peldevio.zsjs.R.layout.fragment_project_course;
        }
        break;
      }
      case -517723571: {
        // The ids returned here and for activity_selector are bound by the separately packaged
        // classes in getDataBinder, but this lookup treats them like every other tag.
        if(tag.equals("layout/activity_preview_picture_0")) {
          return com.peldevio.zsjs.R.layout.activity_preview_picture;
        }
        break;
      }
      case -371157325: {
        if(tag.equals("layout/collect_dialog_0")) {
          return com.peldevio.zsjs.R.layout.collect_dialog;
        }
        break;
      }
      case -346408310: {
        if(tag.equals("layout/adminrank_fragment_0")) {
          return com.peldevio.zsjs.R.layout.adminrank_fragment;
        }
        break;
      }
      case -309764121: {
        if(tag.equals("layout/table_two_0")) {
          return com.peldevio.zsjs.R.layout.table_two;
        }
        break;
      }
      case -299371538: {
        if(tag.equals("layout/fragment_admin_statistics_0")) {
          return com.peldevio.zsjs.R.layout.fragment_admin_statistics;
        }
        break;
      }
      case -298536483: {
        if(tag.equals("layout/fragment_imitate_question_0")) {
          return com.peldevio.zsjs.R.layout.fragment_imitate_question;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.peldevio.zsjs.R.layout.activity_login;
        }
        break;
      }
      case -208606563: {
        if(tag.equals("layout/fragment_practice_test_0")) {
          return com.peldevio.zsjs.R.layout.fragment_practice_test;
        }
        break;
      }
      case -98983552: {
        if(tag.equals("layout/select_dept_item_0")) {
          return com.peldevio.zsjs.R.layout.select_dept_item;
        }
        break;
      }
      case -94661659: {
        if(tag.equals("layout/confirm_fragment_0")) {
          return com.peldevio.zsjs.R.layout.confirm_fragment;
        }
        break;
      }
      case -67825715: {
        if(tag.equals("layout/activity_message_0")) {
          return com.peldevio.zsjs.R.layout.activity_message;
        }
        break;
      }
      // String.hashCode wraps on int overflow, so a label's sign reflects only the arithmetic and
      // says nothing about the tag. Labels from here on are positive.
      case 74675556: {
        if(tag.equals("layout/student_train_item_0")) {
          return com.peldevio.zsjs.R.layout.student_train_item;
        }
        break;
      }
      case 199412285: {
        if(tag.equals("layout/fragment_project_base_info_0")) {
          return com.peldevio.zsjs.R.layout.fragment_project_base_info;
        }
        break;
      }
      case 295385733: {
        if(tag.equals("layout/contact_fragment_0")) {
          return com.peldevio.zsjs.R.layout.contact_fragment;
        }
        break;
      }
      case 344572705: {
        // Tags that differ by a single digit, like table_4_item_view and table_3_item_view, hash
        // to unrelated labels, so each needs its own case.
        if(tag.equals("layout/table_4_item_view_0")) {
          return com.peldevio.zsjs.R.layout.table_4_item_view;
        }
        break;
      }
      case 509144594: {
        if(tag.equals("layout/fragment_exam_grade_0")) {
          return com.peldevio.zsjs.R.layout.fragment_exam_grade;
        }
        break;
      }
      case 518707871: {
        if(tag.equals("layout/admin_project_item_0")) {
          return com.peldevio.zsjs.R.layout.admin_project_item;
        }
        break;
      }
      case 527253952: {
        if(tag.equals("layout/fragment_competition_webview_0")) {
          return com.peldevio.zsjs.R.layout.fragment_competition_webview;
        }
        break;
      }
      case 534201905: {
        if(tag.equals("layout/fragment_collect_0")) {
          return com.peldevio.zsjs.R.layout.fragment_collect;
        }
        break;
      }
      case 637975712: {
        if(tag.equals("layout/table_3_item_view_0")) {
          return com.peldevio.zsjs.R.layout.table_3_item_view;
        }
        break;
      }
      case 693632135: {
        if(tag.equals("layout/fragment_platform_home_exercise_0")) {
          return com.peldevio.zsjs.R.layout.fragment_platform_home_exercise;
        }
        break;
      }
      case 699291551: {
        if(tag.equals("layout/error_feedback_fragment_0")) {
          return com.peldevio.zsjs.R.layout.error_feedback_fragment;
        }
        break;
      }
      case 826904909: {
        if(tag.equals("layout/view_choice_item_0")) {
          return com.peldevio.zsjs.R.layout.view_choice_item;
        }
        break;
      }
      case 859983250: {
        if(tag.equals("layout/fragment_project_detail_0")) {
          return com.peldevio.zsjs.R.layout.fragment_project_detail;
        }
        break;
      }
      case 948606415: {
        if(tag.equals("layout/fragment_person_list_0")) {
          return com.peldevio.zsjs.R.layout.fragment_person_list;
        }
        break;
      }
      case 975597596: {
        if(tag.equals("layout/commit_dialog_0")) {
          return com.peldevio.zsjs.R.layout.commit_dialog;
        }
        break;
      }
      case 995573582: {
        if(tag.equals("layout/vediohome_item_0")) {
          return com.peldevio.zsjs.R.layout.vediohome_item;
        }
        break;
      }
      case 1056578861: {
        if(tag.equals("layout/answer_photo_item_0")) {
          return com.peldevio.zsjs.R.layout.answer_photo_item;
        }
        break;
      }
      case 1145308776: {
        if(tag.equals("layout/select_project_item_0")) {
          return com.peldevio.zsjs.R.layout.select_project_item;
        }
        break;
      }
      case 1173945539: {
        if(tag.equals("layout/fragment_person_test_0")) {
          return com.peldevio.zsjs.R.layout.fragment_person_test;
        }
        break;
      }
      case 1220124257: {
        if(tag.equals("layout/fragment_vediohome_0")) {
          return com.peldevio.zsjs.R.layout.fragment_vediohome;
        }
        break;
      }
      case 1248903281: {
        if(tag.equals("layout/fragment_select_project_0")) {
          return com.peldevio.zsjs.R.layout.fragment_select_project;
        }
        break;
      }
      case 1250917888: {
        if(tag.equals("layout/fragment_special_0")) {
          return com.peldevio.zsjs.R.layout.fragment_special;
        }
        break;
      }
      case 1332937036: {
        if(tag.equals("layout/video_info_item_0")) {
          return com.peldevio.zsjs.R.layout.video_info_item;
        }
        break;
      }
      case 1339170758: {
        // Layout names are used here exactly as they appear in the layout constants. The tag text
        // must match each name character for character, or the lookup returns 0.
        if(tag.equals("layout/videocurselist_fragment_0")) {
          return com.peldevio.zsjs.R.layout.videocurselist_fragment;
        }
        break;
      }
      case 1469822776: {
        if(tag.equals("layout/fragment_gradehistory_0")) {
          return com.peldevio.zsjs.R.layout.fragment_gradehistory;
        }
        break;
      }
      case 1497236145: {
        if(tag.equals("layout/register_one_fragment_0")) {
          return com.peldevio.zsjs.R.layout.register_one_fragment;
        }
        break;
      }
      case 1646268285: {
        if(tag.equals("layout/select_dept_fragment_0")) {
          return com.peldevio.zsjs.R.layout.select_dept_fragment;
        }
        break;
      }
      case 1721790988: {
        if(tag.equals("layout/fragment_projectrank_0")) {
          return com.peldevio.zsjs.R.layout.fragment_projectrank;
        }
        break;
      }
      case 1768000144: {
        if(tag.equals("layout/fragment_project_process_0")) {
          return com.peldevio.zsjs.R.layout.fragment_project_process;
        }
        break;
      }
      case 1858499183: {
        if(tag.equals("layout/input_edittext_fragment_0")) {
          return com.peldevio.zsjs.R.layout.input_edittext_fragment;
        }
        break;
      }
      case 2035309793: {
        if(tag.equals("layout/activity_video_player_0")) {
          return com.peldevio.zsjs.R.layout.activity_video_player;
        }
        break;
      }
      case 2111997930: {
        if(tag.equals("layout/fragment_people_0")) {
          return com.peldevio.zsjs.R.layout.fragment_people;
        }
        // Even with this break, an unmatched tag in the last case leaves the switch the same way
        // as every other miss.
        break;
      }
    }
    // 0 means "no layout", since 0 is never a valid Android resource id. It covers unknown tags,
    // unsupported suffixes and hash matches whose text differs.
    return 0;
  }

  /**
   * Treats id as a direct index into InnerBrLookup.sKeys. For example, 0 gives "_all", 8 gives
   * "name" and 16 gives "videoInfo". With 17 entries, any id of 17 or more, or below 0, yields
   * null.
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked because indexing outside the array would throw
    // ArrayIndexOutOfBoundsException. An out-of-range id becomes null instead.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Returns the stored name without copying it.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * A nested holder class, so the JVM builds the name array only when the class is first
   * initialized, which happens at the first access from convertBrIdToString. An instance that
   * never converts an id never builds the array.
   */
  private static class InnerBrLookup {
    /**
     * The position of each name is the id convertBrIdToString takes. Inserting, removing or
     * reordering entries changes the name that every later id returns. "_all" sits at index 0,
     * ahead of the alphabetically sorted property names.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"course"
      ,"fragment"
      ,"info"
      ,"isCommit"
      ,"isError"
      ,"isFirstCheck"
      ,"isGet"
      ,"name"
      ,"person"
      ,"project"
      ,"showExtra"
      ,"tel"
      ,"testDetail"
      ,"title"
      ,"videoCourse"
      ,"videoInfo"};
  }
}
