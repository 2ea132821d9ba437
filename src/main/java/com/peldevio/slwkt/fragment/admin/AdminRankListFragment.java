/*
 * Hosts two ranking pages, units and learners, in a ViewPager linked to a TabLayout, and puts a
 * sort toggle icon in the host CommonFragmentActivity's title bar. mSortTypes keeps one sort value
 * per tab, indexed the same way as mListTitle and mListFragment. Tapping the toggle asks the
 * current page to switch order through ChangeSortTypeImpl, and only if the page accepts are the
 * stored value and the icon updated. Selecting a tab redraws the icon from that tab's stored
 * value.
 */
package com.peldevio.slwkt.fragment.admin;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.base.ElectricBaseFragment;
import com.peldevio.slwkt.databinding.FragmentAdminRankListBinding;
import com.peldevio.slwkt.interfaces.ChangeSortTypeImpl;

import java.util.ArrayList;
import java.util.List;

public class AdminRankListFragment extends ElectricBaseFragment {

    private FragmentAdminRankListBinding mBinding;

    /**
     * Stays null when the host is not CommonFragmentActivity, which is why changeSortImg checks
     * it.
     */
    private ImageView mIvTopRight;

    List<String> mListTitle = new ArrayList<>();
    List<Fragment> mListFragment = new ArrayList<>();

    /**
     * One entry per tab, index 0 units and index 1 learners; 1 draws the down icon, any other
     * value the up icon.
     */
    private int[] mSortTypes = new int[]{1, 1};

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_admin_rank_list, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void findViewById(View view) {
        if (getActivity() instanceof CommonFragmentActivity) {
            CommonFragmentActivity activity = (CommonFragmentActivity) getActivity();

            activity.ll_right.setVisibility(View.VISIBLE);
            activity.ll_right.findViewById(R.id.tv_right).setVisibility(View.GONE);
            mIvTopRight = (ImageView) activity.ll_right.findViewById(R.id.iv_right);
            mIvTopRight.setVisibility(View.VISIBLE);

            // This fragment is the listener, so the onClick below handles taps on ll_right.
            activity.ll_right.setOnClickListener(this);

            // Draws the icon for tab 0, the page shown first.
            changeSortImg(0);
        }

        mListTitle.add("单位排行");
        mListTitle.add("学员排行");

        // Order must match mListTitle and mSortTypes, since all three are looked up by the same
        // index.
        mListFragment.add(new AdminRankDepartFragment());
        mListFragment.add(new AdminRankPersonFragment());

        // setupWithViewPager below rebuilds the tabs from the adapter's getPageTitle, so those
        // titles are what finally show.
        for (int i = 0; i < mListTitle.size(); i++) {
            mBinding.tabTitle.addTab(mBinding.tabTitle.newTab().setText(mListTitle.get(i)));
        }

        // Pages are nested fragments, so they go through the child fragment manager.
        mBinding.vpFragment.setAdapter(new TabAdapter(getChildFragmentManager()));
        //注：将tablayout和viewpage进行关联的方式之一
        mBinding.tabTitle.setupWithViewPager(mBinding.vpFragment);

        mBinding.tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                mBinding.vpFragment.setCurrentItem(tab.getPosition());

                // Each tab keeps its own sort value, so switching tabs must redraw the icon.
                changeSortImg(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void changeSortImg(int position) {
        if (position >= 0 && position < mSortTypes.length && mIvTopRight != null) {
            mIvTopRight.setImageResource(mSortTypes[position] == 1 ? R.mipmap.ic_sort_type_down : R.mipmap.ic_sort_type_up);
        }
    }

    class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in findViewById, so each page keeps its sort value and
            // rows.
            return mListFragment.get(position);
        }

        @Override
        public int getCount() {
            return mListFragment.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept, never destroyed
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Modulo keeps the index in range for any position.
            return mListTitle.get(position % mListTitle.size());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_right) {
            int index = mBinding.vpFragment.getCurrentItem();
            // Toggles between the two values: 2 becomes 1, anything else becomes 2, so the initial
            // 1 becomes 2.
            int op = mSortTypes[index] == 2 ? 1 : 2;
            Fragment fragment = mListFragment.get(index);
            if (fragment instanceof ChangeSortTypeImpl) {
                boolean isChanged = ((ChangeSortTypeImpl) fragment).setSortType(op);
                // The page refuses while it is refreshing or when the order is unchanged; updating
                // only on success keeps the icon in step with the order actually loaded.
                if (isChanged) {
                    mSortTypes[index] = op;
                    changeSortImg(index);
                }
            }
        }
    }
}
