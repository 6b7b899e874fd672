/*
 * Shows one message from intent extras: the image is loaded with the app logo as placeholder, and
 * title, time and content are set as text. It expects the "image", "title", "time" and "content"
 * extras that MessageActivity sends on item tap.
 */
package com.galtavia.kuailv.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.base.BaseActivity;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.info_detail_iv)
    ImageView infoDetailIv;
    @BindView(R.id.info_detail_tv_title)
    TextView infoDetailTvTitle;
    @BindView(R.id.info_detail_tv_time)
    TextView infoDetailTvTime;
    @BindView(R.id.info_detail_tv_details)
    TextView infoDetailTvDetails;

    @Override
    protected int initLayout() {
        return R.layout.act_message_detail;
    }

    @Override
    protected void initData() {
        setNavigation();
        // Shows the logo until the image loads and skips disk caching, so each visit fetches the
        // image again.
        Glide.with(this)
                .load(getIntent().getStringExtra("image"))
                .placeholder(R.mipmap.logo)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(infoDetailIv);
        infoDetailTvTitle.setText(getIntent().getStringExtra("title"));
        infoDetailTvTime.setText(getIntent().getStringExtra("time"));
        infoDetailTvDetails.setText(getIntent().getStringExtra("content"));
    }

    private void setNavigation() {
        navigation();
        setNavigationBackClick();
        setNavigationTitle("消息详情");
    }
}
