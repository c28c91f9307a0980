package com.bafenyi.zh.bafenyilib.base;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the app maker's SDK base activity: passes permission results on to the listener
 * stored in permissionsLinsten (name as the SDK spells it).
 */
public class BFYBaseActivity extends AppCompatActivity {
    public PermissionsListener permissionsLinsten;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsLinsten != null) permissionsLinsten.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public interface PermissionsListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
