/*
 * Shows the static contact_fragment layout through data binding. It keeps no binding, looks up no
 * views and handles no clicks.
 */
package com.peldevio.slwkt.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.ContactFragmentBinding;

public class ContactFragment extends ElectricBaseFragment {
	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The binding is local and is discarded once its root view has been returned.
		ContactFragmentBinding contactFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.contact_fragment, null, false);

		return contactFragmentBinding.getRoot();
	}

	@Override
	public void findViewById(View view) {

	}

	@Override
	public void onClick(View v) {

	}
}
