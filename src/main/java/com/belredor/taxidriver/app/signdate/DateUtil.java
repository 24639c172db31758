/*
 * Calendar helpers for a monthly sign-in grid: they find a month's length, the weekday of its
 * first day, a year-month label, and a date a given number of days, months or years back, all
 * using the default Calendar and time zone.
 */
package com.belredor.taxidriver.app.signdate;

import com.belredor.taxidriver.app.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date工具类
 */
public class DateUtil {


    /**
     * 获取当月最后一天
     */
    public static int  getCurrentMonthLastDay(){
        Calendar   a=Calendar.getInstance();
        a.set(Calendar.DATE,1);//把日期设置为当月第一天
        // roll changes only the day field and wraps within the month, so rolling day 1 back by one
        // gives the month's last day, such as 30 for a 30-day month.
        a.roll(Calendar.DATE,-1);//日期回滚一天，也就是最后一天
       return  a.get(Calendar.DATE);
    }

    /**
     * 获取年月（由 Date.getYear() 加 1900、Date.getMonth() 加 1 得到）
     */
    public static String getYearAndMonth(String time) {
        Date date = Config.StringToDate(time, "yyyy-MM-dd");
        return (date.getYear() + 1900) + "年" + (date.getMonth() + 1) + "月";
    }

    /**
     * 返回每个月的一号是周几的^_^
     **/
    public static int getFirstDayOfMonth(){
        Calendar   cal   =   Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH,1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a month that starts on a Monday
        // returns 2.
        return   cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 得到指定月的天数
     * */
    public static int getDaysOfMonth(String month) {
        Calendar time = Calendar.getInstance(); //日历方法类
        time.setTime(Config.StringToDate(month, "yyyy-MM-dd")); //设置为传入的日期
        //获取该月的实际天数
        int lastDay = time.getActualMaximum(Calendar.DAY_OF_MONTH);
        return lastDay; //返回该月的天数
    }



    /**
     * 获取传入月份的第一天是周几
     */
    public static int getDayofweek(String date) {
        Calendar c = Calendar.getInstance();
        if (date.equals("")) {//参数日期为空时取当前日期
            c.setTime(new Date(System.currentTimeMillis()));
        } else {
            // Dashes are stripped so the value matches the yyyyMMdd pattern.
            date = date.replaceAll("-", "");
            c.setTime(new Date(Config.StringToDate(date, "yyyyMMdd").getTime()));
        }
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.get(Calendar.DAY_OF_WEEK);
    }



    /**
     * 传入类型 获得过去
     * @param ordinal :"PreviousDay":过去天数 ，"PreviousMonth"：过去月份 ，"PreviousYear"：过去年份
     * @param intervals :间隔数
     * @param format :日期格式
     * @return 时间，类型不匹配时为 null
     */
    public static String getPrevious(String ordinal, int intervals, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Calendar ca = Calendar.getInstance();
        String pastYearString = null;//结果
        // An ordinal matching no case leaves the result null, and a null ordinal throws when the
        // switch runs.
        switch (ordinal) {
            case "PreviousYear":
                ca = Calendar.getInstance();
                ca.setTime(new Date());
                ca.add(Calendar.YEAR, -intervals);
                pastYearString = simpleDateFormat.format(ca.getTime());
                System.out.println("过去n年：" + pastYearString);
                break;
            case "PreviousMonth":
                ca = Calendar.getInstance();
                ca.setTime(new Date());
                // add carries into larger fields and clamps the day, so stepping back one month
                // from the 31st lands on the previous month's last day.
                ca.add(Calendar.MONTH, -intervals);
                pastYearString = simpleDateFormat.format(ca.getTime());
                System.out.println("过去N个月：" + pastYearString);
                break;
            case "PreviousDay":
                ca = Calendar.getInstance();
                ca.setTime(new Date());
                ca.add(Calendar.DAY_OF_MONTH, -intervals);
                pastYearString = simpleDateFormat.format(ca.getTime());
                System.out.println("过去N天：" + pastYearString);
                break;
        }
        return pastYearString;
    }
}
