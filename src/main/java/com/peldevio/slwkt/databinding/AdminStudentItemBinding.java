/*
 * Binds the admin_student_item row layout and keeps one nullable AdminStudent variable, whose user
 * name is shown in tvName. Setting the person, through setPerson or through setVariable with
 * BR.person, raises bit 0 of mDirtyFlags and asks for a rebind; executeBindings then copies the
 * name into the text view. The year-period, all-period and arrow views are only exposed as fields
 * and receive no data from this class.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevio.slwkt.BR;
import com.peldevio.slwkt.R;
import com.peldevio.slwkt.model.entity.AdminStudent;

public class AdminStudentItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tvName is bound to an expression, so it is not listed here and occupies slot 1; the ids
        // therefore start at 2.
        sViewsWithIds.put(R.id.tv_year_period, 2);
        sViewsWithIds.put(R.id.tv_all_period, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }
    // views
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvAllPeriod;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvYearPeriod;
    // variables
    @Nullable
    private AdminStudent mPerson;

    public AdminStudentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivArrow = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAllPeriod = (TextView) bindings[3];
        this.tvName = (TextView) bindings[1];
        // Like the root, tvName has its tag cleared once mapBindings has placed it in its slot.
        this.tvName.setTag(null);
        this.tvYearPeriod = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full invalidation. Together with the person bit it forms the
                // 0x3 mask checked in executeBindings.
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
            // Any other id returns false, so the caller can tell the variable does not belong to
            // this layout.
            if (BR.person == variableId) {
                setPerson((AdminStudent) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Null is accepted and later clears the name. The OR keeps any pending full-invalidation bit;
     * observers of BR.person are notified before the rebind is scheduled.
     */
    public void setPerson(@Nullable AdminStudent Person) {
        this.mPerson = Person;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.person);
        super.requestRebind();
    }
    @Nullable
    public AdminStudent getPerson() {
        return mPerson;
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
        java.lang.String personUserName = null;
        com.peldevio.slwkt.model.entity.AdminStudent person = mPerson;

        // Runs for a new person (0x1), a full invalidation (0x2) or both. For example, setPerson
        // called right after the constructor leaves the flags at 0x3, and the name is still read
        // only once.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null person leaves personUserName null, so tvName is given null instead of
                // keeping the previous name.
                if (person != null) {
                    // read person.userName
                    personUserName = person.getUserName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, personUserName);
        }
    }
    @NonNull
    public static AdminStudentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdminStudentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdminStudentItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.admin_student_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdminStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdminStudentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.admin_student_item, null, false), bindingComponent);
    }
    @NonNull
    public static AdminStudentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdminStudentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view bound earlier had its tag cleared by the
        // constructor and is rejected.
        if (!"layout/admin_student_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdminStudentItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): person
        flag 1 (0x2L): null
    flag mapping end*/
}
