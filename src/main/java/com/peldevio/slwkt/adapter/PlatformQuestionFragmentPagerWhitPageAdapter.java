package com.peldevio.slwkt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.peldevio.slwkt.fragment.answer.PlatformQuestionWithPageFragment;

import java.util.Vector;

/**
 * Pages of a practice whose topics are stored by serial number. Normally page p shows topic p + 1
 * of all total topics. In review the pages show only the topics listed in vector (0-based
 * indices): page p shows topic vector.get(p) + 1.
 */
public class PlatformQuestionFragmentPagerWhitPageAdapter extends FragmentStatePagerAdapter {

    private String intent;
    private int total;
    private Vector<Integer> vector;
    private String action;

    /**
     * Review pages (no action: review loads nothing from the server).
     */
    public PlatformQuestionFragmentPagerWhitPageAdapter(FragmentManager fm, String intent, int total, Vector<Integer> vector) {
        super(fm);
        this.intent = intent;
        this.total = total;
        this.vector = vector;
    }

    public PlatformQuestionFragmentPagerWhitPageAdapter(FragmentManager fm, int total, String intent, String action) {
        super(fm);
        this.total = total;
        this.intent = intent;
        this.action = action;
    }

    @Override
    public Fragment getItem(int position) {
        int num = vector == null ? position + 1 : vector.get(position) + 1;
        return PlatformQuestionWithPageFragment.newInstance(num, intent, action);
    }

    @Override
    public int getCount() {
        return total;
    }
}
