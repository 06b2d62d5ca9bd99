/*
 * Data binding for the v2_kyc_documents_activity layout, exposing its navHostFragment container
 * view. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that
 * layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.brilaria.feature.profile.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.brilaria.feature.profile.kyc.R;

public abstract class V2KycDocumentsActivityBinding extends ViewDataBinding {
  public final FragmentContainerView navHostFragment;

  /**
   * Receives the navHostFragment view that has already been found in the layout and passes the
   * root and local field count on to ViewDataBinding unchanged.
   */
  protected V2KycDocumentsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; when it is false, root only
   * shapes the layout parameters.
   */
  public static V2KycDocumentsActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2KycDocumentsActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<V2KycDocumentsActivityBinding>inflateInternal(inflater, R.layout.v2_kyc_documents_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the binding's root view
   * itself.
   */
  public static V2KycDocumentsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2KycDocumentsActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<V2KycDocumentsActivityBinding>inflateInternal(inflater, R.layout.v2_kyc_documents_activity, null, false, component);
  }

  /**
   * Binds to an existing view from this layout; the result of the component-aware bind is cast to
   * this class.
   */
  public static V2KycDocumentsActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2KycDocumentsActivityBinding bind(View view, Object component) {
    return (V2KycDocumentsActivityBinding)bind(component, view, R.layout.v2_kyc_documents_activity);
  }
}
