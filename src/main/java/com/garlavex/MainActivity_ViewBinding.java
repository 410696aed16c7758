package com.garlavex;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;

import r1.c_2;

/**
 * Assigns the five annotated fields of MainActivity from views in source, looked up by their ids.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mToolbar = c_2.c(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mFrameLayoutMain = c_2.c(source, R.id.frameLayout_container, "field 'mFrameLayoutMain'", FrameLayout.class);
        target.mNavigationView = c_2.c(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
        target.mDrawerLayout = c_2.c(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mAdView = c_2.c(source, R.id.adaptive_ad_container, "field 'mAdView'", FrameLayout.class);
    }

    @Override
    public void a() {
        MainActivity target = this.target;
        // Unbinding is allowed only once. A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mFrameLayoutMain = null;
        target.mNavigationView = null;
        target.mDrawerLayout = null;
        target.mAdView = null;
    }
}
