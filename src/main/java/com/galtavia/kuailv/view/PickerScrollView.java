/*
 * Shows a vertical list of Pickers labels in fixed 40dp rows, measured to fit all rows, with the
 * selected index drawn black and the others grey. A tap's release point is turned into a row
 * index. A valid row becomes the selection and is passed to the listener. setData and setSelected
 * only store state and request a new layout or drawing.
 */
package com.galtavia.kuailv.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galtavia.kuailv.bean.Pickers;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple picker: the items are drawn one under another, the selected one highlighted. Tapping an
 * item selects it and reports it to the listener.
 */
public class PickerScrollView extends View {

    public interface onSelectListener {
        void onSelect(Pickers pickers);
    }

    private List<Pickers> data = new ArrayList<>();
    private int selected;
    private onSelectListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<Pickers> data) {
        this.data = data;
        // A new layout is needed because the measured height depends on the number of items.
        requestLayout();
        invalidate();
    }

    /**
     * The index is not range-checked; a value outside the data just leaves no row highlighted.
     */
    public void setSelected(int index) {
        selected = index;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for itemHeight times the item count, for example 5 items at density 2 give 400 px.
        // An AT_MOST limit can shrink this and an EXACTLY spec replaces it.
        int height = resolveSize((int) (itemHeight * data.size()), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < data.size(); i++) {
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            // Centres the text in its row: ascent is negative, so subtracting half of (descent +
            // ascent) moves the baseline down from the row centre by about half the glyph height.
            float baseline = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(data.get(i).getShowConetnt(), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // For example, with itemHeight 80 px a release at y = 190 gives row 2. A release below
            // the last row gives an index outside the list, which the check ignores.
            int index = (int) (event.getY() / itemHeight);
            if (index >= 0 && index < data.size()) {
                setSelected(index);
                if (listener != null) {
                    listener.onSelect(data.get(index));
                }
            }
        }
        // Consumes every event, including DOWN, so that the matching UP is delivered here.
        return true;
    }
}
