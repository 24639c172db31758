package com.belredor.taxidriver.mvp.model.entity;

import java.io.Serializable;

/**
 * A schedule line the driver can start on; passed back from the line picker as the "line" extra.
 */
public class Line implements Serializable {

    private static final long serialVersionUID = -2304478261580741185L;

    String lineId;
    String lineName;

    public String getLineId() {
        return lineId;
    }

    public String getLineName() {
        return lineName;
    }
}
