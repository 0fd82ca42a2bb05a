/*
 * Maps this app's layout resources to their generated binding classes for the data-binding
 * runtime. A static table turns a resource id into a small local constant. getDataBinder switches
 * on that constant and checks the root view's tag before building the binding. getLayoutId does
 * the reverse lookup, from tag string to resource id. Unknown layouts give null or 0, so the
 * runtime can try the mappers returned by collectDependencies.
 */
package com.dalrerix.gogo;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.dalrerix.gogo.databinding.ActivityWxPayBindingImpl;
import com.dalrerix.gogo.databinding.ViewTopBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for ids it does not hold, so 0 means the layout is not one of
    // this module's and the method falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWXPAY: {
          // The tag must name this exact layout variant; a mismatched tag throws rather than
          // binding the view with the wrong class.
          if ("layout/activity_wx_pay_0".equals(tag)) {
            return new ActivityWxPayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOPBAR: {
          if ("layout/view_top_bar_0".equals(tag)) {
            return new ViewTopBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_top_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked, and no layout here is bound from multiple
      // roots, so even a tagged match returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags return 0, the same no-match value that getDataBinder treats as not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static final int LAYOUT_ACTIVITYWXPAY = 1;

  private static final int LAYOUT_VIEWTOPBAR = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrerix.gogo.R.layout.activity_wx_pay, LAYOUT_ACTIVITYWXPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalrerix.gogo.R.layout.view_top_bar, LAYOUT_VIEWTOPBAR);
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_wx_pay_0", com.dalrerix.gogo.R.layout.activity_wx_pay);
      sKeys.put("layout/view_top_bar_0", com.dalrerix.gogo.R.layout.view_top_bar);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }
}
