/*
 * Holds a training project that is parsed from JSON with fastjson names and stored through the
 * litesuits ORM in table Project. The key is assigned by the app rather than generated, so
 * userAccount must be set before the object is saved. The object is Serializable, and all of its
 * fields are Strings or booleans.
 */
package com.peldevio.slwkt.model.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;

import java.io.Serializable;

/**
 * 培训项目（当前项目按账号保存在数据库中）
 */
@Table("Project")
public class Project implements Serializable {
    /**
     * 所属账号，一个账号保存一个当前项目
     */
    @PrimaryKey(PrimaryKey.AssignType.BY_MYSELF)
    private String userAccount;

    /**
     * Has no JSONField, so it maps under its own name, varId.
     */
    private String varId;//项目ID

    @JSONField(name = "project_name")
    private String projectName;//项目名称

    /**
     * The underscore carries into the accessors isPermission_exam and setPermission_exam. The
     * field is false until set, and the same holds for permission_exercise.
     */
    private boolean permission_exam;//是否有考试

    private boolean permission_exercise;//是否有训练

    /**
     * JSONField maps the snake-case key train_role_id here, just as project_name is mapped above.
     */
    @JSONField(name = "train_role_id")
    private String trainRoleId;

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getVarId() {
        return varId;
    }

    public void setVarId(String varId) {
        this.varId = varId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public boolean isPermission_exam() {
        return permission_exam;
    }

    public void setPermission_exam(boolean permission_exam) {
        this.permission_exam = permission_exam;
    }

    public boolean isPermission_exercise() {
        return permission_exercise;
    }

    public void setPermission_exercise(boolean permission_exercise) {
        this.permission_exercise = permission_exercise;
    }

    public String getTrainRoleId() {
        return trainRoleId;
    }

    public void setTrainRoleId(String trainRoleId) {
        this.trainRoleId = trainRoleId;
    }
}
