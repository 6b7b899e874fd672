/*
 * Shows a two-column grid of battery items backed by a list of six integers. Tapping any cell
 * opens BatteryListActivity with the "title" extra set to "全部", whatever the position.
 */
package com.galtavia.kuailv.activity.merchants;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.adapter.MyBatteryAdapter;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyBatteryActivity extends BaseActivity {



    @BindView(R.id.my_battery_recycler)
    RecyclerView mRecycler;
    /**
     * A raw list that initData fills with the Integers 0 through 5; the adapter receives this same
     * list.
     */
    private List list = new ArrayList();
    private MyBatteryAdapter adapter;


    @Override
    protected int initLayout() {
        return R.layout.act_my_battery;
    }

    @Override
    protected void initData() {

        setNavigation();
        for (int i = 0; i < 6; i++) {

            list.add(i);

        }



        adapter = new MyBatteryAdapter(MyBatteryActivity.this, list);
        mRecycler.setLayoutManager(new GridLayoutManager(this,2));
        mRecycler.setAdapter(adapter);
        // The position argument is not read, so every cell starts the same screen with the same
        // extra.
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(MyBatteryActivity.this, BatteryListActivity.class);
                intent.putExtra("title","全部");
                startActivity(intent);



            }
        });

    }

    /**
     * Runs before the grid is filled and calls the three BaseActivity navigation helpers in turn,
     * ending with the "我的电瓶" title.
     */
    private void setNavigation() {

        navigation();
        setNavigationBackClick();
        setNavigationTitle("我的电瓶");
    }
}
