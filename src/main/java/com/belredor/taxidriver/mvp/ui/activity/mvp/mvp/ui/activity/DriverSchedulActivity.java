/*
 * Shows a driver's monthly attendance calendar and the figures for one chosen day, and lets the
 * driver page between months. initData and the month buttons rebuild the days and status lists
 * through fillData, then ask the presenter for the month with getStandard. getMothSchedulSuccess
 * marks each calendar cell, and onMothUpdate then requests a single day through getDayStandard,
 * whose answer reaches onDaysUpdate. onDaysUpdate attaches a listener to the date grid, so tapping
 * a day starts another getDayStandard round. The shared nowTime string carries the selected date
 * between these steps, and days and status must stay the same length because the adapter reads
 * them side by side.
 */
package com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.signdate.AdapterDate;
import com.belredor.taxidriver.app.signdate.AdapterWeek;
import com.belredor.taxidriver.app.signdate.DateUtil;
import com.belredor.taxidriver.app.signdate.InnerGridView;
import com.belredor.taxidriver.app.signdate.OnSignedSuccess;
import com.belredor.taxidriver.mvp.ui.activity.mvp.di.component.DaggerDriverSchedulComponent;
import com.belredor.taxidriver.mvp.ui.activity.mvp.di.module.DriverSchedulModule;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.contract.DriverSchedulContract;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.model.DaySchedul;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.model.MothSchedul;
import com.belredor.taxidriver.mvp.ui.activity.mvp.mvp.presenter.DriverSchedulPresenter;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 司机出勤信息活动 （V）
 */
public class DriverSchedulActivity extends BaseActivity<DriverSchedulPresenter> implements DriverSchedulContract.View {

    //上一月
    @BindView(R.id.preview_month)
    Button previewMonth;
    //下一月
    @BindView(R.id.next_month)
    Button nextMonth;

    //月完成情况
    @BindView(R.id.month_achieve)
    TextView monthAchieve;

    //月完成天数
    @BindView(R.id.month_achieve_days)
    TextView monthAchieveDays;
    //日均完成趟次
    @BindView(R.id.day_comp)
    TextView dayComp;

    //日均完成趟次数量
    @BindView(R.id.day_comp_num)
    TextView dayCompNum;

    //月未完成
    @BindView(R.id.month_unachieve)
    TextView monthUnachieve;

    //月未完成天数
    @BindView(R.id.month_unachieve_days)
    TextView monthUnachieveDays;

    //日平均接单
    @BindView(R.id.day_accept)
    TextView dayAccept;

    //日平均接单量
    @BindView(R.id.day_accept_num)
    TextView dayAcceptNum;

    //拒绝信息
    @BindView(R.id.month_refuse)
    TextView monthRefuse;

    //拒绝信息数量
    @BindView(R.id.month_refuse_num)
    TextView monthRefuseNum;

    //日平均收入
    @BindView(R.id.day_earn)
    TextView dayEarn;

    //收入数目
    @BindView(R.id.day_earn_num)
    TextView dayEarnNum;

    //第一个进度条
    @BindView(R.id.progress_1)
    ProgressBar progress1;

    //已在线多久
    @BindView(R.id.carraied_time)
    TextView carraiedTime;
    //满多少时间达标
    @BindView(R.id.total_time)
    TextView totalTime;
    //第二进度条有效时间
    @BindView(R.id.textView6)
    TextView textView6;
    //第二进度条
    @BindView(R.id.progress_2)
    ProgressBar progress2;
    //已在线时间2
    @BindView(R.id.carraied_time2)
    TextView carraiedTime2;
    //满多少时间达标2
    @BindView(R.id.total_time2)
    TextView totalTime2;
    //月时间段考勤评论...
    @BindView(R.id.month_info)
    TextView monthInfo;
    //某一天上线的评论
    @BindView(R.id.day_info)
    TextView dayInfo;

    //日历显示年月titile
    @BindView(R.id.tvYear)
    TextView tvYear;

    //显示星期的grideviiew
    @BindView(R.id.gvWeek)
    InnerGridView gvWeek;
    //显示日期的grideview
    @BindView(R.id.gvDate)
    InnerGridView gvDate;

    @BindView(R.id.back_to_home)
    ImageView backToHome;

    private Context mContext;
    private String theDay = null;
    /**
     * Month offset from the current month: the previous button adds one and the next button
     * subtracts one, and the value is passed to DateUtil.getPrevious together with
     * "PreviousMonth".
     */
    private int dayStep = 0;
    /**
     * Calendar cells in grid order, with 0 for each blank cell before day 1; filled by fillData
     * and read by every AdapterDate built here.
     */
    private List<Integer> days = new ArrayList<>();//保存日期
    /**
     * One entry per cell in days: "null" until the month answer arrives, then "true" or "false"
     * for each day found in the month data.
     */
    private List<String> status = new ArrayList<>();
    /**
     * Selected date, held in "yyyy-MM-dd" form after a month button and in "yyyyMMdd" form after
     * initData or a day tap, so readers strip dashes before taking characters 4 to 6 (month) or 6
     * to 8 (day).
     */
    private String nowTime;

    private AdapterDate adapterDate;
    private String showTime;
    private CustomDialog customDialog;
    /**
     * Date string last passed to fillData, used by onMothUpdate to count the days of the displayed
     * month.
     */
    private String nowDate;
    /**
     * Loading spinner; showLoading replaces it on every call, and the success callbacks dismiss it
     * when it is present.
     */
    private KProgressHUD hud;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module that holds this view and injects the presenter, which
        // every later mPresenter call depends on.
        DaggerDriverSchedulComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .driverSchedulModule(new DriverSchedulModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_driver_schedul; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        backToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });
        //填充某月考勤数据
        Date date = new Date();
        // Starts from today in dashed form, which is what fillData and the title formatting are
        // given here.
        nowTime = Config.DateToString(date, "yyyy-MM-dd");
        fillData(nowTime);
        //对日赋值
        gvWeek.setAdapter(new AdapterWeek(mContext));
        // The last argument is today's day, taken from characters 6 to 8 once the dashes are
        // removed; the adapter gets the same lists fillData has just filled.
        adapterDate = new AdapterDate(mContext, days, status, nowTime.replaceAll("-", "").substring(6, 8));
        gvDate.setAdapter(adapterDate);
        adapterDate.notifyDataSetChanged();
        String currentT = Config.DateToString(date, "yyyyMMdd");
        //显示当前月
        tvYear.setText(Config.DateToString(Config.StringToDate(nowTime, "yyyy-MM-dd"), "yyyy 年 MM 月"));
        //请求月考勤，返回后再请求某一天的考勤信息

        nowTime = currentT;
        // nowTime now holds the undashed form, which the later day substrings and getDayStandard
        // rely on.
        mPresenter.getStandard(currentT);//请求月考勤
    }

    @Override
    public void showLoading() {
        // A new spinner is created on every call, so the field always refers to the latest one
        // shown.
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).show();
    }

    @Override
    public void hideLoading() {
        hud.dismiss();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);

    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.preview_month, R.id.next_month})
    @Optional
    public void onViewClicked(View view) {
        // Both buttons follow the same steps: adjust dayStep, clear both lists, recompute nowTime
        // and the title for the new month, refill the cells and request that month's attendance.
        switch (view.getId()) {
            case R.id.preview_month:
                dayStep++;
                // fillData appends rather than replaces, so without this clear the new month's
                // cells would follow the old ones.
                days.clear();
                status.clear();
                nowTime = DateUtil.getPrevious("PreviousMonth", dayStep, "yyyy-MM-dd");
                //填充日历
                showTime = Config.DateToString(Config.StringToDate(nowTime, "yyyy-MM-dd"), "yyyy 年 MM 月");
                tvYear.setText(showTime);
                fillData(nowTime);
                // Uses the same offset as nowTime but in "yyyyMMdd" form for the request, while
                // nowTime keeps the dashed form.
                mPresenter.getStandard(DateUtil.getPrevious("PreviousMonth", dayStep, "yyyyMMdd"));//获取当月考勤信息
                break;
            case R.id.next_month:
                // Moves one month toward the present, undoing one step of the previous button.
                dayStep--;
                days.clear();
                status.clear();
                nowTime = DateUtil.getPrevious("PreviousMonth", dayStep, "yyyy-MM-dd");
                //填充日历
                showTime = Config.DateToString(Config.StringToDate(nowTime, "yyyy-MM-dd"), "yyyy 年 MM 月");
                tvYear.setText(showTime);
                fillData(nowTime);
                mPresenter.getStandard(DateUtil.getPrevious("PreviousMonth", dayStep, "yyyyMMdd"));
                break;
        }

    }

    @Override
    public void showAlertView(String message) {
        // Shows a titled dialog whose button only dismisses it; the field is kept so the listener
        // can reach the dialog.
        customDialog = Config.showAlertDialog(this, "提示", message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                customDialog.dismiss();
            }
        });
    }


    /**
     * 填充某月日历的日期和状态，月初之前的空位以 0 占位
     */
    private void fillData(String formatTime) {
        // Remembered so onMothUpdate can later count this month's days.
        nowDate = formatTime;
        int total = DateUtil.getDaysOfMonth(formatTime);
        int week = DateUtil.getDayofweek(formatTime);
        // Adds week - 1 blank cells first, so with week 4 the list starts 0, 0, 0 and day 1 sits
        // in the fourth column; status gets a matching "null" for each blank.
        for (int m = 0; m < week - 1; m++) {
            days.add(0);
            status.add("null");
        }
        for (int i = 1; i <= total; i++) {
            days.add(i);
            status.add("null");
        }
    }


    @Override
    public void getMothSchedulSuccess(MothSchedul mothSchedul) {
        // The spinner may be null if showLoading was never called.
        if (hud != null) {
            hud.dismiss();
        }
        if (mothSchedul != null) {
            String arrive = mothSchedul.getArriveDate();
            String refused = mothSchedul.getRefused();
            Map<String, String> monthOnline = mothSchedul.getMonthOnline();
            // Keys are day numbers as strings; each entry sets the status of that day's cell.
            for (Map.Entry<String, String> entry : monthOnline.entrySet()) {
                int i = Integer.parseInt(entry.getKey());
                String value = entry.getValue();//获取0 或者1
                int temp = 0;
                // temp repeats the blank-cell count from fillData (week - 1, never below 0), so
                // day i lands at index i + temp - 1; with temp 3, day 1 goes to index 3, right
                // after the three blanks.
                if (DateUtil.getDayofweek(nowTime) - 1 < 0) {
                    temp = 0;
                } else {
                    temp = DateUtil.getDayofweek(nowTime) - 1;
                }
                // "1" becomes "true"; any other value becomes "false".
                if (value.equals("1")) {
                    status.set(i + temp - 1, "true");
                } else {
                    status.set(i + temp - 1, "false");
                }
            }

            onMothUpdate(arrive, refused);
        }

    }

    /**
     * 对日历赋值,先更新标题
     *
     * @param arrive
     * @param refused
     */
    private void onMothUpdate(String arrive, String refused) {
        //更新达成天数
        monthAchieveDays.setText(arrive + "天");
        //更新月信息
        monthInfo.setText("*" + Integer.valueOf(nowTime.replaceAll("-", "").substring(4, 6)) + "月考勤信息");
        //更新未完成天数
        int uncome = DateUtil.getDaysOfMonth(nowDate) - Integer.parseInt(arrive);
        // The unfinished count is the days in the month of nowDate minus arrive, e.g. a 30-day
        // month with arrive "22" gives 8; arrive must parse as an integer.
        monthUnachieveDays.setText(uncome + "天");
        //拒绝单量更新,新增绑定事件
        monthRefuseNum.setText(refused + "次");

        // A new adapter over the same lists makes the grid show the statuses just set, with the
        // day of nowTime as the last argument.
        adapterDate = new AdapterDate(mContext, days, status, nowTime.replaceAll("-", "").substring(6, 8));
        gvDate.setAdapter(adapterDate);
        adapterDate.notifyDataSetChanged();

        // Chains to the day request for the date in nowTime; its answer arrives in
        // getDaySchedulSuccess.
        mPresenter.getDayStandard(nowTime);//默认获取本月当天的考勤
    }

    /**
     * 获取某天考勤
     */

    @Override
    public void getDaySchedulSuccess(DaySchedul daySchedul) {
        // A null answer leaves the day panel as it was, and in that case the spinner is not
        // dismissed here.
        if (daySchedul != null) {
            //0这是当天趟次 、1 当天完成单量、2 当天收入、3 在线时长情况、4 有效在线时长、5 理论在线时长、6 有效理论在线时长
            String numGet = daySchedul.getSchedule();
            String numOrder = daySchedul.getOrderAmount();
            String salary = daySchedul.getStatistical();
            String onlinetime = daySchedul.getOnlineTime();
            String validtime = daySchedul.getValidTime();
            String theorytime = daySchedul.getMeetOnlineTime();
            String vlauetime = daySchedul.getMeetValidTime();
            if (hud != null) {
                hud.dismiss();
            }
            onDaysUpdate(numGet, numOrder, salary, onlinetime, validtime, theorytime, vlauetime);
        }
    }

    //更新全部天
    private void onDaysUpdate(String numGet, String numOrder, String salary, String onlinetime, String validtime, String therytime, String vlauetime) {
        //更新某一天的考勤信息
        dayInfo.setText("*" + Integer.valueOf(nowTime.replaceAll("-", "").substring(6, 8)) + "日考勤信息");
        //显示接单数量
        dayAcceptNum.setText(numOrder + "单");
        //完成趟次
        dayCompNum.setText(numGet + "趟");
        //显示当日收入,空值记得判定
        String income = salary;
        if (income == null) {
            income = "0";
        }
        dayEarnNum.setText(income + "元");
        //在线时长占理论时长的百分比
        double percentA = (double) Integer.parseInt(onlinetime) / Integer.parseInt(therytime) * 100;
        double percentB = (double) Integer.parseInt(validtime) / Integer.parseInt(vlauetime) * 100;
        progress1.setProgress((int) percentA);
        progress2.setProgress((int) percentB);
        // Minute strings are turned into readable text by getCurrentTime.
        carraiedTime.setText("已在线" + getCurrentTime(onlinetime));
        totalTime.setText("满" + getCurrentTime(therytime) + "考勤合格");

        carraiedTime2.setText("已在线" + getCurrentTime(validtime));
        totalTime2.setText("注：未超过" + getCurrentTime(vlauetime) + "考勤合格");

        // Rebuilt again so the listener below is attached to the adapter the grid is now showing.
        adapterDate = new AdapterDate(mContext, days, status, nowTime.replaceAll("-", "").substring(6, 8));
        gvDate.setAdapter(adapterDate);
        adapterDate.notifyDataSetChanged();
        //注册事件
        adapterDate.setOnSignedSuccess(new OnSignedSuccess() {
            @Override
            public void OnSignedSuccess(Integer day) {
                String d = "";
                // Pads the day to two digits, e.g. 5 becomes "05", so it fills the last two
                // characters of "yyyyMMdd".
                if (day < 10) {
                    d = "0" + day;
                } else {
                    d = day + "";
                }
                // Keeps year and month (the first six characters once dashes are removed) and
                // appends the day, so the tapped day becomes the selected date for the request and
                // for later substrings.
                nowTime = nowTime.replaceAll("-", "").substring(0, 6) + d;//拿到某一天了
                mPresenter.getDayStandard(nowTime);
                adapterDate.notifyDataSetChanged();
            }
        });
    }

    /**
     * Formats a minute count: for "150", 150 / 60 = 2 is above 1, giving "2小时30分钟"; for "90", 90 /
     * 60 = 1 is not above 1, so it returns "90分钟".
     */
    private String getCurrentTime(String min) {
        String currentTime;
        if (Integer.parseInt(min) / 60 > 1) {
            currentTime = Integer.parseInt(min) / 60 + "小时" + Integer.parseInt(min) % 60 + "分钟";
        } else {
            currentTime = Integer.parseInt(min) + "分钟";
        }
        return currentTime;
    }

}
