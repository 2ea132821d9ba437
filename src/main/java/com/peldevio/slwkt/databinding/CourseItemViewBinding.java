/*
 * Binds the course_item_view row to one nullable AdminProjectCourseEntity and fills three text
 * views from it: the course name, a labelled course time and a labelled question count. setCourse,
 * or setVariable with BR.course, stores the entity, raises bit 0 and requests a rebind.
 * executeBindings later reads the three getters and writes the texts. Unlike
 * AdminStudentItemBinding, the view fields are private, so callers change the content only through
 * the course variable.
 */
package com.peldevio.slwkt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.BR;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.model.entity.AdminProjectCourseEntity;

public class CourseItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvName;
    @NonNull
    private final TextView tvCourseTime;
    @NonNull
    private final TextView tvQuestionCount;
    // variables
    @Nullable
    private AdminProjectCourseEntity mCourse;

    public CourseItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then tvName, tvCourseTime and tvQuestionCount at 1, 2 and 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvCourseTime = (TextView) bindings[2];
        this.tvCourseTime.setTag(null);
        this.tvQuestionCount = (TextView) bindings[3];
        this.tvQuestionCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full invalidation; together with the course bit it makes up the
                // 0x3 mask used in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id leaves the binding unchanged and returns false.
            if (BR.course == variableId) {
                setCourse((AdminProjectCourseEntity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Accepts null. The OR keeps any pending full-invalidation bit; observers of BR.course are
     * notified, then the rebind is scheduled.
     */
    public void setCourse(@Nullable AdminProjectCourseEntity Course) {
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }
    @Nullable
    public AdminProjectCourseEntity getCourse() {
        return mCourse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseCourseTime = null;
        com.peldevio.slwkt.model.entity.AdminProjectCourseEntity course = mCourse;
        java.lang.String courseCourseName = null;
        java.lang.String courseCourseTimeCourseC = null;
        java.lang.String courseQuestionCount = null;
        java.lang.String courseQuestionCountQue = null;

        // Either a new course or a full invalidation re-reads all three values; there is no
        // separate bit for each field.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null course, all three getters are skipped and their locals stay null.
                if (course != null) {
                    // read course.courseTime
                    courseCourseTime = course.getCourseTime();
                    // read course.courseName
                    courseCourseName = course.getCourseName();
                    // read course.questionCount
                    courseQuestionCount = course.getQuestionCount();
                }


                // read ("课时：") + (course.courseTime)
                courseCourseTimeCourseC = ("课时：") + (courseCourseTime);
                // read ("题量：") + (course.questionCount)
                courseQuestionCountQue = ("题量：") + (courseQuestionCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, courseCourseName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTime, courseCourseTimeCourseC);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionCount, courseQuestionCountQue);
        }
    }
    @NonNull
    public static CourseItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CourseItemViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.peldevio.slwkt.R.layout.course_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CourseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.peldevio.slwkt.R.layout.course_item_view, null, false), bindingComponent);
    }
    @NonNull
    public static CourseItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view bound earlier had its tag cleared by the
        // constructor and is rejected.
        if (!"layout/course_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseItemViewBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
