/*
 * Second registration step, which gathers name, password, gender and department and then calls the
 * register API. The phone number and SMS code arrive as "phone" and "sms" intent extras. The
 * department is picked on a separate SelectDeptFragment screen and comes back as a CompetitionDept
 * EventBus event. The fragment is registered on EventBus from onCreate to onDestroy, so the
 * department and login-failure events only reach it while it is alive. On success it posts a
 * UserInfo with the phone and password for login to pick up.
 */
package com.peldevio.slwkt;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.RegisterStepTwoFragmentBinding;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.CompetitionDept;
import com.peldevio.slwkt.model.entity.LoginFailed;
import com.peldevio.slwkt.model.request.UserInfo;

import de.greenrobot.event.EventBus;

public class RegisterStepTwoFragment extends ElectricBaseFragment {
    private RegisterStepTwoFragmentBinding binding;
    /**
     * Null until a CompetitionDept event arrives, and the commit button refuses to submit while it
     * is still null.
     */
    private CompetitionDept dept;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.register_step_two_fragment, null, false);
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        binding.etUsername.setText(mContext.getIntent().getStringExtra("phone"));
        // The two checkboxes act as a radio pair: each click forces its own box on and the other
        // off, so clicking a checked box cannot clear it.
        binding.cbMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cbMan.setChecked(true);
                binding.cbWoman.setChecked(false);
            }
        });

        binding.cbWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cbMan.setChecked(false);
                binding.cbWoman.setChecked(true);
            }
        });

        binding.tvDept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommonFragmentActivity.class);
                // The target screen is chosen by the enum ordinal, which CommonFragmentActivity
                // compares against the same ordinals; "pid" "0" is passed as the starting parent
                // id.
                intent.putExtra("type", CommonFragmentActivityType.SelectDeptFragment.ordinal());
                intent.putExtra("title", "选择单位");
                intent.putExtra("pid", "0");
                startActivity(intent);
            }
        });

        binding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A single message covers three cases: either password empty, or the two trimmed
                // passwords differing.
                if (TextUtils.isEmpty(binding.etPassword.getText().toString().trim())
                        || TextUtils.isEmpty(binding.etSurePassword.getText().toString().trim())
                        || !binding.etSurePassword.getText().toString().trim().equals(binding.etPassword.getText().toString().trim())) {
                    ToastUtils.showToast("两次密码不一致");
                } else if (TextUtils.isEmpty(binding.etName.getText().toString().trim())) {
                    ToastUtils.showToast("请输入姓名");
                } else if (dept == null) {
                    ToastUtils.showToast("请选择单位");
                } else {
                    commit(binding.etName.getText().toString().trim(), binding.etPassword.getText().toString().trim());
                }
            }
        });
    }

    private void commit(String name, String password) {
        HttpApiImpl api = new HttpApiImpl(mContext);
        showProgressDialog();
        final String phone = mContext.getIntent().getStringExtra("phone");
        String code = mContext.getIntent().getStringExtra("sms");
        // The phone number fills three arguments, and gender is encoded as "0" when the man box is
        // checked and "1" otherwise, including when neither box was ever touched.
        api.register(phone, phone, dept.getId(), code, name, phone, password, "", binding.cbMan.isChecked() ? "0" : "1", new RequestClientCallBack<Object>() {
            @Override
            public void callBack(Object result, int total) {
                // The progress dialog is left showing here; it is closed by the failed callback or
                // by a LoginFailed event.
                ToastUtils.showToast("注册成功，正在登陆");
                UserInfo data = new UserInfo();
                data.setUsername(phone);
                data.setPassword(password);
                // The posted UserInfo carries the phone as username with the just-entered
                // password.
                EventBus.getDefault().post(data);
            }

            @Override
            public void failed(Object result) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before the department screen is opened, otherwise the
        // CompetitionDept event would not reach this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * greenrobot EventBus delivers to onEventMainThread methods by parameter type on the UI
     * thread, so updating the view here needs no thread hop.
     */
    public void onEventMainThread(CompetitionDept dept) {
        this.dept = dept;
        binding.tvDept.setText(dept.getCompanyName());
    }


    public void onEventMainThread(UserInfo object) {

    }

    /**
     * A failed login after registration closes the progress dialog, shows a toast and finishes the
     * host activity.
     */
    public void onEventMainThread(LoginFailed myEvent) {
        dismissProgressDialog();
        ToastUtils.showToast("登录失败，请重新登录");
        mContext.finish();
    }
}
