package com.galtavia.kuailv.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.galtavia.kuailv.view.nRecycler.BaseLayout;

/**
 * A RecyclerView inside the pull-to-refresh / load-more BaseLayout. Besides the pull-up gesture,
 * scrolling down to the last row also calls load() while loading is enabled.
 */
public class NRecyclerView extends BaseLayout {

    private final RecyclerView recyclerView;

    public NRecyclerView(Context context) {
        this(context, null);
    }

    public NRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    doLoad();
                }
            }
        });
        setContentView(recyclerView);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * The int is not an index into the decorations (the list is often empty); the decoration is
     * simply appended.
     */
    public void addItemDecoration(RecyclerView.ItemDecoration decor, int index) {
        recyclerView.addItemDecoration(decor);
    }
}
