/*
 * Shows an agreement whose title and body arrive as intent extras, and lets the user leave only
 * once a checkbox is ticked. onCreate fills the views and installs a checked-change listener that
 * restyles and enables or disables the confirm button. Clicks reach onViewClicked through
 * listeners attached to the button, the agreement label and the checkbox.
 */
package com.galtavia.kuailv.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.util.ToastUtil;

public class UserAgreementActivity extends Activity{

   @BindView(R.id.user_title)
   TextView mTitle;
   @BindView(R.id.user_content)
   TextView mContent;
   @BindView(R.id.user_cb)
   CheckBox mCb;
   @BindView(R.id.user_xieyi)
   TextView mXieyi;
   @BindView(R.id.user_but)
   Button mBut;
   private String cotent;
   private String title;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Window features have to be requested before setContentView adds content, otherwise Android
      // throws.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.act_user);
      // Binding must follow setContentView because the views are looked up in the layout it just
      // set.
      ButterKnife.bind(this);

      title = getIntent().getStringExtra("title");
      cotent = getIntent().getStringExtra("content");

      mTitle.setText(title);
      mContent.setText(cotent);
      // A missing "title" extra makes title null, so the label would read 《null》.
      mXieyi.setText("《"+title+"》");

      mCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The listener runs only when the checkbox changes, so until the first tick the button
            // keeps whatever state the layout gives it.
            if (isChecked) {
               mBut.setBackgroundResource(R.drawable.shape_bule_but20);
               mBut.setClickable(true);
               mBut.setEnabled(true);
            }else {
               mBut.setBackgroundResource(R.drawable.shape_line_20);
               mBut.setClickable(false);
               mBut.setEnabled(false);
            }
         }
      });
   }

   @OnClick({R.id.user_but, R.id.user_xieyi, R.id.user_cb})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.user_but:
            // The checkbox is checked again here, so an unticked box shows a centred toast naming
            // the title instead of closing.
            if (mCb.isChecked()) {
               finish();
            }else {
               ToastUtil.showCenter(this,"请同意"+title,null);
            }
            break;
         case R.id.user_xieyi:
            break;
      }
   }
}
