/*
 * Binding for the top bar layout, which has no variables or observed fields: it only tags its
 * root, so setVariable rejects every id and executeBindings does nothing.
 */
package com.dalrerix.gogo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class ViewTopBarBindingImpl extends ViewDataBinding {
    public ViewTopBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because nothing is ever queued, so the pay screen's pending check is false
        // too.
        return false;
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
    }
}
