/*
 * Builds a battery list screen from ten placeholder rows. A horizontal strip of category chips
 * sits on top and a vertical list sits below. Tapping a chip asks the top adapter to highlight
 * that position. Three header controls are bound to one click handler, but only the back control
 * has a case, so clicks on the other two do nothing.
 */
package com.galtavia.kuailv.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.adapter.HomeListAdapter;
import com.galtavia.kuailv.adapter.MapTopAdapter;
import com.galtavia.kuailv.bean.MapTopBean;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;
import com.galtavia.kuailv.view.MyItemDecoration;
import com.galtavia.kuailv.view.NRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeBatteryListActivity extends BaseActivity {

    @BindView(R.id.home_battery_list_top_recycler)
    RecyclerView mTopRecycler;
    @BindView(R.id.home_battery_list_recycler)
    NRecyclerView mRecycler;
    /**
     * Raw lists: topList holds MapTopBean chips and list holds plain Integer row values.
     */
    private List topList = new ArrayList();
    private List list = new ArrayList();
    private MapTopAdapter topAdapter;
    private HomeListAdapter adapter;

    @Override
    protected int initLayout() {
        return R.layout.act_home_battery_list;
    }

    @Override
    protected void initData() {
        // Fills both lists with the same count. The chips are titled "0" to "9" and the rows hold
        // the numbers 0 to 9.
        for (int i = 0; i < 10; i++) {
            MapTopBean top = new MapTopBean();
            top.setClass_title(i + "");
            topList.add(top);
            list.add(i);
        }
        topAdapter = new MapTopAdapter(this, topList);
        // The horizontal orientation turns the top recycler into a sideways scrolling strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTopRecycler.setLayoutManager(layoutManager);
        mTopRecycler.setAdapter(topAdapter);

        topAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Highlighting is left to the adapter, keyed only by the tapped position.
                topAdapter.setBackgroundColor(position);
            }
        });
        adapter = new HomeListAdapter(this, list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(new MyItemDecoration(), 2);
        mRecycler.setAdapter(adapter);
    }

    @OnClick({R.id.home_battery_list_back, R.id.home_battery_list_cabinet, R.id.home_battery_list_ev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_battery_list_back:
                finish();
                break;
        }
    }
}
