/*
 * Shows the activity_my_workor layout and nothing more; it keeps no state and sets no listeners.
 */
package com.music.ji.mvp.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.music.ji.R;

public class MyWorkorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_workor);
    }
}
