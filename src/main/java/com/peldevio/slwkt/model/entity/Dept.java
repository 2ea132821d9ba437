/*
 * One node of a department tree. Each Dept holds its children as further Dept objects, so
 * serializing a node carries its whole subtree with it. open holds expand state for the view and
 * does not change the tree's shape.
 */
package com.peldevio.slwkt.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 部门（组织树节点）
 */
public class Dept implements Serializable {
    private String id;//部门ID
    private String name;//部门名称
    private int type;//类型
    /**
     * Null until set, so a leaf node may have no list at all. Check for null before iterating.
     */
    private ArrayList<Dept> children;//下级部门
    /**
     * Defaults to false, so every node starts collapsed.
     */
    private boolean open;//是否展开（界面状态）

    public Dept() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<Dept> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<Dept> children) {
        this.children = children;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
