/*
 * Runs a three-tab order screen. The all, in-progress and completed order fragments share one
 * container and are switched by hiding and showing, while index and currentTabIndex track the
 * chosen tab. Each fragment reports three counts through OnSetStringListener, and the activity
 * writes them into the tab labels. A search panel lets the user pick start and end dates on a
 * year-month-day wheel, and its button passes both dates to three statically held listeners.
 * onNewIntent can jump to a tab through the "in_page" extra.
 */
package com.galtavia.kuailv.activity.merchants;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.fragment.batterylease.mer_order.OrderAllFragment;
import com.galtavia.kuailv.fragment.batterylease.mer_order.OrderIngFragment;
import com.galtavia.kuailv.fragment.batterylease.mer_order.OrderSuccessFragment;
import com.galtavia.kuailv.listener.OnSetStringListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyOrderActivity extends BaseActivity {




    @BindView(R.id.mer_order_all_tv)
    TextView mAllTv;
    @BindView(R.id.mer_order_all_v)
    View mAllV;
    @BindView(R.id.mer_order_all_rl)
    RelativeLayout mAllRl;
    @BindView(R.id.mer_order_ing_rv)
    TextView mIngTv;
    @BindView(R.id.mer_order_ing_v)
    View mIngV;
    @BindView(R.id.mer_order_ing_rl)
    RelativeLayout mIngRl;
    @BindView(R.id.mer_order_success_tv)
    TextView mSuccessTv;
    @BindView(R.id.mer_order_success_v)
    View mSuccessV;
    @BindView(R.id.mer_order_success_rl)
    RelativeLayout mSuccessRl;
    /**
     * index is the tab asked for by the latest click or intent, and currentTabIndex is the tab now
     * shown. Both start at 0, which matches the fragment shown and the tab selected in initData,
     * and both must stay within 0..2 because they index mTabs and fragments.
     */
    private int index;
    private int currentTabIndex;
    private RelativeLayout[] mTabs;
    private OrderSuccessFragment successFragment;
    private OrderIngFragment ingFragment;
    private OrderAllFragment allFragment;
    private Fragment[] fragments;
    @BindView(R.id.order_search)
    ImageView mSearch;
    @BindView(R.id.mer_order_top)
    View mTop;
    @BindView(R.id.mer_order_search_rl)
    LinearLayout mSearchRl;
    @BindView(R.id.pop_search_start_time)
    TextView mStartTime;
    @BindView(R.id.pop_search_end_time)
    TextView mEndTime;
    @BindView(R.id.pop_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.pop_search_but)
    Button mBut;



    /**
     * Static, so these are set through the static setters and shared by every instance. The search
     * button calls all three with no null check, so each must be set before the button is pressed.
     */
    private static OnSearchClickListener onSearchClickListener1;
    /**
     * showTime rebuilds this on each date-field tap, so it always holds the picker for the field
     * tapped last.
     */
    private TimePickerView pvCustomTime;
    private static OnSearchIngClickListener onSearchIngClickListener1;
    private static OnSearchSuccessClickListener onSearchSuccessClickListener1;


    @Override
    protected int initLayout() {
        return R.layout.act_mer_order;
    }

    @Override
    protected void initData() {

        setNavigation();
        mSearch.setVisibility(View.VISIBLE);
        // The panel starts hidden. The search icon opens it, and the mer_order_search_on view or a
        // finished search closes it.
        mSearchRl.setVisibility(View.GONE);
        //初始化三个标签
        mTabs = new RelativeLayout[3];
        // Positions 0, 1 and 2 here must match the same positions in fragments and the index
        // values set in onViewClicked.
        mTabs[0] = mAllRl;
        mTabs[1] = mIngRl;
        mTabs[2] = mSuccessRl;
        //当前选中框位0
        mTabs[0].setSelected(true);

        //注意使用碎片是getSupportFragmentManager
        allFragment = new OrderAllFragment();
        // All three fragments are created up front and added to the same container in one
        // transaction, with only allFragment left visible. Later tab switches then mostly just
        // hide and show them.
        ingFragment = new OrderIngFragment();
        successFragment = new OrderSuccessFragment();

        //将三个fragment放入数组
        fragments = new Fragment[]{allFragment, ingFragment, successFragment};
        //将fragment页面放入id布局下
        getSupportFragmentManager().beginTransaction()
                .add(R.id.mer_order_fragment, allFragment)
                .add(R.id.mer_order_fragment, ingFragment)
                .hide(ingFragment)
                .add(R.id.mer_order_fragment, successFragment)
                .hide(successFragment)
                .show(allFragment)
                .commit();


        // All three fragments run the same label update, so whichever one reports last sets all
        // three tabs. For example, one = "12" makes the first label read "全部（12）" with full-width
        // parentheses.
        allFragment.setOnSetStringListener(new OnSetStringListener() {
            @Override
            public void onSetString(String one, String two, String three) {

                mAllTv.setText("全部（" + one + "）");
                mIngTv.setText("进行中（" + two + "）");
                mSuccessTv.setText("已完成（" + three + "）");


            }
        });


        ingFragment.setOnSetStringListener(new OnSetStringListener() {
            @Override
            public void onSetString(String one, String two, String three) {


                mAllTv.setText("全部（" + one + "）");
                mIngTv.setText("进行中（" + two + "）");
                mSuccessTv.setText("已完成（" + three + "）");

            }
        });

        successFragment.setOnSetStringListener(new OnSetStringListener() {
            @Override
            public void onSetString(String one, String two, String three) {


                mAllTv.setText("全部（" + one + "）");
                mIngTv.setText("进行中（" + two + "）");
                mSuccessTv.setText("已完成（" + three + "）");

            }
        });

    }


    private void setNavigation() {

        navigation();
        setNavigationBackClick();
        setNavigationTitle("我的订单");


    }
    /**
     * Tab areas only set index. The other views work the search panel or the date fields, and the
     * shared tail below then syncs the tabs.
     */
    @OnClick({R.id.mer_order_all_rl, R.id.mer_order_ing_rl, R.id.mer_order_success_rl,R.id.order_search,R.id.mer_order_search_on,R.id.pop_search_start_time,R.id.pop_search_end_time,R.id.pop_search_but})
    public void onViewClicked(View view) {

        switch (view.getId()){

            case R.id.mer_order_all_rl:
                index = 0;
                break;

            case R.id.mer_order_ing_rl:
                index = 1;
                break;

            case R.id.mer_order_success_rl:
                index = 2;
                break;

            case R.id.order_search:
                mSearchRl.setVisibility(View.VISIBLE);
                break;

            case R.id.mer_order_search_on:
                mSearchRl.setVisibility(View.GONE);
                break;

            // showTime must run before show() because it builds the picker that pvCustomTime
            // refers to. The title passed in is also what onTimeSelect switches on to choose which
            // field to fill.
            case R.id.pop_search_start_time:
                showTime("开始时间选择");
                pvCustomTime.show();
                break;

            case R.id.pop_search_end_time:
                showTime("结束时间选择");
                pvCustomTime.show();
                break;

            // Each listener gets the same trimmed start and end text. Before any date is picked,
            // this is whatever text the layout gives those views.
            case R.id.pop_search_but:

                onSearchClickListener1.SearchClick(
                        mStartTime.getText().toString().trim(),
                        mEndTime.getText().toString().trim());
                onSearchIngClickListener1.SearchIngClick(
                        mStartTime.getText().toString().trim(),
                        mEndTime.getText().toString().trim()
                );
                onSearchSuccessClickListener1.SearchSuccessClick(
                        mStartTime.getText().toString().trim(),
                        mEndTime.getText().toString().trim()
                );
                mSearchRl.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // For views that are not tabs, index keeps its last value, so this check fails and the
        // lines below only unselect and reselect the same tab. When the check passes, one
        // transaction hides the old fragment and shows the new one, and isAdded stops an attached
        // fragment from being added a second time.
        if (currentTabIndex != index) {
            setTabColor(index);
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.mer_order_fragment, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        // Unselect runs before select, so when index equals currentTabIndex the tab ends up
        // selected rather than cleared.
        mTabs[currentTabIndex].setSelected(false);
        //把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    /**
     * Each setter replaces the single shared slot, so a later call overwrites the earlier listener
     * for all instances.
     */
    public static void setOnSearchClickListener(OnSearchClickListener onSearchClickListener) {

        onSearchClickListener1 = onSearchClickListener;

    }

    public static void setOnSearchIngClickListener(OnSearchIngClickListener onSearchIngClickListener) {

        onSearchIngClickListener1 = onSearchIngClickListener;

    }

    public static void setOnSearchSuccessClickListener(OnSearchSuccessClickListener onSearchSuccessClickListener) {

        onSearchSuccessClickListener1 = onSearchSuccessClickListener;

    }
    public interface OnSearchClickListener {

        public void SearchClick(String one,String two);


    }


    public interface OnSearchIngClickListener{

        public void SearchIngClick(String one,String two);
    }

    public interface OnSearchSuccessClickListener{
        public void SearchSuccessClick(String one,String two);
    }


    /**
     * Builds a new picker whose title and target field both come from str. It does not show the
     * picker; the caller does that.
     */
    private void showTime(String str) {


        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so the month arguments 1 and 2 mean the second and
        // third month. The time of day stays as getInstance left it.
        startDate.set(1900, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);


        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(MyOrderActivity.this, new OnTimeSelectListener() {


            @Override
            public void onTimeSelect(Date date, View v) {

                String time = getTime(date);

                // Only the two titles passed from onViewClicked match here; any other str fills
                // neither field.
                switch (str) {

                    case "开始时间选择":
                        mStartTime.setText(time);
                        break;
                    case "结束时间选择":
                        mEndTime.setText(time);
                        break;

                    default:break;
                }

            }

        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        TextView iv_title = v.findViewById(R.id.iv_title);
                        iv_title.setText(str);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker deliver its current wheel date to
                                // onTimeSelect, and it must run before dismiss so the field gets
                                // filled. Cancel only dismisses, which leaves the field unchanged.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(22)//滚轮文字大小
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier((float) 1.6)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF24AD9D)
                .build();

    }

    /**
     * Uses a four-digit year and a zero-padded two-digit month and day joined by hyphens, so month
     * 3 prints as 03. The default locale and time zone apply.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra gives 0, the first tab. Any value outside 0..2 would overrun mTabs and
        // fragments.
        index = intent.getIntExtra("in_page", 0);
        switchPager();
    }

    /**
     * Repeats the hide, show and select steps from the tail of onViewClicked, driven by the index
     * read from the intent.
     */
    private void switchPager() {
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.mer_order_fragment, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        //把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    //传值变色
    public void setTabColor(int tabColor) {
        // The tab whose number is passed gets a blue label and a visible marker view, and the
        // other two turn dark2 with their views gone. For example, setTabColor(1) highlights only
        // the in-progress tab; a value outside 0..2 leaves all three unhighlighted.
        mAllTv.setTextColor(getResources().getColor(tabColor == 0 ? R.color.blue : R.color.dark2));
        mAllV.setVisibility(tabColor == 0 ? View.VISIBLE : View.GONE);
        mIngTv.setTextColor(getResources().getColor(tabColor == 1 ? R.color.blue : R.color.dark2));
        mIngV.setVisibility(tabColor == 1 ? View.VISIBLE : View.GONE);
        mSuccessTv.setTextColor(getResources().getColor(tabColor == 2 ? R.color.blue : R.color.dark2));
        mSuccessV.setVisibility(tabColor == 2 ? View.VISIBLE : View.GONE);


    }
}
