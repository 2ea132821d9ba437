/*
 * First registration step: the user requests an SMS code for a phone number and then submits that
 * code for checking. Tapping tv_sms checks the number and calls getSms, which on success starts a
 * countdown driven by mhandler that keeps the button disabled until it runs out. Tapping commit
 * checks both inputs and calls verifySmsCode, which on success opens CommonFragmentActivity at
 * step two with the phone and code and finishes the host. The fragment listens on EventBus for
 * LoginFailed to close the host, and onDestroy unregisters and drops pending countdown ticks.
 */
package com.peldevio.slwkt.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.RegisterOneFragmentBinding;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.LoginFailed;

import de.greenrobot.event.EventBus;

public class RegisterStepOneFragment extends ElectricBaseFragment {
    private RegisterOneFragmentBinding binding;
    /**
     * Holds the number the code was last requested for; it is set only in getSms and is what
     * commit sends for verification, not the current text in the box.
     */
    private String phone;
    /**
     * Seconds left before the code can be requested again; it is reset to 120 on each successful
     * request and decremented once per handler tick.
     */
    private int time = 120;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.register_one_fragment, null, false);
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        binding.tvSms.setOnClickListener(this);
        binding.commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sms) {
            // The button is disabled before validation so repeated taps cannot send more requests;
            // it is enabled again on invalid input, on request failure, or when the countdown
            // ends.
            binding.tvSms.setEnabled(false);
            binding.tvSms.setClickable(false);
            // The only check is that the text is exactly 11 characters long; empty text also
            // fails, because its length is 0.
            if (!TextUtils.isEmpty(binding.phone.getText().toString()) && binding.phone.getText().toString().length() == 11) {
                getSms(binding.phone.getText()
                        .toString());
            } else {
                ToastUtils.showToast("请输入合法的手机号");
                binding.tvSms.setEnabled(true);
                binding.tvSms.setClickable(true);
            }
        } else if (v.getId() == R.id.commit) {
            if (!TextUtils.isEmpty(binding.phone.getText().toString()) && binding.phone.getText().toString().length() == 11) {
                if (!TextUtils.isEmpty(binding.etSms.getText().toString()) && binding.etSms.getText().toString().length() == 6) {
                    // Both checks must pass before any request is made; each failure shows its own
                    // toast and sends nothing.
                    verifySmsCode(phone, binding.etSms.getText().toString());
                } else {
                    ToastUtils.showToast("请输入6位数验证码");
                }
            } else {
                ToastUtils.showToast("请输入合法的手机号");
            }

        }
    }

    private void verifySmsCode(final String phone, String sms) {
        HttpApiImpl httpApiImpl = new HttpApiImpl(mContext);
        showProgressDialog();
        httpApiImpl.verifySmsCode(phone, sms, 2, new RequestClientCallBack<Object>() {
            @Override
            public void callBack(Object result, int flag) {
                // The progress dialog is left open here because the host activity is finished
                // right after step two starts, so Back does not return to this screen.
                Intent intent = new Intent(mContext, CommonFragmentActivity.class);
                intent.putExtra("type", CommonFragmentActivityType
                        .RegisterStepTwoFragment.ordinal());
                intent.putExtra("title", "注册");
                intent.putExtra("phone", phone);
                // The code is read from the box again at callback time, so an edit made while the
                // request was pending is what step two receives.
                intent.putExtra("sms",binding.etSms.getText().toString());
                startActivity(intent);
                mContext.finish();
            }

            @Override
            public void failed(Object result) {
                dismissProgressDialog();
            }
        });
    }

    private void getSms(String phone) {
        this.phone = phone;
        HttpApiImpl httpApiImpl = new HttpApiImpl(mContext);
        showProgressDialog();
        httpApiImpl.getSms(phone, new RequestClientCallBack<String>() {
            @Override
            public void callBack(String result, int flag) {
                // Traced: the text starts at 120s with time 120, and each tick one second later
                // decrements and shows the value, so after 120 ticks it reads 0s; the next tick
                // finds time 0, shows the retry text and re-enables the button, about 121 seconds
                // in.
                binding.tvSms.setText("120s");
                time = 120;
                // The message code 100 is never checked by handleMessage; any message advances the
                // countdown.
                mhandler.sendEmptyMessageDelayed(100, 1000);
                dismissProgressDialog();

            }

            @Override
            public void failed(String result) {
                 binding.tvSms.setEnabled(true);
                binding.tvSms.setClickable(true);
                dismissProgressDialog();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (time == 0) {
                binding.tvSms.setText("重新获取");
                binding.tvSms.setEnabled(true);
                binding.tvSms.setClickable(true);
            } else {
                time--;
                binding.tvSms.setText(time + "s");
                binding.tvSms.setEnabled(false);
                binding.tvSms.setClickable(false);
                // Each tick schedules the next one, so the chain continues until time reaches 0 or
                // the queue is cleared.
                mhandler.sendEmptyMessageDelayed(100, 1000);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing all pending messages stops the countdown chain, so no tick touches binding
        // after the fragment is destroyed.
        mhandler.removeCallbacksAndMessages(null);
    }
    /**
     * Found by EventBus through its method name; a posted LoginFailed is delivered on the main
     * thread and closes the host activity.
     */
    public void onEventMainThread(LoginFailed loginFailed) {
        mContext.finish();
    }
}
