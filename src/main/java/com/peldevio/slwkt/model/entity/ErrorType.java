/*
 * Holds one error-report category with a fixed name and id and a selection flag that can change.
 */
package com.peldevio.slwkt.model.entity;

/**
 * 纠错类型
 */
public class ErrorType {
    private String name;//类型名称
    private String id;//类型ID
    private boolean selected;//是否选中

    /**
     * name and id have no setters, so they stay as constructed. selected starts false.
     */
    public ErrorType(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
