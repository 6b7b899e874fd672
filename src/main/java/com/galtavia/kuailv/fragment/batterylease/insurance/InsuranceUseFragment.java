/*
 * Lists insurance items vertically in the order_recycler view of the fra_order layout, which
 * initLayout supplies. initData requires mRecycler to be bound. It adds ten entries, wraps them in
 * an InsuranceAdapter, sets a linear layout manager and registers this fragment for refresh and
 * load callbacks. It adds no item decoration.
 */
package com.galtavia.kuailv.fragment.batterylease.insurance;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.adapter.InsuranceAdapter;
import com.galtavia.kuailv.base.BaseFragment;
import com.galtavia.kuailv.view.NRecyclerView;
import com.galtavia.kuailv.view.nRecycler.BaseLayout;

import java.util.ArrayList;
import java.util.List;

public class InsuranceUseFragment  extends BaseFragment implements BaseLayout.RefreshAndLoadingListener {

    @BindView(R.id.order_recycler)
    NRecyclerView mRecycler;

    private InsuranceAdapter adapter;
    /**
     * The adapter is built from this list.
     */
    private List list = new ArrayList<>();
    @Override
    protected int initLayout() {
        return R.layout.fra_order;
    }

    @Override
    protected void initData(View view) {
        // Adds 0 to 9, so ten rows appear.
        for (int i = 0;i<10;i++){
            list.add(i);
        }
        adapter = new InsuranceAdapter(getActivity(),list);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(adapter);
        mRecycler.setOnRefreshAndLoadingListener(this);

    }


    @Override
    public void refresh() {

    }

    @Override
    public void load() {

    }
}
