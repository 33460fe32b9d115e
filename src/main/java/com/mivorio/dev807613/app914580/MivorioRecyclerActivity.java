/*
 * Shows the screens named by the subclass's getActivityClasses() as a grid and starts one on tap.
 * onCreate lets the base class set the layout first, then gives the RecyclerView a
 * ColumnGridLayoutManager with a base of three columns and an adapter over the class names. The
 * adapter turns each name into its manifest label when a row is bound, and ties the row's click to
 * that component.
 */
package com.mivorio.dev807613.app914580;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base of the list screens: shows the screens named by getActivityClasses() in a column grid, each
 * by its label from the manifest; a tap starts that screen.
 */
public abstract class MivorioRecyclerActivity extends MivorioActivity {

    public void onCreate(Bundle bundle) {
        // This must come first: the base onCreate calls setContentLayout, and before that
        // findViewById finds no R.id.recyclerView.
        super.onCreate(bundle);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Three is the base column count; the tests see it kept on phones and upright tablets and
        // raised to five on a landscape tablet.
        recyclerView.setLayoutManager(new ColumnGridLayoutManager(this, 3));
        recyclerView.setAdapter(new ActivityAdapter(getActivityClasses()));
    }

    /**
     * Holds the array it was given, and binds each position straight to the name at that index.
     */
    private final class ActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final String[] classNames;

        ActivityAdapter(String[] classNames) {
            this.classNames = classNames;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing false lets the grid's layout params apply while RecyclerView attaches the
            // view itself.
            View view = getLayoutInflater().inflate(android.R.layout.simple_selectable_list_item, parent, false);
            // The empty anonymous subclass is there because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Names are relative to the package.
            final ComponentName component = new ComponentName(MivorioRecyclerActivity.this,
                    getPackageName() + "." + this.classNames[position]);
            // The raw name stays as the label when the lookup below fails, so an entry such as
            // Contact34375 is shown as Contact34375.
            CharSequence label = this.classNames[position];
            try {
                label = getPackageManager().getActivityInfo(component, 0).loadLabel(getPackageManager());
            } catch (PackageManager.NameNotFoundException e) {
                // A name that the manifest lacks is shown as it is.
            }
            ((TextView) holder.itemView).setText(label);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    startActivity(new Intent().setComponent(component));
                }
            });
        }

        @Override
        public final int getItemCount() {
            return this.classNames.length;
        }
    }
}
