package com.cyreto.compass.znzlibray.views.gallery.inter;

import java.util.List;

/**
 * How a photo selection reports back: onStart when the picker opens, then onSuccess with the local
 * file paths, onCancel or onError, and onFinish last in every case.
 */
public interface IPhotoSelectCallback {
    void onStart();

    void onSuccess(List<String> photoList, boolean isVideo);

    void onCancel();

    void onFinish();

    void onError();
}
