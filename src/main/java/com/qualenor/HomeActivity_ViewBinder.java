/*
 * Hands ButterKnife's bind call a HomeActivity_ViewBinding for the activity; BaseActivity releases
 * that Unbinder in onDestroy.
 */
package com.qualenor;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** Lets ButterKnife.bind reach HomeActivity_ViewBinding. */
public final class HomeActivity_ViewBinder implements ViewBinder<HomeActivity> {
    @Override
    public Unbinder bind(Finder finder, HomeActivity target, Object source) {
        return new HomeActivity_ViewBinding<>(target, finder, source);
    }
}
