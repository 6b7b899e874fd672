/*
 * Builds the nearby screen. It sets up a horizontal strip of ten MapTopBean items, where a tap
 * passes its position to the adapter's setBackgroundColor. It also sets up a vertical
 * NRecyclerView that shows the integers 0 to 9 through HomeListAdapter. The generated binding
 * routes clicks on the city and search views to onViewClicked.
 */
package com.galtavia.kuailv.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.adapter.HomeListAdapter;
import com.galtavia.kuailv.adapter.MapTopAdapter;
import com.galtavia.kuailv.bean.MapTopBean;
import com.galtavia.kuailv.base.BaseFragment;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;
import com.galtavia.kuailv.view.MyItemDecoration;
import com.galtavia.kuailv.view.NRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近模块
 */

public class NearFragment extends BaseFragment {
    @BindView(R.id.near_search)
    RelativeLayout mSearch;
    @BindView(R.id.near_top_recycler)
    RecyclerView mTopRecycler;
    @BindView(R.id.near_recycler)
    NRecyclerView mRecycler;
    /**
     * Raw lists: topList holds MapTopBean objects, and list holds Integers. Both are filled in the
     * same loop, so they always have equal size.
     */
    private List topList = new ArrayList<>();
    private List list = new ArrayList<>();
    private MapTopAdapter topAdapter;
    private HomeListAdapter adapter;

    @Override
    protected int initLayout() {
        return R.layout.fra_near;
    }

    @Override
    protected void initData(View view) {
        // Ten placeholders, 0 to 9, feed both the top strip (as MapTopBean titles) and the main list.
        for (int i = 0; i < 10; i++) {
            MapTopBean top = new MapTopBean();
            // Concatenating with "" gives the titles "0" through "9".
            top.setClass_title(i + "");
            topList.add(top);
            list.add(i);
        }
        topAdapter = new MapTopAdapter(getActivity(), topList);
        LinearLayoutManager topManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation lets the top strip scroll sideways instead of stacking.
        topManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTopRecycler.setLayoutManager(topManager);
        mTopRecycler.setAdapter(topAdapter);
        topAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only the tapped index is passed on; MapTopAdapter decides how the highlight is
                // shown.
                topAdapter.setBackgroundColor(position);
            }
        });

        // Reuses the home list adapter, so the rows share HomeListAdapter's item layout.
        adapter = new HomeListAdapter(getActivity(), list);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.addItemDecoration(new MyItemDecoration(), 2);
        mRecycler.setAdapter(adapter);
    }

    @OnClick({R.id.near_city, R.id.near_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.near_city:
                break;
            case R.id.near_search:
                break;
        }
    }
}
