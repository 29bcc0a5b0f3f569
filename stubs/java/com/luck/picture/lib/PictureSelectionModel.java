// Stand-in for PictureSelector's PictureSelectionModel: the gallery's options and forResult, which
// picks from the folder named by the system property picture.dir (see PictureSelector).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private int maxSelectNum = 9;
    private boolean enableCrop;

    /**
     * The mime type is ignored and only images are picked; PictureSelector offers videos or audio
     * when opened with another type.
     */
    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    // How the gallery, camera and crop screens look and behave: there are no such screens here.

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    /**
     * The mode is ignored: up to maxSelectNum files are picked, whereas PictureSelector's single
     * mode allows only one.
     */
    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float multiplier) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        return this;
    }

    /**
     * Picks up to maxSelectNum image files from the picture.dir folder and, on the main thread's next
     * turn, calls the activity's onActivityResult(requestCode, RESULT_OK, data); with no image there,
     * it reports RESULT_CANCELED as a closed gallery does.
     */
    public void forResult(final int requestCode) {
        String dir = System.getProperty("picture.dir");
        File[] files = dir == null ? null : new File(dir).listFiles();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (picked.size() < maxSelectNum && file.isFile()
                        && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp"))) {
                    picked.add(new LocalMedia(file.getPath(), enableCrop ? file.getPath() : null));
                }
            }
        }
        final int resultCode = picked.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        final Intent data = picked.isEmpty() ? null : new Intent().putExtra(PictureSelector.EXTRA_RESULT, picked);
        final Activity activity = selector.activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // PictureSelector starts a gallery activity and Android returns its result; here
                // onActivityResult is called by reflection, searched up the class chain for
                // whichever class declares it.
                for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
                    try {
                        Method method = c.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                        method.setAccessible(true);
                        method.invoke(activity, requestCode, resultCode, data);
                        return;
                    } catch (NoSuchMethodException e) {
                        // declared further up
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }
}
