/*
 * One answer option of a question, both read from JSON through fastjson and stored in the LiteOrm
 * table Option. The database generates the row id on insert, and id has no accessors here, so only
 * LiteOrm uses it.
 */
package com.peldevio.slwkt.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;

import java.io.Serializable;

/**
 * 试题选项
 */
@Table("Option")
public class Option implements Serializable {
    @PrimaryKey(PrimaryKey.AssignType.AUTO_INCREMENT)
    private long id;

    private String optionContent;//选项内容

    /**
     * 选项字母，与试题的正确答案比较
     */
    @JSONField(name = "oType")
    private String oType;

    private String mimeUrl;//选项图片

    /**
     * An int flag rather than a boolean: 1 when selected, 0 otherwise; a new option starts at 0.
     */
    private int isChecked;//是否选中：0 否，1 是

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public String getoType() {
        return oType;
    }

    public void setoType(String oType) {
        this.oType = oType;
    }

    public String getMimeUrl() {
        return mimeUrl;
    }

    public void setMimeUrl(String mimeUrl) {
        this.mimeUrl = mimeUrl;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }
}
