/*
 * Builds the video home screen: a banner pager, a short list of recently studied courses, a grid
 * of uploaded courses, and shortcuts to course lists, search and study tasks. findViewByid wires
 * every click, installs both adapters over recentlyList and videoCourses, starts the first loads,
 * and returns the PullEntity that sets up pulling. Pulling from the start reloads both banners and
 * home data, while pulling from the bottom reloads home data only. The network callbacks clear and
 * refill the two lists in place, notify their adapters, and replace the banner placeholder with
 * the pager once banners arrive.
 */
package com.peldevio.slwkt.fragment.vedio;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.peldevio.peldevio_lib.modle.PullEntity;
import com.peldevio.peldevio_lib.utils.ToastUtils;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.activity.AdvancedPlayActivity;
import com.peldevio.slwkt.activity.CommonFragmentActivity;
import com.peldevio.slwkt.adapter.CommonDataBindingBaseAdapter;
import com.peldevio.slwkt.base.BaseInfo;
import com.peldevio.slwkt.base.ElectricPullView;
import com.peldevio.slwkt.databinding.FragmentVediohomeBinding;
import com.peldevio.slwkt.databinding.HomegridviewItemBinding;
import com.peldevio.slwkt.enums.CommonFragmentActivityType;
import com.peldevio.slwkt.interfaces.HttpApiImpl;
import com.peldevio.slwkt.interfaces.RequestClientCallBack;
import com.peldevio.slwkt.model.entity.Banner;
import com.peldevio.slwkt.model.entity.VideoCourseEntity;
import com.peldevio.slwkt.model.result.GetVideoHomeDataResult;
import com.peldevio.slwkt.utils.Tools;

import java.util.ArrayList;

public class VediohomeFragment extends ElectricPullView {

    private FragmentVediohomeBinding binding;
    private ArrayList<VideoCourseEntity> videoCourses = new ArrayList<>();
    private ArrayList<VideoCourseEntity> recentlyList = new ArrayList<>();
    /**
     * Both adapters are created in findViewByid and must exist before getHomeData's callback calls
     * notifyDataSetChanged on them.
     */
    private CommonDataBindingBaseAdapter projectAdapter;
    private CommonDataBindingBaseAdapter recentlyAdapter;
    private int pageNum = 1;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vediohome, null, false);
        return binding.getRoot();
    }

    @Override
    public void pullFromStart() {
        getHomeData();
        getbanner();
    }

    @Override
    public void pullFromBottom() {
        getHomeData();
    }

    @Override
    public PullEntity findViewByid(View view) {
        getbanner();
        binding.typeone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The int is passed on as the "courseType" extra. The shortcuts that lead
                // somewhere use 1, 2 and 3, and the "more" link below uses 5.
                GoViewCourseList(1, "微课视频");
            }
        });
        binding.typetwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoViewCourseList(2, "事故管理");
            }
        });
        binding.typethree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoViewCourseList(3, "知识讲义");
            }
        });
        binding.typefour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fourth shortcut opens nothing and only shows a "no content yet" toast.
                ToastUtils.showToast("暂无内容");
            }
        });

        binding.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Each row shows the course image named by getNewFileName with a bundled fallback, the
        // course name, and the learner count followed by "people studying".
        binding.lv.setAdapter(recentlyAdapter = new CommonDataBindingBaseAdapter<VideoCourseEntity, HomegridviewItemBinding>(R.layout.homegridview_item, mContext, recentlyList) {
            @Override
            public void initContentView(HomegridviewItemBinding dataBinding, int position, VideoCourseEntity entity) {
                setImageByUrl(dataBinding.gradItem.imageView, entity.getNewFileName(), R.mipmap.testvedio);
                dataBinding.gradItem.tv_title.setText(entity.getCourseName());
                dataBinding.gradItem.tv_time.setText(entity.getUseNum() + "人学习");
            }
        });
        binding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoViewCourseList(5, "最近学习");
            }
        });
        binding.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes recentlyList, the same list this adapter draws, so the row
                // clicked and the course opened match.
                VideoCourseEntity videoCourse = recentlyList.get(i);
                Intent intent = new Intent(getActivity(), AdvancedPlayActivity.class);
                intent.putExtra("courseId", videoCourse.getCourseId());
                startActivity(intent);
            }
        });
        // Uses the same row layout as the recent list but draws videoCourses.
        binding.gridView.setAdapter(projectAdapter = new CommonDataBindingBaseAdapter<VideoCourseEntity, HomegridviewItemBinding>(R.layout.homegridview_item, mContext, videoCourses) {
            @Override
            public void initContentView(HomegridviewItemBinding dataBinding, int position, VideoCourseEntity entity) {
                setImageByUrl(dataBinding.gradItem.imageView, entity.getNewFileName(), R.mipmap.testvedio);
                dataBinding.gradItem.tv_title.setText(entity.getCourseName());
                dataBinding.gradItem.tv_time.setText(entity.getUseNum() + "人学习");
            }
        });

        binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VideoCourseEntity videoCourse = videoCourses.get(i);
                Intent intent = new Intent(getActivity(), AdvancedPlayActivity.class);
                intent.putExtra("courseId", videoCourse.getCourseId());
                startActivity(intent);
            }
        });

        binding.llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommonFragmentActivity.class);
                // Screens are picked by enum ordinal, so this sender and CommonFragmentActivity
                // must agree on the enum's order.
                intent.putExtra("type", CommonFragmentActivityType.SerachVideoProjectFragment.ordinal());
                intent.putExtra("title", "课程搜索");
                startActivity(intent);
            }
        });

        binding.llStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommonFragmentActivity.class);
                intent.putExtra("type", CommonFragmentActivityType.VideoProjectFragment.ordinal());
                intent.putExtra("title", "学习任务");
                startActivity(intent);
            }
        });
        // Starts the first home data request with pb shown and tvRetry hidden. The banner request
        // was already started at the top of this method.
        getHomeData();
        binding.pb.setVisibility(View.VISIBLE);
        binding.tvRetry.setVisibility(View.GONE);
        // Hands binding.sr to the base class as the pull target, with the scroll type.
        return new PullEntity(binding.sr, PullEntity.TYPE_SCROLL, false);
    }

    /**
     * Fetches the banners and, when any come back, replaces llBanner with the vp pager showing
     * them. A null, empty or failed result leaves llBanner as it was.
     */
    private void getbanner() {
        HttpApiImpl api = new HttpApiImpl(mContext);
        api.GetBanners(new RequestClientCallBack<ArrayList<Banner>>() {
            @Override
            public void callBack(ArrayList<Banner> result, int total) {
                if (result != null && result.size() > 0) {
                    // Every banner whose race type is 1 or 2 and differs from the user's is
                    // removed, walking from the end so removals do not shift the ones still to check.
                    // 去掉与当前用户竞赛类型不符的竞赛banner
                    for (int i = result.size() - 1; i >= 0; i--) {
                        // Example: for a user with race type 1 and banners of race types 0, 1 and
                        // 2, only the type 2 banner is removed. Type 0 stays because only types 1
                        // and 2 are filtered.
                        if (result.get(i).getRaceType() == 1 || result.get(i).getRaceType() == 2) {
                            if (result.get(i).getRaceType() != BaseInfo.getUserInfo().getRace_type()) {
                                result.remove(i);
                            }
                        }
                    }
                    // If the filter removed every banner, the pager is still installed, with zero
                    // pages.
                    MyPagerAdapter adapter = new MyPagerAdapter(result);
                    binding.llBanner.setVisibility(View.GONE);
                    binding.vp.setVisibility(View.VISIBLE);
                    binding.vp.setAdapter(adapter);
                }
            }

            @Override
            public void failed(ArrayList<Banner> result) {
            }
        });
    }

    /**
     * 跳转课程列表页面
     *
     * @param courseType 课程类型
     * @param title      标题
     */

    private void GoViewCourseList(int courseType, String title) {
        Intent intent = new Intent(mContext, CommonFragmentActivity.class);
        intent.putExtra("type", CommonFragmentActivityType.ViewCourseListFragment.ordinal());
        intent.putExtra("title", title);
        intent.putExtra("courseType", courseType);
        startActivity(intent);
    }


    /**
     * Loads the study list and the upload list for the user's company. Success and failure both
     * end the refresh and hide ll.
     */
    private void getHomeData() {
        HttpApiImpl api = new HttpApiImpl(mContext);
        api.GetVideoHomeData("course/studyCourseList", BaseInfo.getUserInfo().getCompanyId(), "", new RequestClientCallBack<GetVideoHomeDataResult>() {
            @Override
            public void callBack(GetVideoHomeDataResult result, int total) {
                binding.sr.onRefreshComplete();
                binding.ll.setVisibility(View.GONE);
                if (result.getStudylist() != null && result.getStudylist().size() != 0) {
                    // Example: a total of 3 shows the "more" link and a total of 2 hides it. The
                    // check uses the total passed to the callback, not the size of the study list.
                    if (total > 2) {
                        binding.tvMore.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvMore.setVisibility(View.GONE);
                    }
                    binding.llRecently.setVisibility(View.VISIBLE);
                    // Cleared and refilled in place because recentlyList is the list given to
                    // recentlyAdapter at setup. Assigning a new list to the field would leave the
                    // adapter drawing the old one.
                    recentlyList.clear();
                    recentlyList.addAll(result.getStudylist());
                    recentlyAdapter.notifyDataSetChanged();
                } else {
                    binding.llRecently.setVisibility(View.GONE);
                }
                if (result.getUploadlist() != null && result.getUploadlist().size() != 0) {
                    binding.gridView.setVisibility(View.VISIBLE);
                    // The same in-place refill is done for videoCourses, which projectAdapter was
                    // built over.
                    videoCourses.clear();
                    videoCourses.addAll(result.getUploadlist());
                    projectAdapter.notifyDataSetChanged();
                } else {
                    binding.gridView.setVisibility(View.GONE);
                }

            }

            @Override
            public void failed(GetVideoHomeDataResult result) {
                // On failure both lists keep whatever they showed before, and only the refresh is
                // ended.
                binding.sr.onRefreshComplete();
                binding.ll.setVisibility(View.GONE);

            }
        });
    }


    /**
     * Creates one ImageView page on demand for each banner that survived filtering, and uses the
     * view itself as the page key.
     */
    class MyPagerAdapter extends PagerAdapter {
        private ArrayList<Banner> banners;
        private ArrayList<ImageView> imageViews = new ArrayList<>();

        public MyPagerAdapter(ArrayList<Banner> result) {
            banners = result;
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page view the pager no longer keeps; instantiateItem builds a new one if
            // that position is needed again.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // -1 is MATCH_PARENT, and the height is 160 dp converted to pixels for the device.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, Tools.dip2px(mContext, 160));
            imageView.setLayoutParams(layoutParams);
            BaseInfo.setImageByUrl(imageView, banners.get(position).getImgHeader(), R.mipmap.banner);
            container.addView(imageView);
            imageViews.add(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a banner with no link URL does nothing. Otherwise it opens the
                    // competition web view at that URL without a header.
                    if (!TextUtils.isEmpty(banners.get(position).getImgUrl())) {
                        Intent intent = new Intent(mContext, CommonFragmentActivity.class);
                        intent.putExtra("type", CommonFragmentActivityType.CompetitionWebViewFragment.ordinal());
                        intent.putExtra("title", "竞赛");
                        intent.putExtra("isNeedHeader", false);
                        intent.putExtra("url", banners.get(position).getImgUrl());
                        startActivity(intent);
                    }
                }
            });
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This match works because instantiateItem returns the ImageView itself as the page
            // object.
            return view == object;
        }
    }


    @Override
    public void onClick(View view) {
    }
}
