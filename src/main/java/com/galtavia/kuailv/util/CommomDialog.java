/*
 * Shows a dialog with a content text, an optional title and confirm text, and two buttons. Both
 * buttons call the listener; the cancel button also dismisses the dialog. The setters only store
 * values, which onCreate applies when the dialog is first shown, so they must be called before
 * show.
 */
package com.galtavia.kuailv.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galtavia.kuailv.R;

/**
 * A question with cancel and confirm. Cancel tells the listener (false) and closes the dialog;
 * confirm tells the listener (true) and leaves closing to it.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private final String content;
    private final OnCloseListener listener;
    /**
     * When null, the title from the layout is kept; positiveName works the same way.
     */
    private String title;
    private String positiveName;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Text of the confirm button, "确定" unless set.
     */
    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs at the first show, so title and positiveName set after that are not
        // applied.
        setContentView(R.layout.dialog_commom);
        TextView titleTv = findViewById(R.id.dialog_commom_title);
        TextView contentTv = findViewById(R.id.dialog_commom_content);
        TextView submitTv = findViewById(R.id.dialog_commom_submit);
        TextView cancelTv = findViewById(R.id.dialog_commom_cancel);
        contentTv.setText(content);
        if (title != null) {
            titleTv.setText(title);
        }
        if (positiveName != null) {
            submitTv.setText(positiveName);
        }
        submitTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any id other than submit, in practice the cancel view, counts as a refusal.
        if (v.getId() == R.id.dialog_commom_submit) {
            // The dialog stays open after confirm; the listener must call dismiss itself, e.g.
            // after validating.
            listener.onClick(this, true);
        } else {
            listener.onClick(this, false);
            dismiss();
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
