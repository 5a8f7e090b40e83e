package appframe.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Checks and requests runtime permissions and reports the outcome to the activity's method
 * annotated with @PermissionGranted or @PermissionDenied of the same request code. Already
 * granted permissions are reported at once; otherwise the activity forwards its
 * onRequestPermissionsResult here.
 */
public class PermissionManager {

    /** Request code of the camera permission. */
    static final int REQUEST_CAMERA = 1;
    /** Request code of the external storage permission. */
    static final int REQUEST_EXTERNAL = 3;

    private PermissionManager() {
    }

    public static void requestCameraPermission(Activity activity) {
        request(activity, REQUEST_CAMERA, Manifest.permission.CAMERA);
    }

    public static void requestExternalPermission(Activity activity) {
        request(activity, REQUEST_EXTERNAL, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Calls the annotated method for requestCode: granted when every result is granted. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        dispatch(activity, requestCode, granted);
    }

    private static void request(Activity activity, int requestCode, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            dispatch(activity, requestCode, true);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    private static void dispatch(Object target, int requestCode, boolean granted) {
        Class<? extends Annotation> type = granted ? PermissionGranted.class : PermissionDenied.class;
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null || method.getParameterTypes().length != 0) {
                    continue;
                }
                int code = granted ? ((PermissionGranted) annotation).requestCode()
                        : ((PermissionDenied) annotation).requestCode();
                if (code == requestCode) {
                    invoke(target, method);
                    return;
                }
            }
        }
    }

    private static void invoke(Object target, Method method) {
        try {
            method.setAccessible(true);
            method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
