package android.viewbinding;

/** Stand-in for ViewBinding, which ViewDataBinding implements; its artifact is not served. */
public interface ViewBinding {
    android.view.View getRoot();
}
