/*
 * Shows the company's department tree and hands the chosen department back to the calling activity
 * as a "dept" extra with RESULT_OK. findViewById wires the back and right-hand buttons and then
 * starts TreeDepartLoad, which fetches the tree for the signed-in user's company and passes the
 * top level to setAdapter. setAdapter binds each row and recurses into a nested ListView inside
 * the row for its children, so every depth shares the same row layout and click handling. Whether
 * a node is expanded is stored in each Dept object's open flag.
 */
package com.peldevio.slwkt.fragment.admin;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.AdmindeptFragmentBinding;
import com.peldevio.slwkt.databinding.DeptItemBinding;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.Dept;

import java.util.ArrayList;

public class AdminDeptFragment extends ElectricBaseFragment {

    /**
     * Assigned in setContentView and read by every other method here, so it is null until that
     * method has run.
     */
    private AdmindeptFragmentBinding binding;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.admindept_fragment, null, false);
        return binding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        binding.llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the host without setting a result, so nothing is picked.
                mContext.finish();
            }
        });
        binding.llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns a Dept holding only the signed-in user's own department name, with its
                // id blanked, rather than a node from the tree.
                Dept entity = new Dept();
                entity.setId("");
                entity.setName(BaseInfo.getUserInfo().getDeptname());
                Intent intent = new Intent();
                intent.putExtra("dept", entity);
                // putExtra needs Dept to be Serializable or Parcelable, and the caller must read
                // it back under the same "dept" key.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        TreeDepartLoad();
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Recursive binder: each row that has children calls this again on its own nested list, so a
     * three-level tree builds three levels of adapters, and a new child adapter is created every
     * time a parent row is rebound.
     */
    private void setAdapter(ListView listView, ArrayList<Dept> datas) {
        listView.setAdapter(new CommonDataBindingBaseAdapter<Dept, DeptItemBinding>(
                R.layout.dept_item, mContext, datas) {
            @Override
            public void initContentView(DeptItemBinding dataBinding, final int position, final Dept entity) {
                dataBinding.tvTitle.setText(entity.getName());
                // The nested list is only hidden when collapsed; the child adapter below is still
                // attached, so expanding needs only a redraw.
                dataBinding.llLv.setVisibility(entity.isOpen() ? View.VISIBLE : View.GONE);
                if (entity.getChildren() != null && entity.getChildren().size() > 0) {
                    setAdapter(dataBinding.lv, entity.getChildren());
                }
                dataBinding.row.setImageResource(entity.isOpen() ? R.mipmap.dept_arrow : R.mipmap.right_arrow);
                // Leaves show no arrow, and the toggle below ignores taps on them, so only nodes
                // with children can open.
                dataBinding.row.setVisibility(entity.getChildren() != null && entity.getChildren().size() > 0 ? View.VISIBLE : View.GONE);
                dataBinding.llRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (entity.getChildren() != null && entity.getChildren().size() > 0) {
                            // Flips the flag on the shared entity, then redraws this level so the
                            // rebind above applies the new visibility and arrow image.
                            entity.setOpen(!entity.isOpen());
                            notifyDataSetChanged();
                        }
                    }
                });
                dataBinding.tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title at any depth returns that node itself, children
                        // included, and closes the screen.
                        Intent intent = new Intent();
                        intent.putExtra("dept", entity);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                });
            }
        });
    }

    /**
     * Shows a progress dialog, and both callbacks dismiss it; a null or empty tree leaves the list
     * without an adapter and shows a no-data toast.
     */
    private void TreeDepartLoad() {
        HttpApiImpl api = new HttpApiImpl(mContext);
        showProgressDialog();
        api.GetAdminDeptList(BaseInfo.getUserInfo().getCompanyId(), new RequestClientCallBack<ArrayList<Dept>>() {
            @Override
            public void callBack(ArrayList<Dept> result, int totalPageSize) {
                dismissProgressDialog();
                if (result != null && result.size() != 0) {
                    setAdapter(binding.lv, result);
                } else {
                    ToastUtils.showToast("暂无数据");
                }
            }

            @Override
            public void failed(ArrayList<Dept> result) {
                // On failure the dialog is dismissed and no message or retry is shown.
                dismissProgressDialog();
            }
        });
    }
}
