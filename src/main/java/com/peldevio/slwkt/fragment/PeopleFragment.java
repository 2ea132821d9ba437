/*
 * Profile screen that shows the current user's nickname, company and role. Its rows dial a support
 * number, open the rank and QR-code screens in CommonFragmentActivity, switch between the learner
 * and admin main screens, and log out. Switching and logging out each go through an
 * AlertDialogBuilder confirmation. The change row uses the fragment's own onClick, which ignores
 * the view id and always opens the switch dialog.
 */
package com.peldevio.slwkt.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.AdminMainActivity;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.activity.LoginActivity;
import com.peldevio.slwkt.activity.MainActivity;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.DownloadDialogBinding;
import com.peldevio.slwkt.databinding.FragmentPeopleBinding;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.widget.AlertDialogBuilder;

public class PeopleFragment extends ElectricBaseFragment {
	private FragmentPeopleBinding binding;
	private DownloadDialogBinding dialogBinding;
	private String url;
	private boolean needUpdate = false;
	private Dialog updateDialog;

	@Override
	public void findViewById(View view) {
		// Requires BaseInfo to hold a user by the time the views are set up.
		binding.username.setText(BaseInfo.getUserInfo().getNickname());
		binding.dept.setrightText(BaseInfo.getUserInfo().getCompanyName());
		binding.role.setrightText(BaseInfo.getUserInfo().getRole_names());
		binding.llChange.setOnClickListener(this);
		binding.llExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog();
			}
		});
		binding.tel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentdial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
				// NEW_TASK starts the dialer in its own task.
				intentdial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intentdial);
			}
		});
		binding.llRank.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, CommonFragmentActivity.class);
				// The screen type travels as the enum ordinal, so reordering
				// CommonFragmentActivityType changes which screen opens.
				intent.putExtra("type", CommonFragmentActivityType.PeopleRankFragment.ordinal());
				intent.putExtra("title", "我的排行");
				startActivity(intent);
			}
		});
		binding.llImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, CommonFragmentActivity.class);
				intent.putExtra("type", CommonFragmentActivityType.AppDownloadImageFragment.ordinal());
				intent.putExtra("title", "二维码");
				startActivity(intent);
			}
		});
	}

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_people, null, false);
		return binding.getRoot();
	}

	@Override
	public void onClick(View v) {
		showChangeDialog();
	}

	private void showChangeDialog() {
		// The prompt depends on the current host: inside MainActivity it offers the admin screen,
		// and in any other activity it offers the learner screen.
		AlertDialogBuilder builder = new AlertDialogBuilder(mContext, !(mContext instanceof MainActivity) ? "是否切换到学员界面？" : "是否切换到管理员界面？", "切换", "取消", new AlertDialogBuilder.OnDialogClickListener() {
			@Override
			public void onPositiveClick(Dialog dialog, View view) {
				// From MainActivity the flag is true, so the user is marked admin and
				// AdminMainActivity opens. From any other host the flag is false and MainActivity
				// opens.
				changeRole(mContext instanceof MainActivity);
			}

			@Override
			public void onNegativeClick(Dialog dialog, View view) {

			}
		});
		Dialog dialog = builder.build();
		dialog.show();
	}

	private void changeRole(boolean flag) {
		BaseInfo.getUserInfo().setAdmin(flag);
		// Remember-password is reset to 0 before the user is saved to the database.
		BaseInfo.getUserInfo().setIsRememberPw(0);
		LoginActivity.saveUserToDb(BaseInfo.getUserInfo(), mContext);
		Intent intent = new Intent(mContext, mContext instanceof MainActivity ? AdminMainActivity.class : MainActivity.class);
		startActivity(intent);
		// Finishing the current main screen leaves only the newly started one.
		mContext.finish();
	}


	private void showDialog() {
		AlertDialogBuilder builder = new AlertDialogBuilder(mContext, "您确定要退出吗？", "退出", "取消", new AlertDialogBuilder.OnDialogClickListener() {
			@Override
			public void onPositiveClick(Dialog dialog, View view) {
				// Logout order: mark the login exit, send the server logout, clear the cached
				// user, open login, stop push, then finish this activity.
				application.updateLoginExit(false);
				LoginOut();
				BaseInfo.setUserInfo(null);
				Intent intent = new Intent(mContext, LoginActivity.class);
				intent.putExtra("isHaveUser", true);
				startActivity(intent);
				// Stops JPush delivery for this app until push is resumed elsewhere.
				JPushInterface.stopPush(getContext());
				getActivity().finish();
			}

			@Override
			public void onNegativeClick(Dialog dialog, View view) {

			}
		});
		Dialog dialog = builder.build();
		dialog.show();
	}

	private void LoginOut() {
		HttpApiImpl api = new HttpApiImpl(mContext);
		// Fire-and-forget: no callback is passed, so logout continues without waiting for the
		// server.
		api.Logout();
	}
}
