/*
 * Single-field text entry screen that returns what the user typed to the caller. On start it
 * copies any "data" string extra from the host activity's intent into the field and caps input at
 * 500 characters. The confirm button either shows a toast when the trimmed text is empty or sets
 * RESULT_OK with the trimmed text under the same "data" key and finishes the host.
 */
package com.peldevio.slwkt;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.InputEdittextFragmentBinding;

public class InputEditTextFragment extends ElectricBaseFragment {
    private InputEdittextFragmentBinding binding;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false; the returned root becomes the fragment's
        // view.
        binding = DataBindingUtil.inflate(inflater, R.layout.input_edittext_fragment, null, false);
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means input made only of whitespace is refused like empty input.
                if (TextUtils.isEmpty(binding.editText.getText().toString().trim())) {
                    ToastUtils.showToast("您还没有输入任何内容");
                } else {
                    Intent intent = new Intent();
                    // The result uses the same "data" key the prefill reads, so a caller can pass
                    // the previous value and read the edited one back.
                    intent.putExtra("data", binding.editText.getText().toString().trim());
                    mContext.setResult(Activity.RESULT_OK, intent);
                    mContext.finish();
                }
            }
        });
        if (!TextUtils.isEmpty(this.mContext.getIntent().getStringExtra("data"))) {
            binding.editText.setText(this.mContext.getIntent().getStringExtra("data"));
        }
        // The filter is installed after the prefill, so it limits later typing rather than the
        // text copied in above.
        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
    }

    @Override
    public void onClick(View view) {

    }
}
