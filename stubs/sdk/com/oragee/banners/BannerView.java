// Stand-in for the oragee banners library (com.oragee.banners.BannerView).
// An inflatable FrameLayout that shows the given views one at a time, moving to the next every loop interval while
// it is attached to a window.
package com.oragee.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {

    private final List<View> views = new ArrayList<>();
    private boolean loop;
    private long interval = 3000;
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show(current + 1);
            postDelayed(this, interval);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoop(boolean loop) {
        this.loop = loop;
        restart();
    }

    public void setLoopInterval(long interval) {
        this.interval = interval;
    }

    public void setViewList(List<View> list) {
        removeAllViews();
        views.clear();
        views.addAll(list);
        for (View view : list) {
            addView(view);
        }
        show(0);
        restart();
    }

    private void show(int index) {
        current = index % views.size();
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setVisibility(i == current ? VISIBLE : INVISIBLE);
        }
    }

    private void restart() {
        removeCallbacks(next);
        if (loop && views.size() > 1 && isAttachedToWindow()) {
            postDelayed(next, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
