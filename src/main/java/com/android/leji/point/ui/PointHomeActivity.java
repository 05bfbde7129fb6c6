/*
 * Activity that only sets the point home layout, with no data loading or click handling.
 */
package com.android.leji.point.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.leji.R;

public class PointHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_home);
    }

}
