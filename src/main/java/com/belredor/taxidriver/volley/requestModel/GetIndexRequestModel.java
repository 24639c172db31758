/*
 * Maps the summary under data: two order counts as ints, the month's money as a string, and a line
 * name with its schedule time. An absent count reads as 0 and an absent string as null, so a
 * missing field and a true zero look the same.
 */
package com.belredor.taxidriver.volley.requestModel;

/**
 * Answer of get_index read by the Volley call.
 */
public class GetIndexRequestModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String curMonthMoneyCount;
        private int curMonthOrderCount;
        private int curDispatchOrderCount;
        private String lineName;
        private String scheduleTime;

        public String getCurMonthMoneyCount() {
            return curMonthMoneyCount;
        }

        public int getCurMonthOrderCount() {
            return curMonthOrderCount;
        }

        public int getCurDispatchOrderCount() {
            return curDispatchOrderCount;
        }

        public String getLineName() {
            return lineName;
        }

        public String getScheduleTime() {
            return scheduleTime;
        }
    }
}
