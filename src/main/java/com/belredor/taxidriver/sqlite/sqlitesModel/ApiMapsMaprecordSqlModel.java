/*
 * Maps one row of the api_maps_maprecord table. OrmLite builds instances through the implicit
 * no-argument constructor and fills them by reflection, and each annotated field becomes a column
 * with the field's own name.
 */
package com.belredor.taxidriver.sqlite.sqlitesModel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 驾驶路线: one recorded GPS point of the trip in progress (speed and course as the location
 * reports them).
 */
@DatabaseTable(tableName = "api_maps_maprecord")
public class ApiMapsMaprecordSqlModel {

    /**
     * Assigned by the database on insert; there is no getter, so callers never read it back.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private double lat;
    @DatabaseField
    private double lng;
    @DatabaseField
    private double speed;
    @DatabaseField
    private double course;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getCourse() {
        return course;
    }

    public void setCourse(double course) {
        this.course = course;
    }
}
