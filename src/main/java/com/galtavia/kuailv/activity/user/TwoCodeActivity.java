/*
 * Shows an image that Glide loads from the url extra in a window without a title bar, with a
 * placeholder shown until the load completes. Tapping the cancel area closes the activity.
 */
package com.galtavia.kuailv.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtavia.kuailv.R;

public class TwoCodeActivity extends Activity implements View.OnClickListener {

    private RelativeLayout ewm_cancel;

    private ImageView ewm_ewm;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pop_ewm);
        url = getIntent().getStringExtra("url");
        ButterKnife.bind(this);
        ewm_cancel = findViewById(R.id.ewm_cancel);
        ewm_cancel.setOnClickListener(this);

        ewm_ewm = findViewById(R.id.ewm_ewm);

        Glide.with(this).load(url).placeholder(R.mipmap.shoutuo).into(ewm_ewm);
    }

    @Override
    public void onClick(View view) {
        // Only ewm_cancel is registered with this listener, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ewm_cancel:
                finish();
                break;
        }
    }
}
