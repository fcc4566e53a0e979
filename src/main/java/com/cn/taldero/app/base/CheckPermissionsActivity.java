package com.cn.taldero.app.base;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.cn.taldero.app.util.PermissionsCheckerUtil;

/**
 * Base of the login and register screens. On resume it asks once for the runtime permissions they
 * need (location, phone state, storage) that are not yet granted. Subclasses set their own layout.
 */
public class CheckPermissionsActivity extends AppCompatActivity {

    private static final int PERMISSION_REQUEST_CODE = 0;

    //需要进行检测的权限
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * False after the user has answered the request, so a denial is not asked again on every
     * resume of this screen.
     */
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck && new PermissionsCheckerUtil(this).lacksPermissions(PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            isNeedCheck = false;
        }
    }
}
