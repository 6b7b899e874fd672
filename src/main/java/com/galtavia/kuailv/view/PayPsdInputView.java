/*
 * A numeric EditText limited to 6 characters that draws its own look: six bordered cells across
 * the width, with a filled dot in each cell up to the number of digits typed. Each text change
 * redraws the view. When the length reaches 6, the text goes to the listener set through
 * setComparePassword. Of the listener's methods, only inputFinished is called here.
 */
package com.galtavia.kuailv.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * PIN entry: draws one box per digit and a dot for each digit typed (the text itself is not
 * drawn). Once all 6 digits are in, inputFinished(pin) is called.
 */
public class PayPsdInputView extends EditText {

    public interface onPasswordListener {
        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);

        void inputFinished(String inputPsd);
    }

    private static final int MAX_COUNT = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onPasswordListener listener;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Capping input at MAX_COUNT means the length check in onTextChanged fires on the sixth
        // digit, and onDraw never has more dots than cells.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        setCursorVisible(false);
        setLongClickable(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        // The stroke is one density-independent pixel wide, for example 3 px on a density-3
        // screen.
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        dotPaint.setColor(Color.BLACK);
    }

    public void setComparePassword(onPasswordListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // Fires each time the text becomes exactly 6 long, including after the last digit is
        // deleted and typed again.
        if (listener != null && text.length() == MAX_COUNT) {
            listener.inputFinished(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = borderPaint.getStrokeWidth() / 2;
        // The cells are inset by half the stroke so the outer borders are not clipped. For
        // example, a width of 600 px with a 3 px stroke gives half = 1.5 and cell = (600 - 3) / 6
        // = 99.5 px.
        float cell = (getWidth() - 2 * half) / MAX_COUNT;
        float height = getHeight();
        int count = length();
        for (int i = 0; i < MAX_COUNT; i++) {
            float left = half + i * cell;
            canvas.drawRect(left, half, left + cell, height - half, borderPaint);
            if (i < count) {
                // The dot is centred in the cell, with a radius of one eighth of the smaller of
                // the cell width and the view height.
                canvas.drawCircle(left + cell / 2, height / 2, Math.min(cell, height) / 8, dotPaint);
            }
        }
    }
}
