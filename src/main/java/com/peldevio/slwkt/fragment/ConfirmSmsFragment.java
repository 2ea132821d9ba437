/*
 * Confirms a phone number by SMS code. It shows the phone number from the intent, runs a
 * 120-second countdown on the resend button, and on submit verifies a six-digit code with the
 * server. After successful verification it posts a UserInfo built from the phone and the intent's
 * "password" extra on the default EventBus; a LoginFailed event closes the screen. The countdown
 * is driven by self-rescheduling handler messages. The fragment registers with EventBus in
 * onCreate, and in onDestroy it unregisters and clears pending messages.
 */
package com.peldevio.slwkt.fragment;

import android.annotation.SuppressLint;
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
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.ConfirmFragmentBinding;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.LoginFailed;
import com.peldevio.slwkt.model.request.UserInfo;

import de.greenrobot.event.EventBus;

public class ConfirmSmsFragment extends ElectricBaseFragment {
    private ConfirmFragmentBinding binding;
    private String phone;
    /**
     * Seconds remaining on the resend button; the handler decrements it by one per message.
     */
    private int time = 120;
    @SuppressLint("HandlerLeak")
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Starting from 120, the messages show "119s" down to "0s", then one more message
            // re-enables the button. That is 121 messages, about 121 seconds.
            if (time == 0) {
                binding.tvSms.setText("重新获取");
                binding.tvSms.setEnabled(true);
                binding.tvSms.setClickable(true);
            } else {
                time--;
                binding.tvSms.setText((time + "") + "s");
                binding.tvSms.setEnabled(false);
                binding.tvSms.setClickable(false);
                // The message code 100 is only a tag; onDestroy removes all pending messages
                // regardless of code.
                mhandler.sendEmptyMessageDelayed(100, 1000);
            }
        }
    };

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.confirm_fragment, null, false);
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        phone = mContext.getIntent().getStringExtra("phone");
        binding.phone.setText(phone);
        binding.tvSms.setOnClickListener(this);
        binding.commit.setOnClickListener(this);
        // The screen opens with the countdown already running, so resending is blocked for the
        // first 120 seconds.
        binding.tvSms.setEnabled(false);
        binding.tvSms.setClickable(false);
        binding.tvSms.setText("120s");
        time = 120;
        mhandler.sendEmptyMessageDelayed(100, 1000);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sms) {
            binding.tvSms.setEnabled(false);
            binding.tvSms.setClickable(false);
            // Sends to the number shown on screen; getSms also stores that number in phone for
            // verification.
            getSms(binding.phone.getText().toString());
        } else if (v.getId() == R.id.commit) {
            // The code must be exactly six characters long; anything else only shows a toast.
            if (!TextUtils.isEmpty(binding.etSms.getText().toString()) && binding.etSms.getText().toString().length() == 6) {
                verifySmsCode(phone, binding.etSms.getText().toString());
            } else {
                ToastUtils.showToast("请输入6位数验证码");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops the countdown from touching the binding after the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
        mhandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    //用户登录成功时回调此方法
    public void onEventMainThread(UserInfo userInfo) {
    }

    //用户登录失败时回调此方法
    public void onEventMainThread(LoginFailed event) {
        // Dismisses the dialog that verifySmsCode left open on success, then closes the whole
        // activity.
        dismissProgressDialog();
        ToastUtils.showToast("登录失败，请重新登录");
        mContext.finish();
    }

    private void verifySmsCode(final String phone, String code) {
        HttpApiImpl api = new HttpApiImpl(mContext);
        showProgressDialog();
        api.verifySmsCode(phone, code, 1, new RequestClientCallBack<Object>() {
            @Override
            public void callBack(Object o, int totalPageCount) {
                // The progress dialog is deliberately left showing here; it is dismissed by the
                // LoginFailed handler or goes away with the screen.
                ToastUtils.showToast("验证成功，正在登录");
                UserInfo userInfo = new UserInfo();
                userInfo.setUsername(phone);
                userInfo.setPassword(mContext.getIntent().getStringExtra("password"));
                // This fragment is itself registered for UserInfo events, so its empty handler
                // receives this post as well.
                EventBus.getDefault().post(userInfo);
            }

            @Override
            public void failed(Object o) {
                dismissProgressDialog();
            }
        });
    }

    private void getSms(final String phone) {
        this.phone = phone;
        HttpApiImpl api = new HttpApiImpl(mContext);
        showProgressDialog();
        api.getSms(phone, new RequestClientCallBack<String>() {
            @Override
            public void callBack(String result, int totalPageCount) {
                // The countdown restarts only after the server confirms the send. On failure the
                // button is re-enabled at once so the user can retry.
                binding.tvSms.setText("120s");
                time = 120;
                mhandler.sendEmptyMessageDelayed(100, 1000);
                dismissProgressDialog();
            }

            @Override
            public void failed(String s) {
                binding.tvSms.setEnabled(true);
                binding.tvSms.setClickable(true);
                dismissProgressDialog();
            }
        });
    }
}
