/*
 * Builds the home screen in initData. It fills a looping image banner from four remote images
 * loaded by Glide. It sets up an eight-cell category grid whose taps route to other activities. It
 * also sets up a two-column tab grid and a vertical list, both filled with the integer
 * placeholders 0 to 3. initData reads the @BindView fields, so ButterKnife must have bound them to
 * the fra_home views before it runs.
 */
package com.galtavia.kuailv.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.oragee.banners.BannerView;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.activity.HomeBatteryListActivity;
import com.galtavia.kuailv.activity.merchants.HomeActivity;
import com.galtavia.kuailv.activity.user.LoginActivity;
import com.galtavia.kuailv.activity.user.MapActivity;
import com.galtavia.kuailv.adapter.HomeAdapter;
import com.galtavia.kuailv.adapter.HomeListAdapter;
import com.galtavia.kuailv.adapter.HomeTabAdapter;
import com.galtavia.kuailv.base.BaseFragment;
import com.galtavia.kuailv.bean.FraHomeBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;
import com.galtavia.kuailv.util.SharedPreferencesUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.view.CustomRecyclerView;
import com.galtavia.kuailv.view.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页模块
 */

public class HomeFragment extends BaseFragment {
    /**
     * ButterKnife assigns each annotated field the view with the given id from the layout returned
     * by initLayout.
     */
    @BindView(R.id.fra_home_recycler)
    CustomRecyclerView mRecycler;
    @BindView(R.id.fra_home_banner)
    BannerView mBanner;
    @BindView(R.id.fra_home_ad)
    ImageView mAd;
    @BindView(R.id.fra_home_ad1)
    ImageView mAd1;
    @BindView(R.id.fra_home_list_recycler)
    CustomRecyclerView mListRecycler;
    @BindView(R.id.fra_home_tab_recycler)
    CustomRecyclerView mTabRecycler;
    /**
     * Category beans in grid order. A bean's index is the position the click listener switches on,
     * so reordering the titles changes which cell opens which screen.
     */
    private List<FraHomeBean> list = new ArrayList<>();
    private HomeAdapter adapter;
    private HomeListAdapter listAdapter;
    private HomeTabAdapter tabAdapter;
    private List<View> viewList;
    /**
     * Raw lists holding Integer placeholders that HomeTabAdapter and HomeListAdapter receive as
     * their data.
     */
    private List tabList = new ArrayList<>();
    private List listList = new ArrayList<>();
    /**
     * One banner page is created per URL in this list.
     */
    private List<String> imgs = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.fra_home;
    }

    @Override
    protected void initData(View view) {
        imgs.add("http://pic1.win4000.com/pic/a/83/64c7be13a3.jpg");
        imgs.add("http://pic1.win4000.com/pic/a/83/51146aba93.jpg");
        imgs.add("http://pic1.win4000.com/pic/b/e9/69b0826831.jpg");
        imgs.add("http://pic1.win4000.com/pic/b/e9/bbf0140b6e.jpg");
        viewList = new ArrayList<>();
        // Creates one ImageView per URL, sized to fill its parent and stretched with FIT_XY. Glide
        // loads the image into it.
        for (int i = 0; i < imgs.size(); i++) {
            ImageView image = new ImageView(getActivity());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT);
            image.setLayoutParams(params);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getActivity())
                    .load(imgs.get(i))
                    .into(image);
            viewList.add(image);
        }
        mBanner.startLoop(true);
        // The interval is in milliseconds, so each page shows for 3 seconds, and four pages make a
        // 12-second cycle.
        mBanner.setLoopInterval(3000);
        mBanner.setViewList(viewList);
        FraHomeBean bean = new FraHomeBean();
        bean.setTitle("电池");
        list.add(bean);
        // A new bean is created before each add, so every list entry is a separate object. Reusing
        // one instance would make all eight cells show the last title set.
        bean = new FraHomeBean();
        bean.setTitle("电动车");
        list.add(bean);
        bean = new FraHomeBean();
        bean.setTitle("配件");
        list.add(bean);
        bean = new FraHomeBean();
        bean.setTitle("租赁");
        list.add(bean);
        bean = new FraHomeBean();
        bean.setTitle("回收");
        list.add(bean);
        bean = new FraHomeBean();
        bean.setTitle("维修/上门");
        list.add(bean);
        bean = new FraHomeBean();
        bean.setTitle("汽车");
        list.add(bean);
        bean = new FraHomeBean();
        bean.setTitle("全部分类");
        list.add(bean);
        adapter = new HomeAdapter(getActivity(), list);
        // With four columns, the eight titles form two rows: positions 0 to 3 on the first row and
        // 4 to 7 on the second.
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecycler.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent();
                // Only positions 0 (电池) and 3 (租赁) start an activity; other positions fall through
                // the switch.
                switch (position) {
                    case 0:
                        intent.setClass(getActivity(), HomeBatteryListActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        // A stored state of "success" lets the user flag choose the screen:
                        // MapActivity when true, HomeActivity when false. Any other state opens
                        // LoginActivity. equals is called on the returned value, so getState must
                        // not return null here.
                        if (SharedPreferencesUtil.getState(getActivity()).equals("success")) {
                            if (SharedPreferencesUtil.getIsUser(getActivity())) {
                                intent.setClass(getActivity(), MapActivity.class);
                                startActivity(intent);
                            } else {
                                intent.setClass(getActivity(), HomeActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            intent.setClass(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        // Adds the values 0 to 3 to both lists, giving each adapter four items.
        for (int i = 0; i < 4; i++) {
            tabList.add(i);
            listList.add(i);
        }
        tabAdapter = new HomeTabAdapter(getActivity(), tabList);
        // Two columns turn the four tabs into a 2x2 grid.
        mTabRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mTabRecycler.setAdapter(tabAdapter);
        tabAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Concatenating with "" turns the index into text; for example, tapping the
                // lower-left tab shows "2".
                ToastUtil.show(getActivity(), position + "");
            }
        });
        listAdapter = new HomeListAdapter(getActivity(), listList);
        mListRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListRecycler.addItemDecoration(new MyItemDecoration());
        mListRecycler.setAdapter(listAdapter);
    }


    @OnClick({2131230924, 2131230927, 2131230921, 2131230922})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
        }
    }

}
