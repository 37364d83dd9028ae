// Stand-in for PictureSelector 2.x PictureSelectionModel: the picker options; forResult sends the request (no gallery app answers it here).
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    public static final String ACTION_PICK = "com.luck.picture.lib.action.PICK";
    private final PictureSelector selector;
    /**
     * Options go into extras of an implicit intent; the library instead stores them in its shared
     * selection config, and forResult opens its own picker activity by class.
     */
    private final Intent intent = new Intent(ACTION_PICK);

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        intent.putExtra("mimeType", mimeType);
    }

    private PictureSelectionModel put(String key, Object value) {
        if (value instanceof Integer) intent.putExtra(key, (Integer) value);
        else if (value instanceof Boolean) intent.putExtra(key, (Boolean) value);
        else intent.putExtra(key, (String) value);
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) { return put("theme", themeStyleId); }
    public PictureSelectionModel maxSelectNum(int maxSelectNum) { return put("maxSelectNum", maxSelectNum); }
    public PictureSelectionModel minSelectNum(int minSelectNum) { return put("minSelectNum", minSelectNum); }
    public PictureSelectionModel imageSpanCount(int imageSpanCount) { return put("imageSpanCount", imageSpanCount); }
    public PictureSelectionModel selectionMode(int selectionMode) { return put("selectionMode", selectionMode); }
    public PictureSelectionModel previewVideo(boolean enable) { return put("previewVideo", enable); }
    public PictureSelectionModel previewImage(boolean enable) { return put("previewImage", enable); }
    public PictureSelectionModel enablePreviewAudio(boolean enable) { return put("enablePreviewAudio", enable); }
    public PictureSelectionModel isZoomAnim(boolean zoomAnim) { return put("isZoomAnim", zoomAnim); }
    public PictureSelectionModel isCamera(boolean isCamera) { return put("isCamera", isCamera); }
    public PictureSelectionModel enableCrop(boolean enableCrop) { return put("enableCrop", enableCrop); }
    public PictureSelectionModel circleDimmedLayer(boolean circle) { return put("circleDimmedLayer", circle); }
    public PictureSelectionModel showCropFrame(boolean show) { return put("showCropFrame", show); }
    public PictureSelectionModel showCropGrid(boolean show) { return put("showCropGrid", show); }
    public PictureSelectionModel previewEggs(boolean previewEggs) { return put("previewEggs", previewEggs); }
    public PictureSelectionModel compress(boolean compress) { return put("compress", compress); }
    public PictureSelectionModel minimumCompressSize(int size) { return put("minimumCompressSize", size); }
    public PictureSelectionModel cropCompressQuality(int quality) { return put("cropCompressQuality", quality); }
    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) { return put("scaleEnabled", scaleEnabled); }
    public PictureSelectionModel setOutputCameraPath(String path) { return put("outputCameraPath", path); }
    public PictureSelectionModel compressSavePath(String path) { return put("compressSavePath", path); }

    public PictureSelectionModel cropWH(int cropWidth, int cropHeight) {
        return put("cropWidth", cropWidth).put("cropHeight", cropHeight);
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        intent.putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(selectionMedia));
        return this;
    }

    /** Sends the picker request; its answer comes back to onActivityResult as PictureSelector.putIntentResult builds it. */
    public void forResult(int requestCode) {
        if (selector.fragment != null) selector.fragment.startActivityForResult(intent, requestCode);
        else selector.activity.startActivityForResult(intent, requestCode);
    }
}
