/*
 * Data binding for the WeChat pay screen, whose only bound part is an included top bar. The
 * constructor maps the root's views once and keeps the include as a child binding. Invalidation,
 * the pending check and execution are all delegated to that child, and the screen itself accepts
 * no variables or observed fields.
 */
package com.dalrerix.gogo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalrerix.gogo.R;

public class ActivityWxPayBindingImpl extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(2);

    static {
        sIncludes.setIncludes(0, new String[] {"view_top_bar"}, new int[] {1}, new int[] {R.layout.view_top_bar});
    }

    public final ViewTopBarBindingImpl topBar;

    public ActivityWxPayBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns one slot per indexed view (2 here), and index 1 is the include
        // declared in the static block, so the size, the index and that block must change
        // together.
        topBar = (ViewTopBarBindingImpl) mapBindings(bindingComponent, root, 2, sIncludes, null)[1];
        setContainedBinding(topBar);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return topBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(topBar);
    }
}
