/*
 * Base of the app's activities: once the framework's onCreate has run, the saved state goes to the
 * subclass's onCreateUI, which builds the screen.
 */
package com.alrovio.tf.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alrovio.tf.main.page_min.msg.MsgClass;

/**
 * The app's activities: onCreate hands over to onCreateUI.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected MsgClass msgClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the window and restored fragment state already exist when
        // the subclass builds its views.
        onCreateUI(savedInstanceState);
    }

    protected abstract void onCreateUI(Bundle savedInstanceState);
}
