package com.peldevio.slwkt.interfaces;

/**
 * A rank tab whose order can be switched from outside.
 */
public interface ChangeSortTypeImpl {

    /**
     * Returns true when the new order was taken and a reload started.
     */
    boolean setSortType(int sortType);
}
