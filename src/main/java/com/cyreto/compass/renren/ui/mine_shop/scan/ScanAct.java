/*
 * Scanner screen that runs a ZBar camera view, decodes a QR code and sends the merchant to the
 * order detail screen. The base activity hooks set the layout, the title and the scan delegate.
 * onStart opens the camera and starts spotting, onStop closes the camera, and onDestroy releases
 * the view. On a decoded code, onScanQRCodeSuccess vibrates, stops spotting and splits the text at
 * commas. It then compares the second part to the stored BUSINESS_ID and either shows a blocking
 * dialog that closes the scanner or passes the first part as "id" to ScanDetailAct.
 */
package com.cyreto.compass.renren.ui.mine_shop.scan;

import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

/**
 * zbar 内置扫码器
 */
public class ScanAct extends BaseAppActivity implements QRCodeView.Delegate {
    @Bind(R.id.zbarview)
    ZBarView zbarview;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_scan, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("扫码");
    }

    @Override
    protected void initializeView() {
        // Registers this activity to receive decode results and camera errors through the
        // QRCodeView.Delegate callbacks below.
        zbarview.setDelegate(this);
        zbarview.showScanRect();
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills zbarview through ScanAct$$ViewBinder; onStart dereferences zbarview, so this
        // binding has to be in place first.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is opened each time the screen becomes visible and released in onStop, so it
        // is not held while the screen is in the background.
        zbarview.startCamera();
        zbarview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        zbarview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zbarview.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        Log.i("ScanAct", "result:" + result);
        // Spotting is stopped so that later frames do not fire this callback again while the
        // dialog or the next screen is opening.
        zbarview.stopSpot();
        // 二维码格式: 订单号,商家id
        String[] temps = result.split(",");
        // Example: "A123,42" gives code "A123" and id "42"; text with no comma gives code equal to
        // the whole text and id "".
        final String id = temps.length > 1 ? temps[1] : "";
        final String code = temps[0];
        // If readTempData returns null, equals returns false, so the mismatch dialog is shown.
        if (!id.equals(mDataManager.readTempData("BUSINESS_ID"))) {
            // The dialog cannot be cancelled; its only button finishes the scanner without opening
            // the detail screen.
            new UIAlertDialog(activity).builder()
                    .setCancelable(false).setMsg("不是本商家的订单，请核对该订单商家是否是本商家")
                    .setPositiveButton("确定", v-> finish()).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", code);
            gotoActivity(ScanDetailAct.class, bundle);
            // Finishing after starting ScanDetailAct removes the scanner from the back stack, so
            // going back from the details skips it.
            finish();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera open failure is only logged; the screen stays open and shows no message.
        Log.i("ScanAct", "onScanQRCodeOpenCameraError");
    }
}
