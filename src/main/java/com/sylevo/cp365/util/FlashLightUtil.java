/*
 * Toggles a camera's flash between torch and off through its parameters, keeping the last camera
 * passed in a static field that the open and close helpers act on.
 */
package com.sylevo.cp365.util;

import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.util.Log;

public class FlashLightUtil {
	/**
	 * 摄像类
	 */
	private static Camera camera;
	
	/**
	 * 切换闪光灯状态
	 * @param cam 相机
	 * @return 切换前闪光灯是否打开
	 */
	public static boolean isFlashlightOn(Camera cam){
		// Returns true only when the mode was torch and has now been turned off; turning it on, or
		// any exception such as one from a null flash mode, returns false.
		camera = cam;
		try {
			if (camera.getParameters().getFlashMode().equals(Parameters.FLASH_MODE_TORCH)) {
				Closeshoudian();
				return true;
			}else{
				Openshoudian();
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

    /**
     * 打开闪光灯
     */
    private static void Openshoudian() {
        if (camera != null) {
            Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);

            camera.setParameters(parameters);
            Log.d("smile", "闪光灯打开");
            // Autofocus is started with an empty callback once the torch is set; closing cancels
            // it again.
            camera.autoFocus(new AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {

                }
            });
        }
    }

    /**
     * 关闭闪光灯
     */
    private static void Closeshoudian() {
        if (camera != null) {
            Log.d("smile", "closeCamera()");
            Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            camera.cancelAutoFocus();
        }
    }
}
