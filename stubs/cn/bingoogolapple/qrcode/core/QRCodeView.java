// Stand-in for BGAQRCode's QRCodeView: the scanner view's camera/spot states; no camera here, so a decoded text is handed in through deliverDecodedText.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QRCodeView extends FrameLayout {
    private final Paint paint = new Paint();
    private Delegate mDelegate;
    private boolean cameraOpen;
    private boolean scanRectShown;
    private boolean spotting;

    public QRCodeView(Context context) { this(context, null); }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void setDelegate(Delegate delegate) { mDelegate = delegate; }
    /**
     * Only a flag: no camera opens, onScanQRCodeOpenCameraError is never called, and decoded text
     * arrives just through deliverDecodedText, which BGAQRCode's view lacks.
     */
    public void startCamera() { cameraOpen = true; }

    public void stopCamera() {
        stopSpot();
        cameraOpen = false;
    }

    public void showScanRect() {
        scanRectShown = true;
        invalidate();
    }

    public void startSpot() { spotting = cameraOpen; }
    public void stopSpot() { spotting = false; }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** What the camera's decoder would report: while spotting, stops spotting and hands the text to the delegate. */
    public boolean deliverDecodedText(String result) {
        if (!spotting || mDelegate == null) return false;
        spotting = false;
        mDelegate.onScanQRCodeSuccess(result);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!scanRectShown) return;
        float side = Math.min(getWidth(), getHeight()) * 0.6f;
        float left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, paint);
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
