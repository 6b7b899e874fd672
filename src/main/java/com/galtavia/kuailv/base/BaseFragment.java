package com.galtavia.kuailv.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galtavia.kuailv.okhttplib.HttpInfo;
import com.galtavia.kuailv.okhttplib.callback.Callback;

/**
 * Base of the app's fragments: the view is inflated from initLayout(), bound, and handed to
 * initData(view).
 */
public abstract class BaseFragment extends Fragment {

    /**
     * page_size sent by the paged lists.
     */
    protected int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(initLayout(), container, false);
        ButterKnife.bind(this, view);
        initData(view);
        return view;
    }

    protected abstract int initLayout();

    protected abstract void initData(View view);

    /**
     * Sends the request; the callback runs on the main thread.
     */
    protected void doHttpAsync(HttpInfo info, Callback callback) {
        HttpInfo.doHttpAsync(info, callback);
    }
}
