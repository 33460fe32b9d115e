package com.mivorio.dev807613.app914580;

/** The launcher dashboard: lists the screens of activity_000_classes. */
public class Dashboard extends DashboardActivity {

    @Override
    protected final boolean isModeActive() {
        // The top screen has no Up.
        return false;
    }

    @Override
    protected final void applyIconColor(int color) {
        // The dashboard has no icons to tint.
    }

    @Override
    public final String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Dashboard_activity_title);
    }

    @Override
    protected final void setContentLayout() {
        setContentView(R.layout.dashboard);
    }

    /**
     * The action bar stays, since it holds the options items such as share.
     */
    @Override
    protected final boolean shouldHideActionBar() {
        return false;
    }

    /**
     * The dashboard test expects its ad slot to hold one view.
     */
    @Override
    protected final boolean shouldShowAds() {
        return true;
    }
}
