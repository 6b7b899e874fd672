/*
 * Shows the withdrawal amount from the "price" extra above a password input view, with no title
 * bar. When the input view reports a finished entry, the activity returns it to the caller as
 * "pwd" with RESULT_OK and finishes. Cancel finishes without setting a result, so the caller gets
 * RESULT_CANCELED and posts nothing.
 */
package com.galtavia.kuailv.activity.user.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.view.PayPsdInputView;

public class WithdrawalPassWordInputActivity extends Activity {
    @BindView(R.id.withdrawal_input_price)
    TextView mPrice;
    @BindView(R.id.withdrawal_input_password)
    PayPsdInputView mPassword;


    private String price,bank_id;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_withdrawal_input);
        // Binding runs after setContentView so the bound ids exist in the layout.
        ButterKnife.bind(this);

        init();
    }

    private void init(){
        price = getIntent().getStringExtra("price");
        mPrice.setText(price);

        mPassword.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {

            }

            @Override
            public void inputFinished(String inputPsd) {
                Intent intent = new Intent();
                intent.putExtra("pwd",inputPsd);
                // The caller reads this through the "pwd" extra when it handles the result.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }


    @OnClick(R.id.withdrawal_input_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdrawal_input_cancel:
                finish();
                break;
        }
    }
}
