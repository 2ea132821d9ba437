/*
 * Holds a project's detail: its name, three time texts as Strings, and the participating
 * departments as a list of the nested Department type. Fields mix camelCase and snake_case, and
 * each accessor keeps its field's spelling.
 */
package com.peldevio.slwkt.model.entity;

import java.util.ArrayList;

/**
 * 项目基本信息详情
 */
public class ProjectDetail {
    private String projectName;//项目名称
    /**
     * The time values are kept as text exactly as received, and nothing here parses them.
     */
    private String project_exam_time;//考试时间
    private String project_train_time;//培训时间
    private String project_exercise_time;//训练时间
    /**
     * Null until set, so a detail with no departments may carry no list.
     */
    private ArrayList<Department> department_list;//参与部门

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProject_exam_time() {
        return project_exam_time;
    }

    public void setProject_exam_time(String project_exam_time) {
        this.project_exam_time = project_exam_time;
    }

    public String getProject_train_time() {
        return project_train_time;
    }

    public void setProject_train_time(String project_train_time) {
        this.project_train_time = project_train_time;
    }

    public String getProject_exercise_time() {
        return project_exercise_time;
    }

    public void setProject_exercise_time(String project_exercise_time) {
        this.project_exercise_time = project_exercise_time;
    }

    public ArrayList<Department> getDepartment_list() {
        return department_list;
    }

    public void setDepartment_list(ArrayList<Department> department_list) {
        this.department_list = department_list;
    }

    /**
     * 参与部门
     */
    public static class Department {
        /**
         * Department is a static nested class, so it can be created without a ProjectDetail
         * instance, which a parser needs.
         */
        private String dept_name;//部门名称

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }
    }
}
