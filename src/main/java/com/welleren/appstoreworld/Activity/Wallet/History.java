/*
 * Hosts three wallet history lists in one frame and switches between them from the bottom
 * navigation. Each selection builds a new fragment and replaces whatever is in flFragment, so a
 * tab's state is not kept after switching away.
 */
package com.welleren.appstoreworld.Activity.Wallet;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.welleren.appstoreworld.Activity.Wallet.Fragment.AllFragment;
import com.welleren.appstoreworld.Activity.Wallet.Fragment.InFragment;
import com.welleren.appstoreworld.Activity.Wallet.Fragment.OutFragment;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.BaseActivity;

/**
 * Wallet history in three tabs (All, In, Out) switched by the bottom navigation. Opens on All.
 */
public class History extends BaseActivity {

    BottomNavigationView bottomNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning true marks the item as selected; an unknown id returns false and
                // leaves the selection unchanged.
                int id = item.getItemId();
                if (id == R.id.all) {
                    setCurrentFragment(new AllFragment());
                    return true;
                } else if (id == R.id.in) {
                    setCurrentFragment(new InFragment());
                    return true;
                } else if (id == R.id.out) {
                    setCurrentFragment(new OutFragment());
                    return true;
                }
                return false;
            }
        });
        // A restored screen keeps the fragment the fragment manager brings back.
        if (savedInstanceState == null) {
            // setChecked only moves the highlight and does not fire the listener, so the next line
            // sets the fragment directly.
            bottomNavigationView.getMenu().findItem(R.id.all).setChecked(true);
            setCurrentFragment(new AllFragment());
        }
    }

    private void setCurrentFragment(Fragment fragment) {
        // replace removes the fragment currently in flFragment before adding the new one; commit
        // schedules the change on the main thread.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flFragment, fragment)
                .commit();
    }
}
