/*
 * Wraps a Vector of Integers in a Serializable holder. Despite the map naming of its accessors, it
 * stores the given vector reference as is, and the no-argument constructor leaves it null.
 */
package com.peldevio.slwkt.model.entity;

import java.io.Serializable;
import java.util.Vector;

public class SerializableMap implements Serializable {
    private Vector<Integer> vector;

    public SerializableMap(Vector<Integer> maps) {
        this.vector = maps;
    }

    public SerializableMap() {
    }

    public Vector<Integer> getMaps() {
        return vector;
    }

    public void setMaps(Vector<Integer> maps) {
        this.vector = maps;
    }
}
