/*
 * Finishes an Activity with a result code and optional extras, and also shows toasts and a loading
 * dialog for it, through a ResultCallback built over the wrapped Activity. Callers get an instance
 * from create, call createCallback, and hand the callback to code that should report back.
 * finishWithResult turns a ResultData's key/value entries into a Bundle and attaches it to an
 * Intent only when the entry list is non-empty. It then sets the result and finishes. Every
 * callback method acts on the Activity the helper was created with.
 */
package com.lanrelin.app.jiangtan.framework.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;

import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.jiangtan.framework.widget.DialogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityResultHelper {
    /**
     * Holds the last callback built by createCallback; each call replaces it.
     */
    private ResultCallback callback;

    /**
     * One key/value pair read by toBundle; an entry whose key or value is null is skipped.
     */
    private static class ResultEntry {
        private String key;
        private Object value;

        public String getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }
    }

    Activity activity;

    private ActivityResultHelper(Activity activity) {
        this.activity = activity;
    }

    public static ActivityResultHelper create(Activity activity) {
        return new ActivityResultHelper(activity);
    }

    /**
     * Ordered key/value pairs that become the result extras; an empty list yields no Intent at
     * all.
     */
    public static class ResultData {
        private List<ResultEntry> entries = new ArrayList<>();

        /**
         * Returns null for an empty list, so the caller sets a bare result code. Otherwise it
         * walks the entries in order and picks Bundle put methods by the value's runtime type. The
         * type checks are independent ifs, not else-if, so one value can match several of them and
         * be put again under the same key, with the last matching put deciding the stored entry.
         * For example, a String matches the String, CharSequence and Serializable checks, so it
         * ends up stored through putSerializable.
         */
        private Bundle toBundle() {
            if (entries.isEmpty()) {
                return null;
            }
            Bundle bundle = new Bundle();
            for (ResultEntry e : entries) {
                if (e == null) {
                    continue;
                }
                String key = e.getKey();
                Object value = e.getValue();
                if (key == null || value == null) {
                    continue;
                }
                if (value instanceof String) {
                    bundle.putString(key, (String) value);
                }
                if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                }
                if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                }
                if (value instanceof Short) {
                    bundle.putShort(key, (Short) value);
                }
                if (value instanceof Long) {
                    bundle.putLong(key, (Long) value);
                }
                if (value instanceof Float) {
                    bundle.putFloat(key, (Float) value);
                }
                if (value instanceof Double) {
                    bundle.putDouble(key, (Double) value);
                }
                if (value instanceof Byte) {
                    bundle.putByte(key, (Byte) value);
                }
                if (value instanceof Character) {
                    bundle.putChar(key, (Character) value);
                }
                if (value instanceof CharSequence) {
                    bundle.putCharSequence(key, (CharSequence) value);
                }
                if (value instanceof Parcelable) {
                    bundle.putParcelable(key, (Parcelable) value);
                }
                if (value instanceof Parcelable[]) {
                    bundle.putParcelableArray(key, (Parcelable[]) value);
                }
                if (value instanceof byte[]) {
                    bundle.putByteArray(key, (byte[]) value);
                }
                if (value instanceof short[]) {
                    bundle.putShortArray(key, (short[]) value);
                }
                if (value instanceof char[]) {
                    bundle.putCharArray(key, (char[]) value);
                }
                if (value instanceof float[]) {
                    bundle.putFloatArray(key, (float[]) value);
                }
                if (value instanceof CharSequence[]) {
                    bundle.putCharSequenceArray(key, (CharSequence[]) value);
                }
                // The element type is judged from the first element only. An empty list is skipped
                // entirely, including the Serializable put below. A non-empty ArrayList<String>
                // matches the String and CharSequence branches and then, being Serializable, is
                // put a third time.
                if (value instanceof ArrayList) {
                    if (((ArrayList) value).isEmpty()) {
                        continue;
                    }
                    if (((ArrayList) value).get(0) instanceof Parcelable) {
                        bundle.putParcelableArrayList(key, (ArrayList<? extends Parcelable>) value);
                    }
                    if (((ArrayList) value).get(0) instanceof Integer) {
                        bundle.putIntegerArrayList(key, (ArrayList<Integer>) value);
                    }
                    if (((ArrayList) value).get(0) instanceof String) {
                        bundle.putStringArrayList(key, (ArrayList<String>) value);
                    }
                    if (((ArrayList) value).get(0) instanceof CharSequence) {
                        bundle.putCharSequenceArrayList(key, (ArrayList<CharSequence>) value);
                    }
                }
                if (value instanceof Serializable) {
                    bundle.putSerializable(key, (Serializable) value);
                }
            }
            return bundle;
        }
    }

    /**
     * Builds a new anonymous callback on each call, stores it in the field and returns it.
     */
    public ResultCallback createCallback() {
        callback = new ResultCallback() {
            @Override
            public void finishWithResult(int resultCode, ResultData data) {
                // With null data, or data whose entry list is empty, the result carries no Intent;
                // otherwise the Bundle becomes the Intent's extras.
                if (data != null) {
                    Bundle bundle = data.toBundle();
                    if (bundle != null) {
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        activity.setResult(resultCode, intent);
                    } else {
                        activity.setResult(resultCode);

                    }
                } else {
                    activity.setResult(resultCode);
                }
                // finish runs after setResult in every branch, so the result is attached before
                // the Activity closes.
                activity.finish();
            }

            @Override
            public void showMessage(int res, Object... args) {
                if (activity != null) {
                    ToastUtils.showToast(activity, activity.getString(res, args));
                }
            }

            @Override
            public void showToast(String msg) {
                if (activity != null) {
                    ToastUtils.showToast(activity, msg);
                }
            }

            @Override
            public DialogDismisser showProgress(String content) {
                final AlertDialog dialog = DialogUtils.showLoadingDialog(activity, content);
                return () -> dialog.dismiss();
            }

        };
        return callback;
    }

}
