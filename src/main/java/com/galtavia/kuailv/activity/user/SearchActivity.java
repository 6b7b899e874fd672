/*
 * Lets the user type a place and returns its coordinates to the calling screen. Each text change
 * with non-blank content sends an asynchronous input-tips request to the AMap search service.
 * onGetInputtips refills the shared list with the results and refreshes SearchAdapter. Because the
 * adapter and the row-click handler read the same list object, it is changed in place rather than
 * replaced. The cancel view finishes with the same result code 100 but with no data.
 */
package com.galtavia.kuailv.activity.user;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.adapter.SearchAdapter;
import com.galtavia.kuailv.base.BaseActivity;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;
import com.galtavia.kuailv.util.TextUtil;
import com.galtavia.kuailv.util.ToastUtil;
import com.galtavia.kuailv.view.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 *
 */

public class SearchActivity extends BaseActivity implements Inputtips.InputtipsListener,PoiSearch.OnPoiSearchListener,TextWatcher,TextView.OnEditorActionListener{
    @BindView(R.id.search_ed)
    EditText mEd;
    @BindView(R.id.search_recycler)
    RecyclerView mRecycler;
    /**
     * Built once in initData over list. It is refreshed by notifyDataSetChanged, never recreated.
     */
    private SearchAdapter adapter;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;


    /**
     * Shared by reference with the adapter and the click handler; a position from a row tap
     * indexes directly into it.
     */
    private List<Tip> list = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.act_search;
    }

    @Override
    protected void initData() {
        mEd.addTextChangedListener(this);


        adapter = new SearchAdapter(this,list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(new MyItemDecoration());
        mRecycler.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The caller receives result code 100 with the tapped tip's latitude and longitude
                // as extras. A tip without a point (a bus line or a category) is not taken.
                Tip bean = list.get(position);
                if (bean.getPoint() == null) {
                    return;
                }


                Intent intent = new Intent();
                intent.putExtra("latitude",bean.getPoint().getLatitude());
                intent.putExtra("longitude",bean.getPoint().getLongitude());
                setResult(100,intent);
                finish();
            }
        });


    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Only rCode 1000 updates the list. Any other value goes to ToastUtil.showerror, and the
        // previous results stay on screen.
        if(rCode ==1000){
            // Clearing before addAll replaces the old tips instead of appending to them.
            this.list.clear();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }else{
            ToastUtil.showerror(this,rCode);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Blank or space-only input sends no request, so clearing the field leaves the last
        // results visible.
        if(!TextUtil.IsEmptyOrNullString(s.toString().trim())){
            // The empty second argument sets no city for the tips query. Each keystroke builds a
            // new Inputtips object with this activity as its listener.
            InputtipsQuery inputquery = new InputtipsQuery(mEd.getText().toString().trim(), "");
            Inputtips inputTips = new Inputtips(SearchActivity.this, inputquery);
            inputTips.setInputtipsListener(SearchActivity.this);
            inputTips.requestInputtipsAsyn();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Builds a point-of-interest query for the untrimmed text with an empty type and city,
        // asking for page 0 with 10 results per page.
        query = new PoiSearch.Query(mEd.getText().toString(), "", "");
        query.setPageSize(10);
        query.setPageNum(0);

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();

        return false;
    }


    @OnClick(R.id.search_cancel)
    public void onViewClicked() {
        // Uses the same result code 100 as a pick but passes no intent, so the caller receives no
        // latitude or longitude extras.
        setResult(100,null);
        finish();
    }
}
