/*
 * Binds and unbinds MainActivity's five view fields. The constructor looks each id up in source
 * with Utils.findRequiredViewAsType, which fails with the quoted field name in its message when a
 * view is absent or of the wrong type. unbind() sets them all back to null and may run only once.
 */
package com.garlavex;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mFrameLayoutMain = Utils.findRequiredViewAsType(source, R.id.frameLayout_container, "field 'mFrameLayoutMain'", FrameLayout.class);
        target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adaptive_ad_container, "field 'mAdView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target first makes a second unbind() throw rather than silently null the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mFrameLayoutMain = null;
        target.mNavigationView = null;
        target.mDrawerLayout = null;
        target.mAdView = null;
    }
}
