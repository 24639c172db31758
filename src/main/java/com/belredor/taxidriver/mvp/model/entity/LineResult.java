/*
 * Holds only the available lines in the answer's data; the getter returns the stored list itself,
 * not a copy.
 */
package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Data of get_available_schedule_line.
 */
public class LineResult implements Serializable {

    private static final long serialVersionUID = 8412573900164218831L;

    List<Line> lineList;

    public List<Line> getLineList() {
        return lineList;
    }
}
