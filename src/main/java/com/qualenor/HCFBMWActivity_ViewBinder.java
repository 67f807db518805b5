/*
 * Hands ButterKnife's bind call an HCFBMWActivity_ViewBinding for the activity; BaseActivity
 * releases that Unbinder in onDestroy.
 */
package com.qualenor;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** Lets ButterKnife.bind reach HCFBMWActivity_ViewBinding. */
public final class HCFBMWActivity_ViewBinder implements ViewBinder<HCFBMWActivity> {
    @Override
    public Unbinder bind(Finder finder, HCFBMWActivity target, Object source) {
        return new HCFBMWActivity_ViewBinding<>(target, finder, source);
    }
}
