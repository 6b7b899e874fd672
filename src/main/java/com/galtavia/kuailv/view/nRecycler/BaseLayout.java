/*
 * A FrameLayout that holds a top hint, a bottom hint and one content view, and turns vertical
 * drags past the content's ends into refresh or load requests. onInterceptTouchEvent takes over a
 * gesture only when the content cannot scroll further in that direction. onTouchEvent then moves
 * the content by half the finger distance and updates the hint. On release it snaps the content
 * back and calls doRefresh or doLoad if the offset reached the trigger distance. The refreshing
 * and loading flags block both callbacks until endRefresh or endLoadingMore clears them.
 * Subclasses call setContentView; until then, touches are not handled.
 */
package com.galtavia.kuailv.view.nRecycler;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh / pull-to-load container around one content view. Dragging down at the top
 * calls refresh(), dragging up at the bottom calls load() (while load is enabled). The content
 * follows the finger and springs back on release; a hint text shows in the uncovered gap.
 * refresh() and load() are not called again until endRefresh() / endLoadingMore().
 */
public abstract class BaseLayout extends FrameLayout {

    public interface RefreshAndLoadingListener {
        void refresh();

        void load();
    }

    private RefreshAndLoadingListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean overScrollEnable;
    private boolean refreshing;
    private boolean loading;

    private View content;
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    /**
     * The content offset, in pixels, needed to trigger an action, and also the height of each
     * hint. It is 50dp, for example 150 px at density 3.
     */
    private final int triggerDistance;
    private float downY;
    private int dragDirection; // 1 pulling down, -1 pulling up, 0 none

    public BaseLayout(Context context) {
        this(context, null);
    }

    public BaseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (50 * getResources().getDisplayMetrics().density);
        // The hints are added before any content, so the content, drawn later by the FrameLayout,
        // covers them. They show only in the gap left when the content is translated.
        header = addHint(Gravity.TOP);
        footer = addHint(Gravity.BOTTOM);
    }

    private TextView addHint(int gravity) {
        TextView hint = new TextView(getContext());
        hint.setGravity(Gravity.CENTER);
        hint.setTextColor(Color.GRAY);
        // Stays hidden until showHint reveals it during a drag.
        hint.setVisibility(INVISIBLE);
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance, gravity));
        return hint;
    }

    /**
     * Adds the content view above the hints.
     */
    protected void setContentView(View view) {
        content = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshAndLoadingListener(RefreshAndLoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    /**
     * Lets the content be dragged past its ends even when that triggers nothing.
     */
    public void setOverScrollEnable(boolean enable) {
        overScrollEnable = enable;
    }

    public void endRefresh() {
        refreshing = false;
    }

    public void endLoadingMore() {
        loading = false;
    }

    protected void doRefresh() {
        // A refresh is refused while either a refresh or a load is pending, so the two callbacks
        // never overlap and each is called only once until it is ended.
        if (!pullRefreshEnable || refreshing || loading || listener == null) {
            return;
        }
        refreshing = true;
        listener.refresh();
    }

    protected void doLoad() {
        // Same guard as doRefresh. NRecyclerView also calls this on reaching the last row, and the
        // loading flag keeps repeated scroll events from calling load() again.
        if (!pullLoadEnable || refreshing || loading || listener == null) {
            return;
        }
        loading = true;
        listener.load();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no content there is nothing to drag, so touches pass through.
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A downward pull is taken over only past the touch slop and only when the content
                // is already at its top. For example, with a 24 px slop, a 30 px move at the top
                // is intercepted, while the same move in the middle of the list stays with the
                // content.
                if (dy > touchSlop && !content.canScrollVertically(-1)
                        && (pullRefreshEnable || overScrollEnable)) {
                    dragDirection = 1;
                } else if (dy < -touchSlop && !content.canScrollVertically(1)
                        && (pullLoadEnable || overScrollEnable)) {
                    dragDirection = -1;
                }
                break;
        }
        // Once a direction is set, returning true sends the rest of the gesture to onTouchEvent.
        // ACTION_DOWN clears the direction, so each new gesture starts with the content.
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                // Returning true on DOWN keeps the gesture here when no child consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // The direction is fixed once chosen, so moving back past the start clamps the
                // offset to 0 instead of switching sides.
                if (dragDirection == 0) {
                    if (dy > touchSlop && (pullRefreshEnable || overScrollEnable)) {
                        dragDirection = 1;
                    } else if (dy < -touchSlop && (pullLoadEnable || overScrollEnable)) {
                        dragDirection = -1;
                    }
                }
                // The offset is half the finger distance, clamped to the chosen side. Pulling down
                // 130 px gives 65. With direction 1, a finger 20 px above the start gives 0.
                float offset = dragDirection == 1 ? Math.max(dy, 0) / 2 : dragDirection == -1 ? Math.min(dy, 0) / 2 : 0;
                content.setTranslationY(offset);
                showHint(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The offset is read before it is reset because the trigger decision depends on
                // where the content was released.
                float end = content.getTranslationY();
                content.setTranslationY(0);
                header.setVisibility(INVISIBLE);
                footer.setVisibility(INVISIBLE);
                dragDirection = 0;
                // CANCEL only snaps the content back; only a real UP can trigger an action.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    // With a 150 px trigger, the finger must travel 300 px because the offset is
                    // half the drag. doRefresh and doLoad still check their enable flags, so a
                    // drag allowed only by overscroll just springs back.
                    if (end >= triggerDistance) {
                        doRefresh();
                    } else if (end <= -triggerDistance) {
                        doLoad();
                    }
                }
                return true;
        }
        return true;
    }

    private void showHint(float offset) {
        // reached means that releasing now would trigger an action.
        boolean reached = Math.abs(offset) >= triggerDistance;
        if (offset > 0) {
            // When refresh is disabled (overscroll only), the header is shown blank. Otherwise it
            // changes from the pull text to the release text once reached.
            header.setText(!pullRefreshEnable ? "" : reached ? "释放刷新" : "下拉刷新");
            header.setVisibility(VISIBLE);
        } else {
            header.setVisibility(INVISIBLE);
        }
        if (offset < 0) {
            // When loading is disabled, the footer says there is nothing more instead of offering
            // a load.
            footer.setText(!pullLoadEnable ? "没有更多了" : reached ? "释放加载" : "上拉加载更多");
            footer.setVisibility(VISIBLE);
        } else {
            footer.setVisibility(INVISIBLE);
        }
    }
}
