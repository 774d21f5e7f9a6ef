// Stand-in for the QR code library's ZBarView (cn.bingoogolapple.qrcode): the scanner view used in
// layouts; decoding is QRCodeView's (zxing core over a given frame picture).
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {
    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
